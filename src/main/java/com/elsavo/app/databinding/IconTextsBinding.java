/*
 * Declares the base binding for a contact row with three icon-text views and a separator, all
 * stored as public final fields. Concrete bindings supply the views, and two getters expose views
 * under their layout-id names.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconTextsBinding extends ViewDataBinding {

    public static final int INIT_VALUE;
    public final HPIconTextView firstTextView;
    public final HPIconTextView secondTextView;
    public final View separatorView;
    public final HPIconTextView thirdTextView;

    static {
        INIT_VALUE = 0;
    }

    /**
     * The parameters come in a different order from the one the super call needs, with the binding
     * component last. Callers must pass views in this order, for example the separator second
     * rather than fifth.
     */
    public IconTextsBinding(final View _root, final View separatorView,
                            final HPIconTextView firstTextView, final HPIconTextView secondTextView,
                            final HPIconTextView thirdTextView, final Object _bindingComponent) {
        // Zero observable local fields are registered, so changes to observables never reach this
        // binding.
        super(_bindingComponent, _root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.separatorView = separatorView;
    }

    /**
     * Inflates layout_outlet_item_contact (bound by UserInfoHeaderBinding) with the default
     * binding component.
     */
    public static IconTextsBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.layout_outlet_item_contact, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The phone_no_hitv view. */
    public HPIconTextView getPhoneNoHitv() {
        return thirdTextView;
    }

    /** The name_hitv view. */
    public HPIconTextView getNameHitv() {
        return secondTextView;
    }
}
