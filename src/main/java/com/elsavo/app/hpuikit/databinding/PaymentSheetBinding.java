/*
 * Binds the payment sheet. Six ids map to slots 1–6 of a seven-slot array, slot 0 is the root
 * ConstraintLayout, and the private constructor passes the root and five of the six mapped views
 * to AbstractPlaceOrderBinding. The instance-locked mDirtyFlags is the only state: invalidateAll
 * sets it and schedules a pass, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;

public final class PaymentSheetBinding extends AbstractPlaceOrderBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.dismiss_cta_hpiv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.header_hitv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.header_separator, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.payment_options_rv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.pay_via_neft_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.pay_bill_hppov, 6);
    }

    public PaymentSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PaymentSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order 0, 1, 2, 6, 5, 4 follows the superclass parameters, and slot 3
        // (header_separator) is not passed. Slots 2 and 5 are both cast to HPIconTextView, so
        // swapping them would not fail at runtime; it would wire the header view and the
        // pay_via_neft view into each other's parameters.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (HPImageView) bindings[1],
                (HPIconTextView) bindings[2], (HPPlaceOrderView) bindings[6], (HPIconTextView) bindings[5],
                (RecyclerView) bindings[4]);
        // The root's tag is cleared before setRootTag attaches this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
