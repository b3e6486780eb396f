/*
 * Abstract binding that exposes four views of the adapter_item_hp_review layout as public final
 * fields and offers a static inflate helper for it.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPCircleImageView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CircleImageBinding extends ViewDataBinding {

    public final HPIconTextView trailingIcon;

    public final HPCircleImageView avatar;


    public final HPTextView titleText;

    public final HPIconTextView leadingIcon;
/**
 * DataBindingBase-style count DEFAULT_STATE is 0, the observable-field count given to
 * ViewDataBinding, so no fields are watched; views are stored as received, in an order that
 * differs from the field declarations.
 */
public CircleImageBinding(Object _bindingComponent,View _root,HPIconTextView leadingIcon,HPTextView titleText,HPIconTextView trailingIcon,HPCircleImageView avatar){super(_bindingComponent,_root,DEFAULT_STATE);this.leadingIcon=leadingIcon;this.titleText=titleText;this.trailingIcon=trailingIcon;this.avatar=avatar;}public static final int DEFAULT_STATE=0x0;

    /**
     * Inflates adapter_item_hp_review and binds it with the default binding component.
     */
    public static CircleImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns its binding as this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_review, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
