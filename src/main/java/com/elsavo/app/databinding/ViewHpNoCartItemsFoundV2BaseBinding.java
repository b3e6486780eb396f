package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of view_menu_separator, a layout made of its root view only. There are no variables.
 */
public abstract class ViewHpNoCartItemsFoundV2BaseBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public ViewHpNoCartItemsFoundV2BaseBinding(Object obj, View root, ConstraintLayout rootLayout) {
        // Zero observable fields; the root view is the only view reference.
        super(obj, root, 0);
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates view_menu_separator and binds it with the default binding component.
     */
    public static ViewHpNoCartItemsFoundV2BaseBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_menu_separator, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
