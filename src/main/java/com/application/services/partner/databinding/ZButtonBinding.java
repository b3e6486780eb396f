/*
 * Wraps a layout whose root is a single ZButton, which getRoot returns.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.ZButton;

public final class ZButtonBinding implements ViewBinding {
  public final ZButton rootView;

  public ZButtonBinding(ZButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
