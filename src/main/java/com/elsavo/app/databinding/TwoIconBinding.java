package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding type used for each included refund item; holds two icon text views and nothing observed.
 */
public abstract class TwoIconBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final HPIconTextView primaryIcon;
    
    public final HPIconTextView secondaryIcon;

    public TwoIconBinding(Object obj, View view, HPIconTextView hPIconTextView, HPIconTextView hPIconTextView2) {
        super(obj, view, 0);
        this.primaryIcon = hPIconTextView;
        this.secondaryIcon = hPIconTextView2;
    }

    /**
     * Inflates layout_refund_item and binds it with the default binding component.
     */
    public static TwoIconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.layout_refund_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The refundLabelHitv view. */
    public HPIconTextView getRefundLabelHitv() {
        return primaryIcon;
    }

    /** The refundValueHitv view. */
    public HPIconTextView getRefundValueHitv() {
        return secondaryIcon;
    }
}
