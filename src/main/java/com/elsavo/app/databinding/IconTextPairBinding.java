/*
 * Declares an abstract data-binding holder for a layout that pairs two icon-text views inside a
 * constraint container, keeping final references to all three and offering a static inflate method
 * that returns the binding for that layout.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconTextPairBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final HPIconTextView iconStart;
    @NonNull
    public final HPIconTextView iconEnd;
    @NonNull
    public final ConstraintLayout container;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Stores the start view, the end view and the container once each; the super call registers
     * zero observed local fields, the same count as LOCAL_FIELD_COUNT.
     */
    public IconTextPairBinding(Object _bindingComponent, View _root
        , HPIconTextView iconStart
        , HPIconTextView iconEnd
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, 0);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.container = container;
    }

    /**
     * Inflates layout_item_payment_total_details and binds it with the default binding component.
     */
    public static IconTextPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The inflated layout's binding is cast to IconTextPairBinding on return, so the layout
        // must be bound by a subclass of this type. When attachToRoot is false the view is
        // inflated but not added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.layout_item_payment_total_details, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
