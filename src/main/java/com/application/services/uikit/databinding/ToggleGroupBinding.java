/*
 * Wraps a single MaterialButtonToggleGroup that is itself the root and holds no child references;
 * getRoot returns it.
 */
package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButtonToggleGroup;

import androidx.viewbinding.ViewBinding;

public final class ToggleGroupBinding implements ViewBinding {
  @NonNull
  public final MaterialButtonToggleGroup rootView;

  public ToggleGroupBinding(@NonNull MaterialButtonToggleGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
