/*
 * Binds a layout holding a single RecyclerView under a ConstraintLayout root, mapping two slots
 * and passing the list to the parent class. The constructor tags the root and leaves a bind
 * pending. invalidateAll marks the binding dirty again and reschedules it, while executeBindings
 * only clears the flag, since no variables or observable fields exist.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class ItemsConfigBinding extends com.elsavo.app.databinding.RecyclerBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemsConfigRv, 1);
    }

    public ItemsConfigBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and itemsConfigRv at 1, the only id listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemsConfigBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        public final boolean onFieldChange(int id, Object object, int fieldId) {
            // Returning false means no field change ever triggers a rebind here.
            return false;
        }
}
