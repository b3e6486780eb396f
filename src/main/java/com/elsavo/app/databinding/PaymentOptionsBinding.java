/*
 * Binds the payment options screen: toolbar, pull-to-refresh layout, options list, a neft option
 * row and a place-order bar. In one walk the constructor locates the root and 13 views by id and
 * passes 10 of them to CreditPaymentBinding. The dirty flag then tracks one pending rebind, which
 * executeBindings clears without setting any view value.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public final class PaymentOptionsBinding extends CreditPaymentBinding {

    /**
     * Gives slots 1 to 13 by id. Slot 0 is the root, which makes the 14 entries requested from
     * mapBindings, and there is no include table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_ll, 1);
        sViewsWithIds.put(R.id.toolbar_start_space, 2);
        sViewsWithIds.put(R.id.back_hiv, 3);
        sViewsWithIds.put(R.id.logo_hiv, 4);
        sViewsWithIds.put(R.id.swipe_layout_sv, 5);
        sViewsWithIds.put(R.id.header_hitv, 6);
        sViewsWithIds.put(R.id.payment_options_rv, 7);
        sViewsWithIds.put(R.id.container_neft, 8);
        sViewsWithIds.put(R.id.neft_option_hitv, 9);
        sViewsWithIds.put(R.id.bottom_container, 10);
        sViewsWithIds.put(R.id.hp_place_order_shadow, 11);
        sViewsWithIds.put(R.id.pay_bill_hppov, 12);
        sViewsWithIds.put(R.id.toolbar_bottom_shadow, 13);
    }

    /**
     * Nonzero means a rebind is pending. It goes from all-ones to 0x1 in the constructor and to 0
     * in executeBindings.
     */
    public long dirtyFlags = -1L;

    public PaymentOptionsBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PaymentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slots 1 (toolbar_ll), 4
        // (logo_hiv) and 13 (toolbar_bottom_shadow) are located but not passed on.
        super(bindingComponent, root, (HPImageView) bindings[3]
            , (LinearLayoutCompat) bindings[10]
            , (LinearLayoutCompat) bindings[8]
            , (HPIconTextView) bindings[6]
            , (View) bindings[11]
            , (HPIconTextView) bindings[9]
            , (HPPlaceOrderView) bindings[12]
            , (RecyclerView) bindings[7]
            , (HPRefreshView) bindings[5]
            , (View) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so this write cannot interleave with the reset in executeBindings or the
                // read in hasPendingBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind sets no view values here. It only resets the flag, which makes
            // hasPendingBindings return false.
            dirtyFlags = 0;
        }
    }
}
