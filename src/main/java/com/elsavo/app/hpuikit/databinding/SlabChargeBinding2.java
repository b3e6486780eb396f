/*
 * Binds a slab charge layout whose root LinearLayoutCompat becomes the container of
 * LinearLayoutCompatBinding. The slab text and delivery charge views are found by id, but no field
 * keeps them. Construction maps three slots, clears the container's tag, registers this binding on
 * the root and calls invalidateAll to request a rebind.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class SlabChargeBinding2 extends LinearLayoutCompatBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slab_htv, 1);
        sViewsWithIds.put(R.id.deliver_charge_hitv, 2);
    }

    public SlabChargeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in slot 0, slab_htv in slot 1 and deliver_charge_hitv in slot 2;
        // only slot 0 is passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SlabChargeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // The container is the root view, so its tag is cleared before setRootTag stores this
        // binding on that same view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
