package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of activity_hp_payment_status_v2: the toolbar, the list of status widgets and the two bottom CTAs.
 */
public abstract class PaymentStatusBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView backHiv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView headerTextHptv;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton hpBottomSecondCta;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView logoHiv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final View separator;

    public PaymentStatusBase(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView backHiv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPTextView headerTextHptv
        , @NonNull final com.google.android.material.button.MaterialButton actionButton
        , @NonNull final com.google.android.material.button.MaterialButton hpBottomSecondCta
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView logoHiv
        , @NonNull final androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull final View separator
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.backHiv = backHiv;
        this.headerTextHptv = headerTextHptv;
        this.actionButton = actionButton;
        this.hpBottomSecondCta = hpBottomSecondCta;
        this.logoHiv = logoHiv;
        this.recyclerView = recyclerView;
        this.separator = separator;
    }

    /**
     * Inflates activity_hp_payment_status_v2 and binds it with the default binding component.
     */
    public static PaymentStatusBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_hp_payment_status_v2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
