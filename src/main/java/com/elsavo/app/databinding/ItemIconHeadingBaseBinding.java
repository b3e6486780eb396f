package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_item_credit_transaction: a credit transaction row (icon, heading, sub heading, value text and tag).
 */
public abstract class ItemIconHeadingBaseBinding extends androidx.databinding.ViewDataBinding {

    /** heading_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv;

    /** icon_hpmv. */
    @NonNull
    public final com.elsavo.app.hpuikit.organism.HPMediaView iconHpmv;

    /** sub_heading_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subHeadingHitv;

    /** tag_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView tag;

    /** value_text_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView valueTextHitv;

    public ItemIconHeadingBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv
        , @NonNull final com.elsavo.app.hpuikit.organism.HPMediaView iconHpmv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView subHeadingHitv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView tag
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView valueTextHitv
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.headingHitv = headingHitv;
        this.iconHpmv = iconHpmv;
        this.subHeadingHitv = subHeadingHitv;
        this.tag = tag;
        this.valueTextHitv = valueTextHitv;
    }

    /**
     * Inflates adapter_item_credit_transaction and binds it with the default binding component.
     */
    public static ItemIconHeadingBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_credit_transaction, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
