/*
 * Wraps a layout whose root is a single SushiButton, which getRoot returns.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class SushiButtonBinding implements ViewBinding {
  public final SushiButton rootView;

  public SushiButtonBinding(SushiButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
