/*
 * Binds a layout holding a title text and one option view, which is either a text view or a radio
 * group depending on which constructor built it, and the variant field records which one.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class RadioOptionBinding implements ViewBinding {
   // 0 when the option view is a text view, 1 when it is a radio group.
   public final int variant;
   public final LinearLayout layout;
   public final View optionView;
   public final SushiTextView titleText;

   /**
    * The two constructors differ in parameter order as well as type, so the position of the option
    * argument decides which variant is stored.
    */
   public RadioOptionBinding(LinearLayout layout, SushiTextView titleText, SushiTextView optionView) {
      this.variant = 0;
      this.layout = layout;
      this.titleText = titleText;
      this.optionView = optionView;
   }

   public RadioOptionBinding(LinearLayout layout, RadioGroup optionView, SushiTextView titleText) {
      this.variant = 1;
      this.layout = layout;
      this.optionView = optionView;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      switch(this.variant) {
         case 0:
            return this.layout;
         default:
            return this.layout;
      }
   }
}
