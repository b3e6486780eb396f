/*
 * Holds the views of an item detail layout under a ConstraintLayout root: an image, a frame, a
 * group and six text views. All of them are passed in through the constructor and exposed as final
 * fields. No bind method appears in the class, so whoever builds it supplies every view, and
 * getRoot returns the ConstraintLayout.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemDetailBinding implements ViewBinding {
   public final ImageView imageView;
   public final FrameLayout frame;
   public final Group group;
   public final SushiTextView captionText;
   public final SushiTextView labelText;
   public final ConstraintLayout rootView;
   public final SushiTextView titleText;
   public final SushiTextView subtitleText;
   public final SushiTextView priceText;
   public final SushiTextView descText;
   public final SushiTextView footerText;

   /**
    * The parameters come in a different order from the field declarations, so callers must follow
    * this signature: frame is second, the group is eighth and imageView is last.
    */
   public ItemDetailBinding(ConstraintLayout rootView, FrameLayout frame, SushiTextView titleText, SushiTextView subtitleText, SushiTextView priceText, SushiTextView descText, SushiTextView footerText, Group group, SushiTextView captionText, SushiTextView labelText, ImageView imageView) {
      this.rootView = rootView;
      this.frame = frame;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.descText = descText;
      this.footerText = footerText;
      this.group = group;
      this.captionText = captionText;
      this.labelText = labelText;
      this.imageView = imageView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
