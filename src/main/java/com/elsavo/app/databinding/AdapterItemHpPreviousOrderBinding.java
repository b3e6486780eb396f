package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_item_hp_previous_order: the reorder card with the order's day, date, amount and the reorder action.
 */
public abstract class AdapterItemHpPreviousOrderBinding extends androidx.databinding.ViewDataBinding {

    /** the root card. */
    @NonNull
    public final androidx.cardview.widget.CardView container;

    /** tv_amount_items. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView amountTv;

    /** tv_date. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView dateTv;

    /** tv_day_purchase. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView dayTv;

    /** tv_reorder. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView reorderDisclaimer;

    public AdapterItemHpPreviousOrderBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final androidx.cardview.widget.CardView container
        , @NonNull final com.elsavo.app.hpuikit.atom.HPTextView amountTv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPTextView dateTv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPTextView dayTv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView reorderDisclaimer
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.container = container;
        this.amountTv = amountTv;
        this.dateTv = dateTv;
        this.dayTv = dayTv;
        this.reorderDisclaimer = reorderDisclaimer;
    }

    /** The root card (the whole reorder card). */
    @NonNull
    public androidx.cardview.widget.CardView getReorderLayout() {
        return container;
    }

    /**
     * Inflates adapter_item_hp_previous_order and binds it with the default binding component.
     */
    public static AdapterItemHpPreviousOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_previous_order, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
