package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiIconTextView;

/**
 * The root is the FrameLayout passed in, and imageView is the only child exposed.
 */
public final class ItemImagePreviewMultiBinding implements ViewBinding {
   public final ImageView imageView;
   public final FrameLayout rootLayout;

   public ItemImagePreviewMultiBinding(FrameLayout rootLayout, SushiIconTextView iconView, ImageView imageView) {
      this.rootLayout = rootLayout;
      this.imageView = imageView;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
