/*
 * Holds an icon text view and a RecyclerView of a sections layout as final fields, with a static
 * inflate helper that uses the default binding component. No observable fields are tracked, since
 * zero local fields are passed up.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final HPIconTextView iconView;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerBaseBinding(Object obj, View view, HPIconTextView iconView, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates adapter_item_hp_sections and binds it with the default binding component.
     */
    public static RecyclerBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is also added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_sections, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
