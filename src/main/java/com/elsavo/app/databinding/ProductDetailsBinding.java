/*
 * Abstract ViewDataBinding keeping nine views as final fields, assigned once by the constructor.
 * It adds a static inflate for adapter_item_hp_order_rating and one getter that reaches the image
 * items view under a second name.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

public abstract class ProductDetailsBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_ID = 0;
    public final HPIconTextView leadingIcon;
    public final HPIconTextView shareIcon;
    public final HPIconTextView favoriteIcon;
    public final HPTextView titleView;
    public final HPRatingView ratingView;
    public final HPImageView imageView;
    public final HPImageItemsView imageItemsView;
    public final HPIconTextView actionIcon;
    public final HPIconTextView trailingIcon;

    /**
     * Five of the nine parameters are HPIconTextView, so passing them out of order still compiles.
     * The order leadingIcon, shareIcon, favoriteIcon, then actionIcon and trailingIcon after the
     * image views decides which field holds which view.
     */
    public ProductDetailsBinding(Object obj, View root, HPIconTextView leadingIcon, HPIconTextView shareIcon, HPIconTextView favoriteIcon, HPTextView titleView, HPRatingView ratingView, HPImageView imageView, HPImageItemsView imageItemsView, HPIconTextView actionIcon, HPIconTextView trailingIcon) {
        // No observed local fields.
        super(obj, root, 0);
        this.leadingIcon = leadingIcon;
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.titleView = titleView;
        this.ratingView = ratingView;
        this.imageView = imageView;
        this.imageItemsView = imageItemsView;
        this.actionIcon = actionIcon;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Inflates adapter_item_hp_order_rating and binds it with the default binding component.
     */
    public static ProductDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflation goes through the default component set on DataBindingUtil.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_order_rating, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The productsHiiv view. */
    public HPImageItemsView getProductsHiiv() {
        // Returns the imageItemsView field itself, so both names reach one view.
        return imageItemsView;
    }
}
