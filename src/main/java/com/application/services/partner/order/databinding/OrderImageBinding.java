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

  /**
   * Binds a layout that is a single image view (item_view_manage_staff_config): that image is both
   * the left and the right image.
   */
  @NonNull
  public static OrderImageBinding bind(@NonNull View rootView) {
    ImageView image = (ImageView) rootView;
    return new OrderImageBinding(image, image);
  }


}
