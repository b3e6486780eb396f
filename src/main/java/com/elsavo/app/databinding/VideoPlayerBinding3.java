/*
 * Abstract data binding base for a media banner layout, holding seven views (two images, a card, a
 * content layout, play and mute icons and a MasterExoPlayer) in public final fields set once by
 * the constructor. The static inflate method builds the layout with the default component and
 * returns it typed as this class; with no observed fields, the views change only through code
 * holding the binding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.video.MasterExoPlayer;

public abstract class VideoPlayerBinding3 extends ViewDataBinding {
   /**
    * Declared with a literal initialiser, so DEFAULT_FLAG is a compile-time constant that other
    * classes inline as 0.
    */
   public static final int DEFAULT_FLAG = 0;
   public final HPImageView bannerImage;
   public final MaterialCardView cardView;
   public final ConstraintLayout contentLayout;
   public final AppCompatImageView playIcon;
   public final AppCompatImageView muteIcon;
   public final MasterExoPlayer videoPlayer;
   public final HPImageView thumbnailImage;

   public VideoPlayerBinding3(Object bindingComponent, View root, HPImageView bannerImage, MaterialCardView cardView, ConstraintLayout contentLayout, AppCompatImageView playIcon, AppCompatImageView muteIcon, MasterExoPlayer videoPlayer, HPImageView thumbnailImage) {
      super(bindingComponent, root, 0);
      this.bannerImage = bannerImage;
      this.cardView = cardView;
      this.contentLayout = contentLayout;
      this.playIcon = playIcon;
      this.muteIcon = muteIcon;
      this.videoPlayer = videoPlayer;
      this.thumbnailImage = thumbnailImage;
   }

   /**
    * Inflates adaper_item_hp_media_banner (bound by ListingVideoBindingImpl) with the default
    * binding component.
    */
   public static VideoPlayerBinding3 inflate(android.view.LayoutInflater inflater,
         android.view.ViewGroup root, boolean attachToRoot) {
      // The returned binding's fields point at the newly inflated views; with attachToRoot false
      // the caller must add the root view to a parent itself.
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            com.application.services.partner.R.layout.adaper_item_hp_media_banner, root, attachToRoot,
            androidx.databinding.DataBindingUtil.getDefaultComponent());
   }
}
