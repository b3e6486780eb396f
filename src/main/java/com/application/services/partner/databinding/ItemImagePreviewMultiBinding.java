package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;

/**
 * The root is the FrameLayout passed in; the photo (imageView) and its delete icon are exposed.
 */
public final class ItemImagePreviewMultiBinding implements ViewBinding {
   public final ImageView imageView;
   public final FrameLayout rootLayout;
   /** The delete icon over the photo. */
   public final SushiIconTextView delIcon;

   public ItemImagePreviewMultiBinding(FrameLayout rootLayout, SushiIconTextView iconView, ImageView imageView) {
      this.rootLayout = rootLayout;
      this.imageView = imageView;
      this.delIcon = iconView;
   }

   /** Inflates item_image_preview_multi and binds its photo and delete icon. */
   public static ItemImagePreviewMultiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_image_preview_multi, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new ItemImagePreviewMultiBinding((FrameLayout) root, root.findViewById(R.id.delIcon), root.findViewById(R.id.imageView));
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
