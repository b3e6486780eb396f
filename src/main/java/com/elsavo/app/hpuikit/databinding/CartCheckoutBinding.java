/*
 * Gives typed, non-null references to the six views of a checkout card, so callers can reach them
 * without looking views up by id. A concrete subclass maps the inflated tree and passes each view
 * to the constructor once, and the final fields then never change. The static inflate goes through
 * ViewDataBinding.inflateInternal, which builds the subclass that the data binding mapper
 * registers for the layout. Callers should use inflate rather than a constructor.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CartCheckoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView amountView;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctaWrapperLayout;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView seeDetailsView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView checkoutView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Unlike ViewDataBinding, this takes the root first and the binding component last. Subclasses
     * must pass the views in exactly this order: amountView, checkoutView and seeDetailsView share
     * the HPTextView type, so swapping two of them still compiles but wires each field to the
     * wrong view.
     */
    public CartCheckoutBinding(View _root,
            android.widget.ProgressBar progressBar,
            androidx.cardview.widget.CardView cardView,
            androidx.constraintlayout.widget.ConstraintLayout ctaWrapperLayout,
            com.elsavo.app.hpuikit.atom.HPTextView amountView,
            com.elsavo.app.hpuikit.atom.HPTextView checkoutView,
            com.elsavo.app.hpuikit.atom.HPTextView seeDetailsView,
            Object _bindingComponent) {
        // The local field count is zero because no observable field is tracked, so a subclass's
        // onFieldChange never gets a field to handle.
        super(_bindingComponent, _root, 0);
        this.amountView = amountView;
        this.cardView = cardView;
        this.ctaWrapperLayout = ctaWrapperLayout;
        this.seeDetailsView = seeDetailsView;
        this.checkoutView = checkoutView;
        this.progressBar = progressBar;
    }

    /**
     * Inflates view_hp_cart_checkout_delivery_details and binds it with the default binding component.
     */
    public static CartCheckoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_cart_checkout_delivery_details, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
