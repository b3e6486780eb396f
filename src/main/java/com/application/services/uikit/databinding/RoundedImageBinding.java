/*
 * Pairs a ConstraintLayout root with the SushiRoundedImageView it holds. Both arrive through the
 * constructor and stay fixed, and getRoot returns the layout rather than the image.
 */
package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class RoundedImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SushiRoundedImageView image;

  public RoundedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SushiRoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
