/*
 * Abstract ViewDataBinding exposing a content layout, a title, a RecyclerView and a shimmer frame
 * as final fields. A static inflate creates a binding for the adapter_item_hp_reviews layout
 * through ViewDataBinding.inflateInternal.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ListShimmerBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_ID = 0;
    public final ConstraintLayout contentLayout;
    public final HPTextView titleView;
    public final RecyclerView listView;
    public final ShimmerFrameLayout shimmerView;

    /**
     * Callers pass views in the order layout, title, list, shimmer; they are stored unchanged.
     */
    public ListShimmerBinding(Object obj, View root, ConstraintLayout contentLayout, HPTextView titleView, RecyclerView listView, ShimmerFrameLayout shimmerView) {
        // Registers zero observed local fields.
        super(obj, root, 0);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.listView = listView;
        this.shimmerView = shimmerView;
    }

    /**
     * Inflates adapter_item_hp_reviews and binds it with the default binding component.
     */
    public static ListShimmerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so every binding inflated here shares whatever
        // component the app set as the default.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_reviews, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
