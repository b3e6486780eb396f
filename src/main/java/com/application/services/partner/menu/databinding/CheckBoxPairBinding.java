/*
 * Holds two check boxes as one view binding whose root is the first check box.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;

import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxPairBinding implements ViewBinding {
   public final SushiCheckBox firstCheckBox;
   public final SushiCheckBox secondCheckBox;

   public CheckBoxPairBinding(SushiCheckBox firstCheckBox, SushiCheckBox secondCheckBox) {
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
   }

   @Override
   public View getRoot() {
      // The second check box is kept only as a field, and getRoot never returns it.
      return this.firstCheckBox;
   }
}
