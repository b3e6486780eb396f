/*
 * Exposes one ConstraintLayout field from a binding that has no observable fields. Its static
 * inflate method builds a binding from a fixed layout resource by using the default binding
 * component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
    /**
     * Assigned in a static block rather than in its declaration, so Java does not treat it as a
     * constant and other classes read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    // views
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public RootLayoutBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates adapter_item_hp_ordered_item_category_separator and binds it with the default binding component.
     */
    public static RootLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The return type is inferred from this method's signature. If the layout's generated
        // binding is not a RootLayoutBinding, the cast fails at run time. With attachToRoot false,
        // root is not given the new view as a child.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_ordered_item_category_separator, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
