/*
 * Binds one slab-charge row. mapBindings fills three slots (the root at 0, slab_htv at 1,
 * deliver_charge_hitv at 2), and the constructor passes them as chargeIcon, slabText and
 * rootLayout of SlabChargeBindingBase. The instance-locked mDirtyFlags is the only state:
 * invalidateAll sets it and schedules a pass, and executeBindings clears it.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class SlabChargeBinding extends SlabChargeBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.slab_htv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.deliver_charge_hitv, 2);
    }

    public SlabChargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SlabChargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first as chargeIcon and slot 1 second as slabText; the two have different
        // types, so swapping them here would throw ClassCastException at the casts.
        super(bindingComponent, root, (HPIconTextView) bindings[2], (HPTextView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // The tag is cleared before setRootTag stores this binding on root.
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
