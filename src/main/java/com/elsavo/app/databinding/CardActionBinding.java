/*
 * Holds typed references to the views of one inflated item layout, so callers can reach them
 * without looking each view up by id. A subclass finds the views and passes them to the
 * constructor, which stores each one in a final public field. The static inflate method creates a
 * bound instance from the layout, and getDateHitv offers a second name for one of those fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

public abstract class CardActionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set to 0 in the static block below; it is a class constant and holds no state for any one
     * binding.
     */
    public static final int NONE;

    public final com.elsavo.app.hpuikit.atom.HPIconTextView arrowRedeem;
    public final View separator3;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView itemCount;
    public final com.elsavo.app.hpuikit.atom.HPImageView image;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView tvAddress;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView secondaryText;

    static {
        NONE = 0;
    }

    public CardActionBinding(Object _bindingComponent, View _root
        , com.elsavo.app.hpuikit.atom.HPIconTextView arrowRedeem
        , View separator3
        , com.elsavo.app.hpuikit.atom.HPIconTextView itemCount
        , com.elsavo.app.hpuikit.atom.HPImageView image
        , com.elsavo.app.hpuikit.atom.HPIconTextView tvAddress
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.elsavo.app.hpuikit.atom.HPIconTextView secondaryText
    ) {
        // The 0 tells ViewDataBinding that this binding watches no observable local fields, so it
        // allocates no field observers.
        super(_bindingComponent, _root, 0);
        // Each view is stored exactly as it was received; a null argument leaves its final field
        // null for the life of the binding.
        this.arrowRedeem = arrowRedeem;
        this.separator3 = separator3;
        this.itemCount = itemCount;
        this.image = image;
        this.tvAddress = tvAddress;
        this.container = container;
        this.secondaryText = secondaryText;
    }

    /**
     * Inflates layout_item_refund_details and binds it with the default binding component.
     */
    public static CardActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal casts the binding it produces to CardActionBinding, so the layout must
        // map to this class or to a subclass.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.layout_item_refund_details, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The dateHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getDateHitv() {
        // Returns the same object as the public itemCount field, so reading either one gives the
        // same view.
        return itemCount;
    }
}
