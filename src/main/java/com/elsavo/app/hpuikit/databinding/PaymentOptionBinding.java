package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_item_credit_payment_option: a card with the option title, subtitle and amount.
 */
public abstract class PaymentOptionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView amountTextHitv;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleHitv;

    public PaymentOptionBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView amountTextHitv
        , @NonNull final androidx.appcompat.widget.LinearLayoutCompat rootLayout
        , @NonNull final com.google.android.material.card.MaterialCardView cardView
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleHitv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView titleHitv
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.amountTextHitv = amountTextHitv;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.subtitleHitv = subtitleHitv;
        this.titleHitv = titleHitv;
    }

    /**
     * Inflates adapter_item_credit_payment_option and binds it with the default binding component.
     */
    public static PaymentOptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_credit_payment_option, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
