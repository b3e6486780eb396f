/*
 * Abstract binding for a checkout delivery row built from media, icon-text and image views. The
 * constructor stores twelve views as final fields and reserves no observable fields. inflate
 * creates the row through the base class with the default binding component, and the getters
 * expose each field under the name of its layout id. A view can be reached through either its
 * generic field or its layout-id getter, and both return the same reference.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

abstract public class MediaItemsBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final HPIconTextView actionIcon;
    public final HPImageItemsView imageItems;
    public final HPImageView imageView;
    public final ConstraintLayout itemContainer;
    public final HPMediaView mediaView;
    public final HPIconTextView primaryIcon;
    public final ConstraintLayout secondaryContainer;
    public final HPIconTextView secondaryIcon;
    public final HPIconTextView tertiaryIcon;
    public final HPIconTextView badgeText;
    public final View viewHolder;
    public final HPIconTextView titleText;

    static {
        NONE = 0;
    }

    public MediaItemsBinding(Object _bindingComponent, View _root
        , HPIconTextView actionIcon, HPIconTextView primaryIcon, HPIconTextView secondaryIcon, ConstraintLayout itemContainer, ConstraintLayout secondaryContainer, HPMediaView mediaView, HPIconTextView tertiaryIcon, HPIconTextView badgeText, HPImageView imageView, HPImageItemsView imageItems, View viewHolder, HPIconTextView titleText) {
        // The 0 reserves no local observable fields in the base class.
        super(_bindingComponent, _root, 0);
        // Six parameters share the HPIconTextView type, so a caller that passes them out of order
        // still compiles but swaps views. For example, primaryIcon is the second argument and is
        // what getSlotTypeHitv returns, while titleText is the last argument and backs
        // getSlotTimeHitv.
        this.actionIcon = actionIcon;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.itemContainer = itemContainer;
        this.secondaryContainer = secondaryContainer;
        this.mediaView = mediaView;
        this.tertiaryIcon = tertiaryIcon;
        this.badgeText = badgeText;
        this.imageView = imageView;
        this.imageItems = imageItems;
        this.viewHolder = viewHolder;
        this.titleText = titleText;
    }

    /**
     * Inflates adapter_item_checkout_delivery_item (a checkout delivery row) and binds it with the
     * default binding component.
     */
    public static MediaItemsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters and may be null. The result type is inferred from the return type, so the
        // layout must produce a MediaItemsBinding subclass or a ClassCastException follows.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_checkout_delivery_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The checkout delivery row names these views by their layout ids; each getter returns the field
    // that AdapterItemCheckoutDeliveryItemBinding binds to that id.

    /** The slot_time_hitv view. */
    public HPIconTextView getSlotTimeHitv() {
        return titleText;
    }

    /** The slot_type_hitv view. */
    public HPIconTextView getSlotTypeHitv() {
        return primaryIcon;
    }

    /** The delivery_charge_hitv view. */
    public HPIconTextView getDeliveryChargeHitv() {
        return secondaryIcon;
    }

    /** The items_hitv view. */
    public HPIconTextView getItemsHitv() {
        return tertiaryIcon;
    }

    /** The nudge_tag_hitv view. */
    public HPIconTextView getNudgeTagHitv() {
        return badgeText;
    }

    /** The nudge_sub_tag_hitv view. */
    public HPIconTextView getNudgeSubTagHitv() {
        return actionIcon;
    }

    /** The nudge_tag_layout view. */
    public ConstraintLayout getNudgeTagLayout() {
        return itemContainer;
    }

    /** The nudge_layout view. */
    public ConstraintLayout getNudgeLayout() {
        return secondaryContainer;
    }

    /** The nudge_hmv view. */
    public HPMediaView getNudgeHmv() {
        return mediaView;
    }

    /** The nudge_tag_triangle_hpiv view. */
    public HPImageView getNudgeTagTriangleHpiv() {
        return imageView;
    }

    /** The products_hiiv view. */
    public HPImageItemsView getProductsHiiv() {
        return imageItems;
    }

    /** The separator_view view. */
    public View getSeparatorView() {
        // viewHolder is typed as plain View, so callers of getSeparatorView get no subclass
        // methods.
        return viewHolder;
    }
}
