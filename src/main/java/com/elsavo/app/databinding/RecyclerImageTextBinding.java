package com.elsavo.app.databinding;

import android.view.View;

/**
 * Holds final references to four views of the shop category row: a RecyclerView, a text view, an
 * image and an icon-text view. It tracks no observed fields, and a static inflate method builds it
 * with the default binding component.
 */
abstract public class RecyclerImageTextBinding extends androidx.databinding.ViewDataBinding {

    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconTextView;
    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.elsavo.app.hpuikit.atom.HPTextView textView;

    public RecyclerImageTextBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.elsavo.app.hpuikit.atom.HPTextView textView
        , com.elsavo.app.hpuikit.atom.HPImageView imageView
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconTextView
    ) {
        // The 0 local field count means no field listeners are registered. The parameters have
        // four distinct types, so a misordered argument fails to compile.
        super(_bindingComponent, _root, 0);
        this.iconTextView = iconTextView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public static final int defaultFlags = 0;

    /**
     * Inflates adapter_item_hp_shop_cat_row and binds it with the default binding component.
     */
    public static RecyclerImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is cast to RecyclerImageTextBinding, so the layout must produce that type or
        // the call throws ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_shop_cat_row, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
