/*
 * Binds a layout whose only mapped view is its root FrameLayout. mapBindings is called with no id
 * table and one slot, and the private constructor passes slot 0 to the base. The dirty flag is the
 * only state: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class SingleFrameBinding extends com.elsavo.app.databinding.FrameContainerBinding  {

    public SingleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id table, no child view is looked up by id, so the one-slot array holds just the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SingleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            );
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
