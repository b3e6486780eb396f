/*
 * Keeps final references to the views of the adapter_item_hp_ordered_item layout so a list item
 * can be filled in without looking views up by id. The static inflate builds the view tree and its
 * binding through the data binding library. The constructor only stores the views it is handed,
 * and the getters return those same stored fields under layout-id names. Dirty tracking and
 * rebinding are left entirely to the ViewDataBinding base.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPAddItemView;

public abstract class AddItemBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the local field count; zero means the base class registers no
     * observable-field listeners for this binding.
     */
    public static final int DEFAULT_FLAG = 0;

    public final HPAddItemView addItem;
    public final ConstraintLayout container;
    public final HPIconTextView titleIcon;
    public final HPIconTextView subtitleIcon;
    public final HPIconTextView leftIcon;
    public final HPIconTextView rightIcon;
    public final HPImageView image;
    public final HPIconTextView badge;
    public final HPIconTextView priceIcon;
    public final HPIconTextView offerIcon;
    public final HPIconTextView extraIconA;
    public final HPIconTextView extraIconB;

    public AddItemBinding(
            Object bindingComponent,
            View root,
            HPAddItemView addItem,
            ConstraintLayout container,
            HPIconTextView titleIcon,
            HPIconTextView subtitleIcon,
            HPIconTextView leftIcon,
            HPIconTextView rightIcon,
            HPImageView image,
            HPIconTextView badge,
            HPIconTextView priceIcon,
            HPIconTextView offerIcon,
            HPIconTextView extraIconA,
            HPIconTextView extraIconB) {
        // The base constructor has to run before any field is set. Each view field below is final
        // and assigned only here, so a null argument stays null for the binding's whole life.
        super(bindingComponent, root, DEFAULT_FLAG);
        this.addItem = addItem;
        this.container = container;
        this.titleIcon = titleIcon;
        this.subtitleIcon = subtitleIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.image = image;
        this.badge = badge;
        this.priceIcon = priceIcon;
        this.offerIcon = offerIcon;
        this.extraIconA = extraIconA;
        this.extraIconB = extraIconB;
    }

    /**
     * Inflates adapter_item_hp_ordered_item and binds it with the default binding component.
     */
    public static AddItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal has a generic return type, and assigning it to this return type inserts
        // a cast, so the layout must be bound by this class or a subclass. With attachToRoot true
        // the new view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_ordered_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The offHitv view. */
    public HPIconTextView getOffHitv() {
        // Returns titleIcon, not a field of this name; the getter and the field are one view
        // object, so a change made through either is seen through both.
        return titleIcon;
    }

    /** The priceDeliveredHitv view. */
    public HPIconTextView getPriceDeliveredHitv() {
        return subtitleIcon;
    }

    /** The priceLabelHitv view. */
    public HPIconTextView getPriceLabelHitv() {
        return leftIcon;
    }

    /** The priceOrderedHitv view. */
    public HPIconTextView getPriceOrderedHitv() {
        return rightIcon;
    }

    /** The productMsgHitv view. */
    public HPIconTextView getProductMsgHitv() {
        return badge;
    }

    /** The quantityDeliveredHitv view. */
    public HPIconTextView getQuantityDeliveredHitv() {
        return priceIcon;
    }

    /** The quantityLabelHitv view. */
    public HPIconTextView getQuantityLabelHitv() {
        return offerIcon;
    }

    /** The quantityOrderedHitv view. */
    public HPIconTextView getQuantityOrderedHitv() {
        return extraIconA;
    }

    /** The titleHitv view. */
    public HPIconTextView getTitleHitv() {
        // The last getter hands back extraIconB, so the field order in the constructor and the
        // getter names do not line up one-to-one.
        return extraIconB;
    }
}
