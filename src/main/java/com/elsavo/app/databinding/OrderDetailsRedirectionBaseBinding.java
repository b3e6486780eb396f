/*
 * Holds the root ConstraintLayout and three icon-text buttons of
 * layout_order_details_redirection_tag, and inflates that layout through the default binding
 * component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class OrderDetailsRedirectionBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HPIconTextView firstButton;
    @NonNull
    public final HPIconTextView secondButton;
    @NonNull
    public final HPIconTextView thirdButton;

    /**
     * Takes the view first and the binding component last, the reverse of the base call's (obj,
     * view) order, so callers must pass arguments in this order.
     */
    public OrderDetailsRedirectionBaseBinding(final View view, final ConstraintLayout rootLayout, final HPIconTextView firstButton, final HPIconTextView secondButton, final HPIconTextView thirdButton, final Object obj) {
        // Zero observed fields, matching LOCAL_FIELD_COUNT.
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    /**
     * Inflates layout_order_details_redirection_tag and binds it with the default binding component.
     */
    public static OrderDetailsRedirectionBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The inflated view is added to root only when root is non-null and attachToRoot is true;
        // the generic return casts the result to this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.layout_order_details_redirection_tag, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
