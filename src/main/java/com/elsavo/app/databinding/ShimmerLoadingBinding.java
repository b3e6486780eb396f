/*
 * Holds typed references to an inflated search suggestion item made of a root constraint layout, a
 * shimmer container and a text view. A static inflate method builds the binding through the data
 * binding runtime with the default component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final HPTextView textView;

    /**
     * The three views are stored in the order given, and zero observable local fields are
     * registered with ViewDataBinding.
     */
    public ShimmerLoadingBinding(Object obj, View view, ConstraintLayout constraintLayout, ShimmerFrameLayout shimmerFrameLayout, HPTextView text) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.textView = text;
    }

    /**
     * Inflates adapter_item_search_suggestion and binds it with the default binding component.
     */
    public static ShimmerLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_search_suggestion, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
