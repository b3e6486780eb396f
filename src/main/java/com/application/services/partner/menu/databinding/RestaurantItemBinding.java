/*
 * Binds a restaurant item card under a ConstraintLayout: a rounded poster image plus name, tag and
 * type texts. bind checks five child ids in a fixed order with ViewBindings.findChildViewById and
 * builds the binding once all of them are found. Otherwise it throws, naming the first id that is
 * missing.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.zmfeaturemenu.R;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RestaurantItemBinding implements ViewBinding {
   public final SushiRoundedImageView posterImage;
   public final ConstraintLayout rootView;
   public final SushiTextView nameText;
   public final SushiTextView tagText;
   public final SushiTextView typeText;

   public RestaurantItemBinding(ConstraintLayout rootView, SushiRoundedImageView posterImage, SushiTextView nameText, SushiTextView tagText, SushiTextView typeText) {
      this.rootView = rootView;
      this.posterImage = posterImage;
      this.nameText = nameText;
      this.tagText = tagText;
      this.typeText = typeText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public static RestaurantItemBinding bind(View rootView) {
      // The lookups run imgPoster, resName, resTag, resType, tvEditImage, and id is advanced
      // before each one. So a failure on resTag leaves id at R.id.resTag, and the message names
      // that view.
      int id = R.id.imgPoster;
      SushiRoundedImageView imgPoster = (SushiRoundedImageView)ViewBindings.findChildViewById(rootView, R.id.imgPoster);
      if (imgPoster != null) {
         id = R.id.resName;
         SushiTextView resName = (SushiTextView)ViewBindings.findChildViewById(rootView, R.id.resName);
         if (resName != null) {
            id = R.id.resTag;
            SushiTextView resTag = (SushiTextView)ViewBindings.findChildViewById(rootView, R.id.resTag);
            if (resTag != null) {
               id = R.id.resType;
               SushiTextView resType = (SushiTextView)ViewBindings.findChildViewById(rootView, R.id.resType);
               if (resType != null) {
                  id = R.id.tvEditImage;
                  // bind returns a binding only when this last view is present too.
                  SushiIconTextView tvEditImage = (SushiIconTextView)ViewBindings.findChildViewById(rootView, R.id.tvEditImage);
                  if (tvEditImage != null) {
                     // The root cast requires a ConstraintLayout, and any other root type throws
                     // ClassCastException here.
                     return new RestaurantItemBinding((ConstraintLayout)rootView, imgPoster, resName, resTag, resType);
                  }
               }
            }
         }
      }

      // Reached only after a null lookup, and the exception thrown is a NullPointerException
      // carrying the full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
