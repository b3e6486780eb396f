/*
 * Binds the empty-orders view. Three ids map to slots 1–3, slot 0 is the root NestedScrollView,
 * and only slot 3 is kept, as titleText in NoOrdersBindingBase. The instance-locked mDirtyFlags
 * drives the rebind cycle: invalidateAll sets it and schedules a pass, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPTextView;

public final class NoOrdersBinding2 extends NoOrdersBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.no_orders_hiv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.no_orders_title, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.refresh_button, 3);
    }

    public NoOrdersBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NoOrdersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText receives the view mapped from refresh_button (slot 3), which must be an
        // HPTextView or the cast throws.
        super(bindingComponent, root, (HPTextView) bindings[3]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root scroll view has no field, so its tag is cleared through the array cast above
        // before setRootTag links this binding to root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Marking the binding clean is all a pass does, because no variables feed the views.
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
