/*
 * Binds a layout whose only mapped view is its root ConstraintLayout. It keeps no variables and
 * watches no fields, so its bind cycle only marks itself dirty and then clears the mark.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContainerBinding2 extends DataBindingBase {
    public long mDirtyFlags;

    public ContainerBinding2(DataBindingComponent component, View root) {
        // mapBindings is asked for one slot with no id table, so bindings[0] holds only the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private ContainerBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // -1 sets every flag bit; invalidateAll right after narrows it to 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as a pending bind; the lock
            // keeps reads in step with invalidateAll and executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
