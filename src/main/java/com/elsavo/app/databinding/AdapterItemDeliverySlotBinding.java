package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_delivery_slot: a delivery slot row (time, delivery charge, radio button, bottom separator).
 */
public final class AdapterItemDeliverySlotBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** The root view. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout row;

    /** time_slot_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView timeSlotHitv;

    /** delivery_charge_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView labelIcon;

    /** radio_button_mrb. */
    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton radioButtonMrb;

    /** bottom_separator. */
    @NonNull
    public final android.view.View selectionOverlay;

    private AdapterItemDeliverySlotBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView timeSlotHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView labelIcon, @NonNull com.google.android.material.radiobutton.MaterialRadioButton radioButtonMrb, @NonNull android.view.View selectionOverlay) {
        this.rootView = rootView;
        this.row = rootView;
        this.timeSlotHitv = timeSlotHitv;
        this.labelIcon = labelIcon;
        this.radioButtonMrb = radioButtonMrb;
        this.selectionOverlay = selectionOverlay;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemDeliverySlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_delivery_slot into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemDeliverySlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_delivery_slot, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_delivery_slot. */
    @NonNull
    public static AdapterItemDeliverySlotBinding bind(@NonNull View rootView) {
        com.elsavo.app.hpuikit.atom.HPIconTextView timeSlotHitv = rootView.findViewById(R.id.time_slot_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView labelIcon = rootView.findViewById(R.id.delivery_charge_hitv);
        com.google.android.material.radiobutton.MaterialRadioButton radioButtonMrb = rootView.findViewById(R.id.radio_button_mrb);
        android.view.View selectionOverlay = rootView.findViewById(R.id.bottom_separator);
        return new AdapterItemDeliverySlotBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, timeSlotHitv, labelIcon, radioButtonMrb, selectionOverlay);
    }
}
