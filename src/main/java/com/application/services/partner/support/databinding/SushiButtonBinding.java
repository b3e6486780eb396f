/*
 * Wraps one button that is the whole layout; getRoot() returns that same button, the only view
 * this binding holds.
 */
package com.application.services.partner.support.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class SushiButtonBinding implements ViewBinding {
  @NonNull
  public final SushiButton root;

  public SushiButtonBinding(@NonNull SushiButton root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
