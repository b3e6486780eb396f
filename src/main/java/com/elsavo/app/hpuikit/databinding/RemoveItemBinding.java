/*
 * Abstract data binding for the view_hp_cart_remove_item layout, holding a container, a remove
 * HPButton and a progress bar. Its inflate builds the concrete binding, and in
 * RemoveItemBindingImpl the container is the layout root.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;

public abstract class RemoveItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ConstraintLayout container;
    public final HPButton removeButton;
    public final ProgressBar progressBar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RemoveItemBinding(Object _bindingComponent, View _root, ConstraintLayout container, HPButton removeButton, ProgressBar progressBar) {
        // Zero local fields means no observable data is watched.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.removeButton = removeButton;
        this.progressBar = progressBar;
    }

    /**
     * Inflates view_hp_cart_remove_item and binds it with the default binding component.
     */
    public static RemoveItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, the inflated view is not added to root, and root only supplies
        // LayoutParams when it is not null.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_cart_remove_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
