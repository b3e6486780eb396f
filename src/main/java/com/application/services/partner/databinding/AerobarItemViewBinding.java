/*
 * Holds six views of an item layout and returns the root ConstraintLayout from getRoot. It also
 * offers a second set of getters, named after layout ids, over the same fields.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class AerobarItemViewBinding implements ViewBinding {
   public final ImageView leftImage;
   public final ImageView rightImage;
   public final SushiTextView footerText;
   public final SushiTextView titleText;
   public final SushiTextView subtitleText;
   public final ConstraintLayout rootLayout;

   /**
    * The two ImageViews and the three SushiTextViews share types, so swapped arguments compile and
    * change which view each getter returns.
    */
   public AerobarItemViewBinding(ConstraintLayout rootLayout, ImageView leftImage, ImageView rightImage, SushiTextView titleText, SushiTextView subtitleText, SushiTextView footerText) {
      this.rootLayout = rootLayout;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }

   // The renderer reads the views under their layout ids; the constructor fills the fields in the
   // order of those ids (ivCloseIcon, ivLeftIcon, tvLeft, tvLeftSubtitle, tvRight).

   public ImageView getIvCloseIcon() {
      // The close icon is the first ImageView argument, stored as leftImage.
      return leftImage;
   }

   /**
    * The left icon is the second ImageView argument, stored as rightImage.
    */
   public ImageView getIvLeftIcon() {
      return rightImage;
   }

   public SushiTextView getTvLeft() {
      return titleText;
   }

   public SushiTextView getTvLeftSubtitle() {
      return subtitleText;
   }

   public SushiTextView getTvRight() {
      // The right text is the last constructor argument, stored as footerText.
      return footerText;
   }
}
