/*
 * Holds the card, PhotoView, plain image, badge image and MasterExoPlayer views of a product image
 * layout and builds that layout through the data binding library. getContentCl returns the card
 * field under a name taken from its layout id.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.video.MasterExoPlayer;

public abstract class MediaPreviewBinding extends ViewDataBinding {
  public final MaterialCardView card;
  /**
   * A PhotoView handles pinch and double-tap zoom of its image by itself.
   */
  public final PhotoView photoView;
  public final AppCompatImageView imageView;
  public final HPImageView badgeImage;
  public final MasterExoPlayer playerView;
  public MediaPreviewBinding(Object object, View root,MaterialCardView card, PhotoView photoView, AppCompatImageView imageView, HPImageView badgeImage, MasterExoPlayer playerView) {
    // Passes 0 observed local fields; none of these views is bound to observable data.
    super(object, root, 0);
    this.card = card;
    this.photoView = photoView;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
    this.playerView = playerView;
  }

    /**
     * Inflates fragment_hp_product_image and binds it with the default binding component.
     */
    public static MediaPreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot controls whether the new root is added to root at once or only takes layout
        // parameters from it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_product_image, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The contentCl view. */
    public MaterialCardView getContentCl() {
        // Returns the MaterialCardView stored in card, so this name and the field reach the same
        // view.
        return card;
    }
}
