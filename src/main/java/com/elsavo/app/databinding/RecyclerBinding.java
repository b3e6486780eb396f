/*
 * Holds the single RecyclerView of a filters rail item. inflate builds that layout with the
 * default binding component and returns it as this type.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int NONE;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public RecyclerBinding(Object obj, View view, RecyclerView recyclerView) {
        // Zero local fields means no observable fields are tracked for this binding.
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates adapter_item_hp_filters_rail and binds it with the default binding component.
     */
    public static RecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_filters_rail, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
