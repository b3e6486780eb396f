/*
 * Wraps a layout of rounded square image views, keeping the root and a second image view; getRoot
 * returns the root.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.RoundedSquareImageView;

public final class RoundedImagesBinding implements ViewBinding {
  public final RoundedSquareImageView rootView;

  public final RoundedSquareImageView imageView;

  public RoundedImagesBinding(RoundedSquareImageView rootView, RoundedSquareImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
