/*
 * Abstract data binding base holding twelve views of one layout in public final fields set once by
 * the constructor of a concrete subclass: an image and a zoomable image, static text and icon
 * views, two text views, two rounded images, a list, a button and two ConstraintLayouts. The 0
 * passed to ViewDataBinding means no fields are observed.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPZoomImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class ZoomImageBinding3 extends ViewDataBinding {
   public final HPImageView imageView;
   public final StaticTextView captionText;
   public final StaticIconView iconView;
   public final HPZoomImageView zoomImage;
   public final ZTextView labelText;
   public final ZRoundedImageView avatarImage;
   public final RecyclerView itemsList;
   public final MaterialButton actionButton;
   public final ZRoundedImageView logoImage;
   public final ConstraintLayout contentLayout;
   public final ZTextView subtitleText;
   public final ConstraintLayout footerLayout;

   public ZoomImageBinding3(Object bindingComponent, View root, HPImageView imageView, StaticTextView captionText, StaticIconView iconView, HPZoomImageView zoomImage, ZTextView labelText, ZRoundedImageView avatarImage, RecyclerView itemsList, MaterialButton actionButton, ZRoundedImageView logoImage, ConstraintLayout contentLayout, ZTextView subtitleText, ConstraintLayout footerLayout) {
      // Arguments are positional; avatarImage and logoImage are both ZRoundedImageView, and
      // labelText and subtitleText are both ZTextView, so swapping either pair still compiles but
      // binds the wrong view to each field.
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.captionText = captionText;
      this.iconView = iconView;
      this.zoomImage = zoomImage;
      this.labelText = labelText;
      this.avatarImage = avatarImage;
      this.itemsList = itemsList;
      this.actionButton = actionButton;
      this.logoImage = logoImage;
      this.contentLayout = contentLayout;
      this.subtitleText = subtitleText;
      this.footerLayout = footerLayout;
   }
}
