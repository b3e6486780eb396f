package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Base binding holding two icon text views inside a ConstraintLayout container.
 */
public abstract class IconTextsBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout container;

    public final HPIconTextView leftIconText;

    public final HPIconTextView rightIconText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The container is the last parameter, while fields are declared with the container first.
     * Callers must follow this parameter order.
     */
    public IconTextsBinding2(Object _bindingComponent, View _root, HPIconTextView leftIconText, HPIconTextView rightIconText, ConstraintLayout container) {
        // Passes 0 observed fields, so the base class never sets up field listeners for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.leftIconText = leftIconText;
        this.rightIconText = rightIconText;
        this.container = container;
    }

    /**
     * Inflates layout_item_payment_details and binds it with the default binding component.
     */
    public static IconTextsBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.layout_item_payment_details, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The amountHitv view. */
    public HPIconTextView getAmountHitv() {
        return leftIconText;
    }

    /** The modeHitv view. */
    public HPIconTextView getModeHitv() {
        return rightIconText;
    }
}
