/*
 * Abstract data binding base that keeps fourteen views of one layout (five icon views, four
 * images, a button, two cards, a list and a title) in public final fields set once by the
 * constructor. Either a concrete subclass supplies the views, or the static inflate method builds
 * the layout through the data binding library and returns it typed as this class.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ProductDetailBinding extends ViewDataBinding {
   public final HPIconTextView leadIcon;
   public final HPIconTextView shareIcon;
   public final HPImageView firstImage;
   public final HPImageView secondImage;
   public final HPImageView thirdImage;
   public final MaterialButton ctaButton;
   public final MaterialCardView cardView;
   public final RecyclerView itemsList;
   public final HPTextView titleText;
   public final MaterialCardView footerCard;
   public final HPIconTextView closeIcon;
   public final HPImageView playImage;
   public final HPIconTextView infoIcon;
   public final HPIconTextView moreIcon;

   public ProductDetailBinding(Object bindingComponent, View root, HPIconTextView leadIcon, HPIconTextView shareIcon, HPImageView firstImage, HPImageView secondImage, HPImageView thirdImage, MaterialButton ctaButton, MaterialCardView cardView, RecyclerView itemsList, HPTextView titleText, MaterialCardView footerCard, HPIconTextView closeIcon, HPImageView playImage, HPIconTextView infoIcon, HPIconTextView moreIcon) {
      // Arguments are positional and several share a type, so passing two HPImageViews in swapped
      // order compiles but leaves each bound to the wrong final field for the binding's whole
      // life.
      super(bindingComponent, root, 0);
      this.leadIcon = leadIcon;
      this.shareIcon = shareIcon;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.ctaButton = ctaButton;
      this.cardView = cardView;
      this.itemsList = itemsList;
      this.titleText = titleText;
      this.footerCard = footerCard;
      this.closeIcon = closeIcon;
      this.playImage = playImage;
      this.infoIcon = infoIcon;
      this.moreIcon = moreIcon;
   }

    /**
     * Inflates activity_hp_gst_details and binds it with the default binding component.
     */
    public static ProductDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // view itself; the default component lets binding adapters resolve app-wide.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_hp_gst_details, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
