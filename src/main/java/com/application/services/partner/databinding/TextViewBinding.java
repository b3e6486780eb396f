package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class TextViewBinding implements ViewBinding {
   public final SushiTextView textView;

   /**
    * The text view is itself the root, so getRoot returns it.
    */
   public TextViewBinding(SushiTextView textView) {
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return this.textView;
   }

   /**
    * The binding of a layout whose root is the text view itself (view_empty_list).
    */
   public static TextViewBinding bind(View rootView) {
      return new TextViewBinding((SushiTextView) rootView);
   }
}
