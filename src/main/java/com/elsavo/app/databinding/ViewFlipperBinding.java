package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds only the flipper view. No variables are bound here.
 */
public abstract class ViewFlipperBinding extends androidx.databinding.ViewDataBinding {
  public static final int defaultFlags = 0;

  @NonNull
  public final ViewFlipper flipper;

  public ViewFlipperBinding(@Nullable Object bindingComponent,
      @NonNull View root, @NonNull ViewFlipper flipper) {
    // The 0 means no observable fields are registered.
    super(bindingComponent, root, 0);
    this.flipper = flipper;
  }
}
