/*
 * Holds typed references to the three icon text views of the adapter_item_hp_ordered_item_header
 * layout. The constructor fixes them in final fields, and inflate creates the binding with the
 * default component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconTripleBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    public final HPIconTextView centerIcon;
    public final HPIconTextView leftIcon;
    public final HPIconTextView rightIcon;

    /**
     * The three arguments share one type and are assigned left, center, right in order. Passing
     * them in another order compiles but moves the icons.
     */
    public IconTripleBinding(Object obj, View view, HPIconTextView hPIconTextView,
                             HPIconTextView hPIconTextView2, HPIconTextView hPIconTextView3) {
		// Zero local fields, so the base class observes no data for this binding.
		super(obj, view, 0);
		this.leftIcon = hPIconTextView;
		this.centerIcon = hPIconTextView2;
		this.rightIcon = hPIconTextView3;
    }

    /**
     * Inflates adapter_item_hp_ordered_item_header and binds it with the default binding component.
     */
    public static IconTripleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates the ordered-item header layout and returns the typed binding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_ordered_item_header, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
