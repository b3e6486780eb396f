/*
 * Wraps a layout whose root is a single FragmentContainerView and gives it the data-binding
 * lifecycle with nothing to bind. mapBindings returns a one-slot array holding only the root,
 * which the base class keeps as container. invalidateAll queues a rebind, and executeBindings only
 * clears the dirty flag that hasPendingBindings reads.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding extends FragmentContainerBindingBase {

    public long mDirtyFlags;

    private FragmentContainerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (FragmentContainerView) objArr[0]);

        // The container is the root, so this clears the binding tag the layout processor left on
        // the root.
        this.container.setTag(null);
        setRootTag(view);

        mDirtyFlags = -1;
        // Construction ends with mDirtyFlags at 1 and one rebind queued.
        invalidateAll();
    }

    public FragmentContainerBinding(DataBindingComponent dataBindingComponent, View view) {
        // One slot and no id table: the root is the only view this binding uses.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Check if any pending bindings exist
    // Returns true if it does, false if none exists
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) == (0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }
}
