package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Base binding of adapter_item_fp_faq_header: the FAQ section's header text above its line.
 */
public abstract class HeaderLineBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final HPTextView tvText;

    public HeaderLineBindingBase(@NonNull final View root, @NonNull final HPTextView tvText,
            @Nullable final Object bindingComponent) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.tvText = tvText;
    }

    /**
     * Inflates adapter_item_fp_faq_header and binds it with the default binding component.
     */
    public static HeaderLineBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_fp_faq_header, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
