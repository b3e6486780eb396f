/*
 * Binds a layout whose only view is a FragmentContainerView at the root. mapBindings is asked for
 * a single slot with no includes and no id table, so slot 0 is the root and the only view passed
 * to the base binding. With no variables, the dirty flag just records whether the first bind
 * scheduled in the constructor has run.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding8 extends FragmentHostBinding5
{
    public long mDirtyFlags;
    
    public FragmentContainerBinding8(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private FragmentContainerBinding8(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (FragmentContainerView)mapBindings[0]);
        this.mDirtyFlags = -1L;
        this.fragmentContainer.setTag(null);
        this.setRootTag(view);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings clears it.
        this.invalidateAll();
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
