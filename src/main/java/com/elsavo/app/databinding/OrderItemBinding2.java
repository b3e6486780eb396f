package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Holds final references to the views of one inflated layout; every field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class OrderItemBinding2 extends ViewDataBinding {
   /**
    * Assigned zero in the static block below; nothing shown here reads it.
    */
   public static final int DEFAULT_FLAG;
   public final HPIconTextView backIcon;
   public final HPIconTextView shareIcon;
   public final HPIconTextView favoriteIcon;
   public final ConstraintLayout contentLayout;
   public final HPIconTextView removeIcon;
   public final HPImageItemsView itemImages;
   public final HPMediaView mediaView;
   public final HPTextView titleText;
   public final HPTextView descriptionText;
   public final HPTextView priceText;
   public final HPTextView countText;
   public final HPIconTextView ratingIcon;

   /**
    * Parameter order must match what callers pass positionally; swapping two views of the same
    * type compiles but binds them to the wrong fields.
    */
   public OrderItemBinding2(Object bindingComponent, View root, HPIconTextView backIcon, HPIconTextView shareIcon, HPIconTextView favoriteIcon, ConstraintLayout contentLayout, HPIconTextView removeIcon, HPImageItemsView itemImages, HPMediaView mediaView, HPTextView titleText, HPTextView descriptionText, HPTextView priceText, HPTextView countText, HPIconTextView ratingIcon) {
      // Zero local fields means this binding observes no observable fields or variables of its
      // own.
      super(bindingComponent, root, 0);
      this.backIcon = backIcon;
      this.shareIcon = shareIcon;
      this.favoriteIcon = favoriteIcon;
      this.contentLayout = contentLayout;
      this.removeIcon = removeIcon;
      this.itemImages = itemImages;
      this.mediaView = mediaView;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.priceText = priceText;
      this.countText = countText;
      this.ratingIcon = ratingIcon;
   }

   static {
      DEFAULT_FLAG = 0;
   }

    /**
     * Inflates adapter_placed_order_header_item and binds it with the default binding component.
     */
    public static OrderItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_placed_order_header_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The amountTextHitv view. */
    public HPIconTextView getAmountTextHitv() {
        return backIcon;
    }

    /** The infoHitv view. */
    public HPIconTextView getInfoHitv() {
        return shareIcon;
    }

    /** The itemTextHitv view. */
    public HPIconTextView getItemTextHitv() {
        return favoriteIcon;
    }

    /** The orderIdTextHitv view. */
    public HPIconTextView getOrderIdTextHitv() {
        return removeIcon;
    }

    /** The statusHmv view. */
    public HPMediaView getStatusHmv() {
        return mediaView;
    }

    // The placed order header names these views by their roles.

    /** The tv_title (the list heading) view. */
    public HPTextView getHeadingText() {
        return countText;
    }

    /** The tv_subtitle view. */
    public HPTextView getSubtitleText() {
        return priceText;
    }

    /** The tv_view_order_history (the sub CTA) view. */
    public HPIconTextView getCtaButton() {
        return ratingIcon;
    }
}
