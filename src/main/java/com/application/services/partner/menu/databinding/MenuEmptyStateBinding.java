/*
 * Binds an empty-state menu screen whose root is a ConstraintLayout. bind finds ten child views by
 * id and hands them, with the root, to the constructor, which stores them in final fields. It then
 * fills two public mutable fields, galleryList and selectedImage, with further lookups after
 * construction. getRoot returns the root that was passed in.
 */
package com.application.services.partner.menu.databinding;

import com.application.services.partner.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;

public final class MenuEmptyStateBinding implements ViewBinding {

  /** Root view. */
  public final ConstraintLayout rootView;

  /** Container. */
  public final FrameLayout container;

  /** Action button. */
  public final SushiButton actionButton;

  /** Items list. */
  public final RecyclerView itemsList;

  /** No-content panel. */
  public final NoContentView emptyView;

  /** Surface card view. */
  public final CardView cardView;

  /** Icon text. */
  public final SushiIconTextView iconText;

  /** View group. */
  public final Group groupView;

  /** Image. */
  public final ImageView imageView;

  /** Second list. */
  public final RecyclerView recyclerView;

  /** Top toolbar. */
  public final Toolbar toolbar;

  public MenuEmptyStateBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container,
      @NonNull SushiButton actionButton,
      @NonNull RecyclerView itemsList,
      @NonNull NoContentView emptyView,
      @NonNull CardView cardView,
      @NonNull SushiIconTextView iconText,
      @NonNull Group groupView,
      @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.actionButton = actionButton;
    this.itemsList = itemsList;
    this.emptyView = emptyView;
    this.cardView = cardView;
    this.iconText = iconText;
    this.groupView = groupView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Set by bind after construction, not by the constructor, so a binding built directly through
     * the constructor leaves this field and selectedImage null until a caller assigns them.
     */
    public RecyclerView galleryList;

    public ImageView selectedImage;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static MenuEmptyStateBinding bind(View rootView) {
        // The root is cast to ConstraintLayout, so a root of another class throws
        // ClassCastException before any lookup runs; a view that is found but has a different
        // class than its cast fails the same way.
        MenuEmptyStateBinding binding = new MenuEmptyStateBinding((ConstraintLayout) rootView, (FrameLayout) rootView.findViewById(R.id.container), (SushiButton) rootView.findViewById(R.id.actionButton), (RecyclerView) rootView.findViewById(R.id.itemsList), (NoContentView) rootView.findViewById(R.id.emptyView), (CardView) rootView.findViewById(R.id.cardView), (SushiIconTextView) rootView.findViewById(R.id.iconText), (Group) rootView.findViewById(R.id.groupView), (ImageView) rootView.findViewById(R.id.imageView), (RecyclerView) rootView.findViewById(R.id.recyclerView), (Toolbar) rootView.findViewById(R.id.toolbar));
        // These two lookups run after the constructor returns because their fields are not
        // constructor parameters; the order between them does not matter.
        binding.galleryList = rootView.findViewById(R.id.galleryList);
        binding.selectedImage = rootView.findViewById(R.id.selectedImage);
        return binding;
    }
}
