/*
 * Stores the one linear container of an inflated layout so callers can reach it without an id
 * lookup; the root goes to the data-binding base with zero observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class LinearLayoutBinding extends androidx.databinding.ViewDataBinding {
  public static final int defaultFlags = 0;

  @NonNull
  public final LinearLayoutCompat container;

  public LinearLayoutBinding(@Nullable Object bindingComponent,
      @NonNull View root, @NonNull LinearLayoutCompat container) {
    super(bindingComponent, root, 0);
    this.container = container;
  }
}
