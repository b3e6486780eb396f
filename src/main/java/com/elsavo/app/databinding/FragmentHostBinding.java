/*
 * Gives a host layout, whose root is one FragmentContainerView, the data-binding lifecycle while
 * binding no variables. The only slot mapBindings fills is the root, stored by the base class as
 * container, and the flag methods note whether the rebind queued by invalidateAll has been
 * executed.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentHostBinding extends FragmentHostBindingBase {

    public long mDirtyFlags;

    private FragmentHostBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (FragmentContainerView) objArr[0]);

        // Because the root and the container are one view, this removes the root's binding tag.
        this.container.setTag(null);
        setRootTag(view);

        mDirtyFlags = -1;
        invalidateAll();
    }

    public FragmentHostBinding(DataBindingComponent dataBindingComponent, View view) {
        // A count of 1 and a null id table mean mapBindings records only the root.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind queues executeBindings for later, so the flag stays at 1 until that pass.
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
