package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds two image views with no enclosing layout object.
 */
public final class OrderImageBinding implements ViewBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  public OrderImageBinding(@NonNull final ImageView imageLeft,
      @NonNull final ImageView imageRight) {
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    // imageLeft doubles as the root, so callers attaching getRoot get only the left image view.
    return imageLeft;
  }


}
