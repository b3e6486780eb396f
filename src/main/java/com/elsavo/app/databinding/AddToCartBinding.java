/*
 * Abstract view holder for a product card layout. A subclass constructor hands over the
 * add-to-cart view, card, image, title, subtitle and ten icon text views once, and they then stay
 * fixed in final fields. Two getters expose icon views under layout-id names. inflate builds the
 * layout through the data binding library, which picks the concrete binding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class AddToCartBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final HPAddToCartViewV2 addToCart;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final HPIconTextView iconEight;
    @NonNull
    public final HPIconTextView iconFive;
    @NonNull
    public final HPIconTextView iconFour;
    @NonNull
    public final HPIconTextView iconNine;
    @NonNull
    public final HPIconTextView iconOne;
    @NonNull
    public final HPIconTextView iconSeven;
    @NonNull
    public final HPIconTextView iconSix;
    @NonNull
    public final HPIconTextView iconTen;
    @NonNull
    public final HPIconTextView iconThree;
    @NonNull
    public final HPIconTextView iconTwo;
    @NonNull
    public final HPImageView image;
    @NonNull
    public final HPTextView subtitle;
    @NonNull
    public final ZTextView title;

    /**
     * Arguments arrive in a different order from the field declarations, so a subclass must match
     * this parameter order, not the field order; each argument is stored unchanged.
     */
    public AddToCartBinding(Object bindingComponent, View root, HPAddToCartViewV2 addToCart, ZTextView title, MaterialCardView card, HPIconTextView iconOne, HPIconTextView iconTwo, HPTextView subtitle, HPIconTextView iconThree, HPIconTextView iconFour, HPIconTextView iconFive, HPIconTextView iconSix, HPIconTextView iconSeven, HPImageView image, HPIconTextView iconEight, HPIconTextView iconNine, HPIconTextView iconTen) {
        // The zero tells ViewDataBinding there are no observable local fields to track, so this
        // base registers no field listener.
        super(bindingComponent, root, 0);
        this.addToCart = addToCart;
        this.title = title;
        this.card = card;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.subtitle = subtitle;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.image = image;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The packageHitv view. */
    public HPIconTextView getPackageHitv() {
        // Same object as the iconSeven field, so changes made through either name affect one view.
        return iconSeven;
    }

    /** The topNudgeInfoHitv view. */
    public HPIconTextView getTopNudgeInfoHitv() {
        // Aliases iconNine directly; no lookup happens on each call.
        return iconNine;
    }

    /**
     * Inflates adapter_item_hp_horizontal_product_v2 and binds it with the default binding component.
     */
    public static AddToCartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot has the usual LayoutInflater meaning. The result is cast to this type
        // through the generic return, so the layout must map to a subclass of it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_horizontal_product_v2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
