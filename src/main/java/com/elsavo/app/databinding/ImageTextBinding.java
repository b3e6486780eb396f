/*
 * Abstract binding exposing an image view and a text view of
 * adapter_item_hp_order_number_pay_status, with a static inflate helper.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final HPImageView icon;


    public final HPTextView text;

/**
 * Passes 0 observable fields to ViewDataBinding; icon and text are final, so they keep the views
 * given here.
 */
public ImageTextBinding(Object _bindingComponent,View _root,HPImageView icon,HPTextView text){super(_bindingComponent,_root,DEFAULT_STATE);this.icon=icon;this.text=text;}public static final int DEFAULT_STATE=0x0;

    /**
     * Inflates adapter_item_hp_order_number_pay_status and binds it with the default binding component.
     */
    public static ImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses whatever default DataBindingComponent DataBindingUtil holds; attachToRoot decides
        // whether the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_order_number_pay_status, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
