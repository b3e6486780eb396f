/*
 * Wraps a single text input field as a view binding, where the field is both the only bound view
 * and the root that getRoot returns.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;

import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

import androidx.viewbinding.ViewBinding;

public final class InputFieldBinding implements ViewBinding {
   public final SushiTextInputField inputField;

   public InputFieldBinding(SushiTextInputField inputField) {
      this.inputField = inputField;
   }

   @Override
   public View getRoot() {
      return this.inputField;
   }
}
