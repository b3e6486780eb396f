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

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Holds the views of the order search screen. The ConstraintLayout root is kept as actionButton.
 */
public final class OrderSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout actionButton;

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

  /**
   * The two ProgressBar arguments, progressBar and progressAllergicTag, have the same type;
   * passing them in the wrong order compiles silently.
   */
  public OrderSearchBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EditText viewLabel, @NonNull final SushiCircleImageView imageView,
      @NonNull final LinearLayout leftContainer, @NonNull final LinearLayout rightContainer,
      @NonNull final ProgressBar progressBar, @NonNull final NoContentView noContentView,
      @NonNull final ProgressBar progressAllergicTag, @NonNull final RecyclerView recyclerView,
      @NonNull final SushiIconTextView iconCta, @NonNull final Toolbar toolbar,
      @NonNull final SushiTextView titleText) {
    // actionButton is the root layout passed in, not a separate button view.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same view as actionButton.
    return actionButton;
  }


}
