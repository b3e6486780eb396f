/*
 * Holds twelve view references, the ConstraintLayout root among them, all handed in through the
 * constructor. No lookup happens here: whoever calls the constructor must already have found each
 * view. Every field is final, so the set of views is fixed for the life of the binding, and
 * getRoot() meets the ViewBinding contract by returning the root.
 */
package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SushiIconTextView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SushiTextView tvDescription;

  @NonNull
  public final SushiTextView tvExtra;

  @NonNull
  public final SushiTextView tvFooter;

  @NonNull
  public final SushiTextView tvHeading;

  @NonNull
  public final SushiTextView tvSubtitle;

  /**
   * Parameters come in a different order from the field declarations and are matched by position
   * only. Swapping two views of the same type, such as any two of the five text views, still
   * compiles but binds the wrong view.
   */
  public ContentLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivImage,
      @NonNull View divider, @NonNull SushiTextView tvDescription,
      @NonNull RecyclerView recyclerView, @NonNull SushiTextView tvExtra,
      @NonNull ConstraintLayout container, @NonNull Group group,
      @NonNull SushiIconTextView ivIcon, @NonNull SushiTextView tvFooter,
      @NonNull SushiTextView tvHeading, @NonNull SushiTextView tvSubtitle) {
    this.root = root;
    this.ivImage = ivImage;
    this.divider = divider;
    this.tvDescription = tvDescription;
    this.recyclerView = recyclerView;
    this.tvExtra = tvExtra;
    this.container = container;
    this.group = group;
    this.ivIcon = ivIcon;
    this.tvFooter = tvFooter;
    this.tvHeading = tvHeading;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root field itself. container is a separate ConstraintLayout and is never what
    // getRoot() gives back.
    return root;
  }
}
