/*
 * Binds a time range row: start and end time buttons, a delete icon and the tvTo text between
 * them. bind finds the four children in order, requires all of them, and builds a binding with
 * variant 1 over a ConstraintLayout root. Other variants come only from calling the constructor
 * directly, and getRoot casts the container according to the variant.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.zmfeaturemenu.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TimeRangeBinding implements ViewBinding {
   // 0 for a LinearLayout root, anything else for a ConstraintLayout root.
   public final int variant;
   public final ViewGroup container;
   public final View deleteIcon;
   public final SushiButton endTimeButton;
   /**
    * Typed as Object, so a caller must cast it to reach button methods, even though bind always
    * stores a SushiButton here.
    */
   public final Object startTimeButton;
   public final View toText;

   /**
    * The end time button comes before the start time button in the argument list, so swapping the
    * two binds the wrong buttons without any error.
    */
   public TimeRangeBinding(ViewGroup container, SushiButton endTimeButton, Object startTimeButton, View deleteIcon, View toText, int variant) {
      this.variant = variant;
      this.container = container;
      this.endTimeButton = endTimeButton;
      this.startTimeButton = startTimeButton;
      this.deleteIcon = deleteIcon;
      this.toText = toText;
   }

   @Override
   public View getRoot() {
      // The container must match the variant: a LinearLayout for 0 and a ConstraintLayout for any
      // other value. Otherwise the cast throws ClassCastException.
      switch(this.variant) {
         case 0:
            return (LinearLayout)this.container;
         default:
            return (ConstraintLayout)this.container;
      }
   }

   public static TimeRangeBinding bind(View rootView) {
      int id = R.id.btnEndTime;
      // The lookups run btnEndTime, btnStartTime, tvDeleteIcon, tvTo, and a missing tvDeleteIcon
      // leaves id at R.id.tvDeleteIcon for the exception message.
      SushiButton btnEndTime = (SushiButton)ViewBindings.findChildViewById(rootView, R.id.btnEndTime);
      if (btnEndTime != null) {
         id = R.id.btnStartTime;
         SushiButton btnStartTime = (SushiButton)ViewBindings.findChildViewById(rootView, R.id.btnStartTime);
         if (btnStartTime != null) {
            id = R.id.tvDeleteIcon;
            View tvDeleteIcon = ViewBindings.findChildViewById(rootView, R.id.tvDeleteIcon);
            if (tvDeleteIcon != null) {
               id = R.id.tvTo;
               View tvTo = ViewBindings.findChildViewById(rootView, R.id.tvTo);
               if (tvTo != null) {
                  return new TimeRangeBinding((ConstraintLayout)rootView, btnEndTime, btnStartTime, tvDeleteIcon, tvTo, 1);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
