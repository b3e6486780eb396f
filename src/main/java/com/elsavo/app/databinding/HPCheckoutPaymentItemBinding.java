package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_item_hp_checkout_payment_item (data binding form): a payment option row and its nudge tooltip.
 */
public abstract class HPCheckoutPaymentItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView amountHtv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView paymentCtaHtv;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView paymentMessageHtv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView paymentTypeHtv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tooltipCl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tooltipContainerCl;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView tooltipIcon;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView tooltipTagHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView tooltipTagTriangleHpiv;

    public HPCheckoutPaymentItemBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView amountHtv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView paymentCtaHtv
        , @NonNull final com.google.android.material.checkbox.MaterialCheckBox checkBox
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView paymentMessageHtv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView paymentTypeHtv
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout tooltipCl
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout tooltipContainerCl
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView tooltipIcon
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView tooltipTagHitv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView tooltipTagTriangleHpiv
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.amountHtv = amountHtv;
        this.paymentCtaHtv = paymentCtaHtv;
        this.checkBox = checkBox;
        this.paymentMessageHtv = paymentMessageHtv;
        this.paymentTypeHtv = paymentTypeHtv;
        this.tooltipCl = tooltipCl;
        this.tooltipContainerCl = tooltipContainerCl;
        this.tooltipIcon = tooltipIcon;
        this.tooltipTagHitv = tooltipTagHitv;
        this.tooltipTagTriangleHpiv = tooltipTagTriangleHpiv;
    }
}
