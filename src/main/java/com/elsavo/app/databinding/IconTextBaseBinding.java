package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Base holder for a single HPIconTextView. It observes no fields.
 */
public abstract class IconTextBaseBinding extends ViewDataBinding {

    public IconTextBaseBinding(Object obj, View view,
                               HPIconTextView hPIconTextView) {
        // The 0 means no local fields are observed.
        super(obj, view, 0);
        this.iconText = hPIconTextView;
    }

    public final HPIconTextView iconText;

    public static final int defaultIndex = 0;

    /**
     * Inflates adapter_item_hp_horizontal_product_see_all and binds it with the default binding component.
     */
    public static IconTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_horizontal_product_see_all, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The seeAllIconHitv view. */
    public HPIconTextView getSeeAllIconHitv() {
        return iconText;
    }
}
