/*
 * Binding for a layout whose only mapped view is the root frame. The constructor passes the frame
 * to the parent, clears its tag and raises the dirty flag, and each rebind just clears the flag
 * again.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameLayoutBinding extends FrameBinding {
    public long dirtyFlags = -1;

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table, so only the tagged root is found, at index 0, and it is cast
        // to FrameLayout.
        super(bindingComponent, root, (FrameLayout) com.elsavo.app.databinding.FrameLayoutBinding.mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (android.util.SparseIntArray)null)[0]);
        this.frame.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Schedules executeBindings, which here only resets the flag.
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
