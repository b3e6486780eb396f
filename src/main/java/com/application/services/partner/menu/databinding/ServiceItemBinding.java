/*
 * Binds a service row under a ConstraintLayout: a check box, an icon, a line divider and a service
 * name text. bind looks each of the four up in order and builds the binding with variant 3 once
 * all are found. Otherwise it throws, naming the first missing id. The fields are typed broadly,
 * as View or Object, so a caller must cast them to reach the concrete widget methods.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.zmfeaturemenu.R;
import com.application.services.uikit.customviews.IconFont;
import com.application.services.uikit.customviews.LineSeparator;
import androidx.viewbinding.ViewBindings;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

import androidx.viewbinding.ViewBinding;

public final class ServiceItemBinding implements ViewBinding {
   public final int variant;
   public final ConstraintLayout rootView;
   public final View cbService;
   public final View divider;
   public final Object iconImage;
   public final View tvServiceName;

   /**
    * The argument order puts iconImage before divider, unlike the field declarations, and variant
    * is stored exactly as given.
    */
   public ServiceItemBinding(ConstraintLayout rootView, View cbService, Object iconImage, View divider, View tvServiceName, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.cbService = cbService;
      this.iconImage = iconImage;
      this.divider = divider;
      this.tvServiceName = tvServiceName;
   }

   /**
    * Returns the same root as getRoot, but typed as ConstraintLayout.
    */
   public ConstraintLayout getLayout() {
      return this.rootView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public static ServiceItemBinding bind(View rootView) {
      // The lookups run cbService, iconImage, lineDivider, tvServiceName. If iconImage is absent,
      // id stays R.id.iconImage and the exception names that view.
      int id = R.id.cbService;
      SushiCheckBox cbService = (SushiCheckBox)ViewBindings.findChildViewById(rootView, R.id.cbService);
      if (cbService != null) {
         id = R.id.iconImage;
         IconFont iconImage = (IconFont)ViewBindings.findChildViewById(rootView, R.id.iconImage);
         if (iconImage != null) {
            id = R.id.lineDivider;
            LineSeparator lineDivider = (LineSeparator)ViewBindings.findChildViewById(rootView, R.id.lineDivider);
            if (lineDivider != null) {
               id = R.id.tvServiceName;
               SushiTextView tvServiceName = (SushiTextView)ViewBindings.findChildViewById(rootView, R.id.tvServiceName);
               if (tvServiceName != null) {
                  return new ServiceItemBinding((ConstraintLayout)rootView, cbService, iconImage, lineDivider, tvServiceName, 3);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
