package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_item_hp_pay_options: the cash and online payment labels with the "or" between them.
 */
public abstract class AdapterItemHpPayOptionsBinding extends androidx.databinding.ViewDataBinding {

    /** cash_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView cashHitv;

    /** online_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView onlineHitv;

    /** or_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView orHitv;

    public AdapterItemHpPayOptionsBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView cashHitv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView onlineHitv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView orHitv
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.cashHitv = cashHitv;
        this.onlineHitv = onlineHitv;
        this.orHitv = orHitv;
    }

    /**
     * Inflates adapter_item_hp_pay_options and binds it with the default binding component.
     */
    public static AdapterItemHpPayOptionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_pay_options, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
