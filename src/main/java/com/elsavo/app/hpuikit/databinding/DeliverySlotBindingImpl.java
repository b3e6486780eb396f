/*
 * Maps an inflated delivery-slot row into a RadioOptionBinding. A four-entry id table drives
 * mapBindings into five slots. The private constructor passes four views to the parent, clears the
 * root tag, records the binding on the root and marks it dirty. The row has no variables or
 * observed fields, so a rebind only resets the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

public final class DeliverySlotBindingImpl extends RadioOptionBinding {

    public static final @Nullable SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_slot_hitv, 1);
        sViewsWithIds.put(R.id.deliver_charge_hitv, 2);
        sViewsWithIds.put(R.id.radio_button, 3);
        sViewsWithIds.put(R.id.separator, 4);
    }

    public DeliverySlotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four mapped ids (1 to 4) plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DeliverySlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's order, not slot order. The order is
        // deliver_charge_hitv (2), the root (0), radio_button (3), then time_slot_hitv (1). Slots
        // 2 and 1 are both HPIconTextView, so swapping them would still cast.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPRadioButton) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones flag with 1 and scheduling a
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The scheduled pass ends in executeBindings, which only clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The row has no variables. Any id is reported as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag without touching any view, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
