/*
 * Binds a screen rooted at a ConstraintLayout that has a text input, a list, a toolbar, progress
 * bars, a NoContentView and two linear containers. bind looks up eleven children by id and passes
 * them to the constructor. The constructor stores each under a generic name and most of them again
 * under a second name, so both sets of fields point at the same view objects. One more view,
 * stickyFooterEndIcon, is found by the constructor itself. Nothing checks for null, so a field is
 * null when the layout lacks its id.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class OrderSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout actionButton;

  /**
   * Typed EditText; etMsg and searchInput refer to this same object, so text set through any of
   * the three names is the same text.
   */
  @NonNull
  public final EditText viewLabel;

  @NonNull
  public final SushiCircleImageView imageView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NoContentView noContentView;

  /**
   * Has no second name, unlike progressBar, which messageProgressBar shares.
   */
  @NonNull
  public final ProgressBar progressAllergicTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SushiIconTextView iconCta;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SushiTextView titleText;


  // The review detail screen's names for the same views (its reply bar and sticky footer), as it
  // and its listeners read them; stickyFooterEndIcon is the footer's end icon.
  public final RecyclerView rvReviews;
  /**
   * etMsg and searchInput both name the viewLabel object; there is no separate search field behind
   * them.
   */
  public final EditText etMsg;
  public final EditText searchInput;
  public final NoContentView ncv;
  public final ProgressBar messageProgressBar;
  public final SushiIconTextView ivSend;
  public final SushiCircleImageView profileImage;
  public final LinearLayout llStickyFooter;
  public final LinearLayout llReply;
  public final SushiTextView tvStickyFooter;
  /**
   * The only field not passed in; the constructor fills it from rootView, so it is null when the
   * root holds no view with that id.
   */
  public final SushiIconTextView stickyFooterEndIcon;

  public OrderSearchBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EditText viewLabel, @NonNull final SushiCircleImageView imageView,
      @NonNull final LinearLayout leftContainer, @NonNull final LinearLayout rightContainer,
      @NonNull final ProgressBar progressBar, @NonNull final NoContentView noContentView,
      @NonNull final ProgressBar progressAllergicTag, @NonNull final RecyclerView recyclerView,
      @NonNull final SushiIconTextView iconCta, @NonNull final Toolbar toolbar,
      @NonNull final SushiTextView titleText) {
    this.actionButton = rootView;
    this.viewLabel = viewLabel;
    this.imageView = imageView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.progressBar = progressBar;
    this.noContentView = noContentView;
    this.progressAllergicTag = progressAllergicTag;
    this.recyclerView = recyclerView;
    this.iconCta = iconCta;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.rvReviews = recyclerView;
    this.etMsg = viewLabel;
    this.searchInput = viewLabel;
    this.ncv = noContentView;
    this.messageProgressBar = progressBar;
    this.ivSend = iconCta;
    this.profileImage = imageView;
    this.llStickyFooter = leftContainer;
    this.llReply = rightContainer;
    this.tvStickyFooter = titleText;
    // The lookup runs during construction, so a root that lacks this id still yields a binding;
    // the null only shows when the icon is used.
    this.stickyFooterEndIcon = rootView.findViewById(R.id.stickyFooterEndIcon);
  }

  @Override
  @NonNull
  public View getRoot() {
    return actionButton;
  }


  /** Looks each view up by the id named like its generic field; a view the layout lacks stays null. */
  @NonNull
  public static OrderSearchBinding bind(@NonNull View rootView) {
    // The generic findViewById results are cast implicitly to each parameter type, so a view of
    // the wrong type throws ClassCastException here, while a missing one passes null.
    return new OrderSearchBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.viewLabel),
        rootView.findViewById(R.id.imageView),
        rootView.findViewById(R.id.leftContainer),
        rootView.findViewById(R.id.rightContainer),
        rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.noContentView),
        rootView.findViewById(R.id.progressAllergicTag),
        rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.iconCta),
        rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.titleText));
  }
}
