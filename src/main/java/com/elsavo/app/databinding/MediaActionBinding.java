package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Abstract holder for a media view with a title and left and right icons.
 */
public abstract class MediaActionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final HPIconTextView titleIcon;
    public final HPMediaView mediaView;
    public final HPIconTextView leftIcon;
    public final HPIconTextView rightIcon;

    static {
        // Assigned statically at class load.
        DEFAULT_VALUE = 0;
    }

    public MediaActionBinding(Object _bindingComponent, View _root, HPIconTextView titleIcon, HPMediaView mediaView, HPIconTextView leftIcon, HPIconTextView rightIcon) {
        // 0 means no observed fields. Three of the parameters are HPIconTextView, so argument
        // order decides which field each one fills.
        super(_bindingComponent, _root, 0);
        this.titleIcon = titleIcon;
        this.mediaView = mediaView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Inflates adapter_item_hp_payment_due_amount and binds it with the default binding component.
     */
    public static MediaActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_payment_due_amount, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The headerHitv view. */
    public HPIconTextView getHeaderHitv() {
        return titleIcon;
    }

    /** The orderHitv view. */
    public HPIconTextView getOrderHitv() {
        return leftIcon;
    }

    /** The subHeaderHitv view. */
    public HPIconTextView getSubHeaderHitv() {
        return rightIcon;
    }
}
