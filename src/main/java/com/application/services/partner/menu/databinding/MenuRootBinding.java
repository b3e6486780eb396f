/*
 * Wraps a single ConstraintLayout as a view binding with no child views; getRoot returns exactly
 * the view passed to the constructor.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MenuRootBinding implements ViewBinding {

  /** Root view. */
  public final ConstraintLayout rootView;

  public MenuRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
