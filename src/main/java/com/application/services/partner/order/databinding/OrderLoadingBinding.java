/*
 * Groups the views of an order card with loading, error and success parts: order id and time
 * labels with their values, an error text, a progress bar, two images and a Lottie animation view.
 * The constructor is the only way to fill it. The root ConstraintLayout is kept in actionButton
 * and returned by getRoot.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class OrderLoadingBinding implements ViewBinding {
  /**
   * Receives the constructor's rootView argument; it is the root itself, not a child view.
   */
  @NonNull
  public final ConstraintLayout actionButton;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ConstraintLayout detailContainerSuccess;

  @NonNull
  public final SushiTextView errorText;

  /**
   * A LottieAnimationView, while rightImage is an AppCompatImageView; code that sets an image must
   * use the API of whichever type it targets.
   */
  @NonNull
  public final LottieAnimationView imageRight;

  @NonNull
  public final SushiCircleImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final SushiTextView textOrderId;

  @NonNull
  public final SushiTextView textOrderIdValue;

  @NonNull
  public final SushiTextView textTime;

  @NonNull
  public final SushiTextView textTimeValue;

  /**
   * Assigns each argument to the field of the same name, except rootView, which goes to
   * actionButton; no argument is checked for null.
   */
  public OrderLoadingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout cardContainer,
      @NonNull final ConstraintLayout detailContainerSuccess,
      @NonNull final SushiTextView errorText, @NonNull final LottieAnimationView imageRight,
      @NonNull final SushiCircleImageView imageView, @NonNull final ProgressBar progressBar,
      @NonNull final AppCompatImageView rightImage, @NonNull final SushiTextView textOrderId,
      @NonNull final SushiTextView textOrderIdValue,
      @NonNull final SushiTextView textTime, @NonNull final SushiTextView textTimeValue) {
    this.actionButton = rootView;
    this.cardContainer = cardContainer;
    this.detailContainerSuccess = detailContainerSuccess;
    this.errorText = errorText;
    this.imageRight = imageRight;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.rightImage = rightImage;
    this.textOrderId = textOrderId;
    this.textOrderIdValue = textOrderIdValue;
    this.textTime = textTime;
    this.textTimeValue = textTimeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return actionButton;
  }


}
