/*
 * Wraps a single TextView of an item layout and offers a static inflate helper that builds the
 * binding for that layout with the default binding component.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageTextBinding extends ViewDataBinding {

    public MessageTextBinding(Object bindingComponent, View root, TextView messageText) {
        super(bindingComponent, root, 0);

        this.messageText = messageText;
    }

    // fields
    public final TextView messageText;

    /**
     * Inflates adapter_item_hp_soa_filter and binds it with the default binding component.
     */
    public static MessageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The layout must map to this class, because inflateInternal's generic result is cast to
        // MessageTextBinding here.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_soa_filter, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
