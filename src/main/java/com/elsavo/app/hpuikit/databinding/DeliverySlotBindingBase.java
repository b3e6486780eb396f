package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPButton;

/**
 * Base class for the delivery-slot binding, holding the root layout and the slot button.
 */
public abstract class DeliverySlotBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.elsavo.app.hpuikit.atom.HPButton deliverySlotButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DeliverySlotBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            HPButton deliverySlotButton) {
        // The 0 means no observable local fields, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.deliverySlotButton = deliverySlotButton;
    }

    /**
     * The overlay_view laid over the slot button: it takes the row's taps, so a slot whose button
     * is disabled (not selected) can still be chosen. It has no field of its own.
     */
    public android.view.View getClickOverlay() {
        return getRoot().findViewById(com.application.services.partner.R.id.overlay_view);
    }
}
