/*
 * Exposes the views of a delivery-slot pop-up: a header, a close image, a nudge image and message,
 * a slot list and a delivery message, all under a root constraint layout. NudgeBindingImpl maps
 * these views from the inflated tree and passes them to the constructor, which stores them in
 * final fields. inflate creates the binding from view_hp_checkout_delivery_slots_pop_up. Three
 * getters return existing fields under layout-id names.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class AbstractNudgeBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    @NonNull
    public final HPImageView closeButton;
    @NonNull
    public final HPIconTextView deliveryMessageText;
    /**
     * Only the reference is held here. Nothing in this class sets an adapter or a layout manager
     * on the list.
     */
    @NonNull
    public final RecyclerView deliverySlotsList;
    @NonNull
    public final HPTextView headerText;
    @NonNull
    public final HPMediaView nudgeImage;
    @NonNull
    public final HPIconTextView nudgeMessageText;
    @NonNull
    public final LinearLayout nudgeMessageContainer;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Only deliveryMessageText and nudgeMessageText share a type (HPIconTextView). Swapping those
     * two arguments would compile, so their order rests on the caller alone.
     */
    public AbstractNudgeBinding(Object _bindingComponent, View _root,
            HPImageView closeButton, HPIconTextView deliveryMessageText, RecyclerView deliverySlotsList,
            HPTextView headerText, HPMediaView nudgeImage, HPIconTextView nudgeMessageText,
            LinearLayout nudgeMessageContainer, ConstraintLayout rootLayout) {
        // Zero observed data fields, so no property callbacks are registered.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.deliveryMessageText = deliveryMessageText;
        this.deliverySlotsList = deliverySlotsList;
        this.headerText = headerText;
        this.nudgeImage = nudgeImage;
        this.nudgeMessageText = nudgeMessageText;
        this.nudgeMessageContainer = nudgeMessageContainer;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates view_hp_checkout_delivery_slots_pop_up and binds it with the default binding component.
     */
    public static AbstractNudgeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the pop-up view is
        // returned unattached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_checkout_delivery_slots_pop_up, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The deliveryMessageHitv view. */
    public HPIconTextView getDeliveryMessageHitv() {
        return deliveryMessageText;
    }

    /** The nudgeImageHpmv view. */
    public HPMediaView getNudgeImageHpmv() {
        return nudgeImage;
    }

    /** The nudgeMessageHitv view. */
    public HPIconTextView getNudgeMessageHitv() {
        return nudgeMessageText;
    }
}
