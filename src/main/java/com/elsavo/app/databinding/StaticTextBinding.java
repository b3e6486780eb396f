/*
 * Holds a divider view and a static text view of one layout, and can inflate that layout with the
 * default binding component; both fields are set once by the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

import androidx.databinding.ViewDataBinding;

public abstract class StaticTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final View divider;
    public final StaticTextView text;

    /**
     * The binding root and the divider are both typed View, so a subclass must pass the divider
     * second, right after the root.
     */
    public StaticTextBinding(Object obj, View view, View view2, StaticTextView staticTextView) {
        super(obj, view, DEFAULT_ID);
        this.divider = view2;
        this.text = staticTextView;
    }

    /**
     * Inflates adapter_item_hp_ordered_item_category and binds it with the default binding component.
     */
    public static StaticTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Returns the binding the library builds for this layout, typed as StaticTextBinding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_ordered_item_category, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
