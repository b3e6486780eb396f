/*
 * Exposes one icon-text view of a layout as a final field, and inflate creates the binding from
 * that layout using the default binding component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final HPIconTextView iconText;

    /**
     * Unlike most bindings here, this constructor takes the view and the icon before obj and
     * reorders them for the base call, which passes 0 observable fields.
     */
    public IconTextBinding(View view, HPIconTextView hPIconTextView, Object obj) {
        super(obj, view, 0);
        this.iconText = hPIconTextView;
    }

    /**
     * Inflates adapter_item_hp_regular_buys_header and binds it with the default binding component.
     */
    public static IconTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set through DataBindingUtil, which
        // may be null if none was set.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_regular_buys_header, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
