package com.application.services.partner.menu.databinding;

import android.view.View;

import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxBinding implements ViewBinding {
   public final SushiCheckBox rootView;

   /**
    * The second argument is ignored, and only rootView is stored.
    */
   public CheckBoxBinding(SushiCheckBox rootView, SushiCheckBox checkBox) {
      this.rootView = rootView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /** The check box itself: this binding's root is the check box. */
   public SushiCheckBox getCheckBox() {
      return this.rootView;
   }

   /** Binds a layout whose root is the check box (for example view_sub_category_delete). */
   public static CheckBoxBinding bind(View rootView) {
      SushiCheckBox checkBox = (SushiCheckBox) rootView;
      return new CheckBoxBinding(checkBox, checkBox);
   }
}
