/*
 * Abstract data binding that keeps direct references to a container, a footer and three icon-text
 * views of one layout, so callers reach them without findViewById. The constructor only stores the
 * views it is handed, inflate has the data binding library build the binding for a layout, and
 * three getters return the icon fields under layout-id names.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class ActionBarBinding extends ViewDataBinding {

    /**
     * Set to 0 once in the static initializer and final from then on.
     */
    public static final int DEFAULT_FLAGS;
    public final ConstraintLayout container ;
    public final LinearLayoutCompat footer ;
    public final HPIconTextView actionIcon ;
    public final HPIconTextView leftIcon ;
    public final HPIconTextView rightIcon ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ActionBarBinding (Object _bindingComponent, View _root
            , ConstraintLayout container, HPIconTextView leftIcon, HPIconTextView rightIcon, LinearLayoutCompat footer
            , HPIconTextView actionIcon
    ) {
        // Passing 0 as the local field count tells ViewDataBinding that this binding observes no
        // fields, so no change listeners are created.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footer = footer;
        this.actionIcon = actionIcon;
    }

    /**
     * Inflates adapter_item_hp_ordered_item_refund and binds it with the default binding component.
     */
    public static ActionBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, the parent supplies only layout parameters; the generic result
        // is returned as this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_ordered_item_refund, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The refundInitiatedHitv view. */
    public HPIconTextView getRefundInitiatedHitv() {
        return leftIcon;
    }

    /** The refundPriceHitv view. */
    public HPIconTextView getRefundPriceHitv() {
        return rightIcon;
    }

    /** The refundTitleHitv view. */
    public HPIconTextView getRefundTitleHitv() {
        return actionIcon;
    }
}
