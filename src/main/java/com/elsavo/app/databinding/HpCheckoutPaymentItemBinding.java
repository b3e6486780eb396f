package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_hp_checkout_payment_item: a payment option row (checkbox, heading, amount, message, CTA) with its nudge tooltip.
 */
public final class HpCheckoutPaymentItemBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** payment_item_cb. */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox paymentItemCb;

    /** payment_type_htv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView paymentTypeHtv;

    /** amount_htv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView amountHtv;

    /** payment_message_htv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView descTv;

    /** payment_cta_htv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView paymentActionNewTv;

    /** tooltip_container_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tooltipContainer;

    /** tooltip_tag_triangle_hpiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView tooltipTagTriangleHpiv;

    /** tooltip_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tooltipCl;

    /** tooltip_tag_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView tooltipText;

    /** tooltip_icon. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView iconLogo;

    private HpCheckoutPaymentItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.checkbox.MaterialCheckBox paymentItemCb, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView paymentTypeHtv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView amountHtv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView descTv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView paymentActionNewTv, @NonNull androidx.constraintlayout.widget.ConstraintLayout tooltipContainer, @NonNull com.elsavo.app.hpuikit.atom.HPImageView tooltipTagTriangleHpiv, @NonNull androidx.constraintlayout.widget.ConstraintLayout tooltipCl, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView tooltipText, @NonNull com.elsavo.app.hpuikit.atom.HPImageView iconLogo) {
        this.rootView = rootView;
        this.paymentItemCb = paymentItemCb;
        this.paymentTypeHtv = paymentTypeHtv;
        this.amountHtv = amountHtv;
        this.descTv = descTv;
        this.paymentActionNewTv = paymentActionNewTv;
        this.tooltipContainer = tooltipContainer;
        this.tooltipTagTriangleHpiv = tooltipTagTriangleHpiv;
        this.tooltipCl = tooltipCl;
        this.tooltipText = tooltipText;
        this.iconLogo = iconLogo;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HpCheckoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_hp_checkout_payment_item into parent, attaching it when attachToParent. */
    @NonNull
    public static HpCheckoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_hp_checkout_payment_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_hp_checkout_payment_item. */
    @NonNull
    public static HpCheckoutPaymentItemBinding bind(@NonNull View rootView) {
        com.google.android.material.checkbox.MaterialCheckBox paymentItemCb = rootView.findViewById(R.id.payment_item_cb);
        com.elsavo.app.hpuikit.atom.HPIconTextView paymentTypeHtv = rootView.findViewById(R.id.payment_type_htv);
        com.elsavo.app.hpuikit.atom.HPIconTextView amountHtv = rootView.findViewById(R.id.amount_htv);
        com.elsavo.app.hpuikit.atom.HPIconTextView descTv = rootView.findViewById(R.id.payment_message_htv);
        com.elsavo.app.hpuikit.atom.HPIconTextView paymentActionNewTv = rootView.findViewById(R.id.payment_cta_htv);
        androidx.constraintlayout.widget.ConstraintLayout tooltipContainer = rootView.findViewById(R.id.tooltip_container_cl);
        com.elsavo.app.hpuikit.atom.HPImageView tooltipTagTriangleHpiv = rootView.findViewById(R.id.tooltip_tag_triangle_hpiv);
        androidx.constraintlayout.widget.ConstraintLayout tooltipCl = rootView.findViewById(R.id.tooltip_cl);
        com.elsavo.app.hpuikit.atom.HPIconTextView tooltipText = rootView.findViewById(R.id.tooltip_tag_hitv);
        com.elsavo.app.hpuikit.atom.HPImageView iconLogo = rootView.findViewById(R.id.tooltip_icon);
        return new HpCheckoutPaymentItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, paymentItemCb, paymentTypeHtv, amountHtv, descTv, paymentActionNewTv, tooltipContainer, tooltipTagTriangleHpiv, tooltipCl, tooltipText, iconLogo);
    }
}
