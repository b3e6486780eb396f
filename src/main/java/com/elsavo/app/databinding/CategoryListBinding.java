/*
 * Abstract data binding for an expandable cart category: a container, a list, an action text and
 * an image, plus a separate rootView reference. Unlike the other bindings here, the constructor
 * takes the root view first and the binding component last. inflate creates the binding for its
 * layout through the data binding library.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class CategoryListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final HPIconTextView actionText;
    public final ConstraintLayout container;
    public final HPImageView image;
    public final RecyclerView recyclerView;
    /**
     * Stored apart from the root given to super; the constructor assigns it from its second
     * argument.
     */
    public final View rootView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CategoryListBinding(View _root, View rootView, ConstraintLayout container, RecyclerView recyclerView
            , HPIconTextView actionText, HPImageView image, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.actionText = actionText;
        this.image = image;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
    }

    /**
     * Inflates rv_item_hp_cart_expandable_category and binds it with the default binding component.
     */
    public static CategoryListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses the library's default component, which is null unless one was set.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.rv_item_hp_cart_expandable_category, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
