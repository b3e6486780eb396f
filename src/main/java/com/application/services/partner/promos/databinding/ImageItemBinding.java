/*
 * Holds an image inside a ConstraintLayout root; the constructor takes the image first and the
 * root second, and getRoot returns the root.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootView;

  public ImageItemBinding(@NonNull final ImageView imageView,
      @NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
