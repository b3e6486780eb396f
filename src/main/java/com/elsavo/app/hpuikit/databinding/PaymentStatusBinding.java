/*
 * Wraps a payment status layout with a single HPTextView field, which a subclass sets once through
 * the constructor and which nothing observes.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PaymentStatusBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView paymentStatusView;
    public PaymentStatusBinding(Object _bindingComponent, View _root,
            com.elsavo.app.hpuikit.atom.HPTextView paymentStatusView) {
        super(_bindingComponent, _root, 0);
        this.paymentStatusView = paymentStatusView;
    }
}
