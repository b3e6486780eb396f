/*
 * Abstract ViewDataBinding with no view fields and a static inflate that creates a binding for the
 * adapter_item_checkout_payment_header layout.
 */
package com.elsavo.app.databinding;

import android.view.View;

public abstract class PlaceholderBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_ID = 0;

    /**
     * The third argument goes to ViewDataBinding as its count of observed local fields.
     */
    public PlaceholderBinding(Object obj, View root, int layoutId) {
        super(obj, root, layoutId);
    }

    /**
     * Inflates adapter_item_checkout_payment_header and binds it with the default binding component.
     */
    public static PlaceholderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_checkout_payment_header, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
