/*
 * Binds the order delivery card. In one tree walk the constructor locates the root and 13 views by
 * id, then passes 11 of them, by slot, to PaymentStatusBinding. The flag methods track a single
 * pending-rebind value, and because executeBindings sets no view values, a rebind only clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPPaymentStatusView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

public final class OrderDeliveryBinding extends PaymentStatusBinding {

    /**
     * Gives slots 1 to 13 by id. Slot 0 is the root, which makes the 14 passed to mapBindings, and
     * there is no include table, hence the null argument.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delivery_upper_cl, 1);
        sViewsWithIds.put(R.id.delivery_hiv, 2);
        sViewsWithIds.put(R.id.header_htv, 3);
        sViewsWithIds.put(R.id.header_delivery_slot_htv, 4);
        sViewsWithIds.put(R.id.products_hiiv, 5);
        sViewsWithIds.put(R.id.delivery_items_htv, 6);
        sViewsWithIds.put(R.id.order_otp_hitv, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.delivery_lower_cl, 9);
        sViewsWithIds.put(R.id.order_id_htv, 10);
        sViewsWithIds.put(R.id.payment_status_hppsv, 11);
        sViewsWithIds.put(R.id.right_arrow, 12);
        sViewsWithIds.put(R.id.to_pay_htv, 13);
    }

    /**
     * Nonzero means a rebind is pending. invalidateAll in the constructor replaces the all-ones
     * start with 0x1.
     */
    public long dirtyFlags = -1L;

    public OrderDeliveryBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private OrderDeliveryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slots 1
        // (delivery_upper_cl) and 8 (separator) are located but not passed on.
        super(bindingComponent, root
            , (HPImageView) bindings[2]
            , (HPTextView) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (HPTextView) bindings[4]
            , (HPTextView) bindings[3]
            , (HPTextView) bindings[10]
            , (HPIconTextView) bindings[7]
            , (HPPaymentStatusView) bindings[11]
            , (HPImageItemsView) bindings[5]
            , (HPImageView) bindings[12]
            , (HPTextView) bindings[13]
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
            // Clearing is all a rebind does here, which makes hasPendingBindings return false
            // until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
