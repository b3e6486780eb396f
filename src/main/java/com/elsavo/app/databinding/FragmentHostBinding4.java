/*
 * Binds a layout whose only mapped view is a root FragmentContainerView, handed to the superclass
 * as its fragment container. mapBindings gets one slot, no includes and no ids. The single
 * dirtyFlags value is the whole pending state: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it and hasPendingBindings reports whether it is nonzero.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentHostBinding4 extends SecondaryFragmentContainerBinding
{
    public long dirtyFlags;
    
    public FragmentHostBinding4(final DataBindingComponent bindingComponent, final View root) {
        // Slot 0 of the one-slot array is the root, so the root must be a FragmentContainerView or
        // the cast fails.
        super(bindingComponent, root, (FragmentContainerView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Every bit is set, then replaced with 1 by invalidateAll below.
        this.dirtyFlags = -1L;
        // Clears the tag on the container field held by the superclass.
        this.fragmentContainer.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all this pass does.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Reports every change as unhandled, so nothing here sets dirtyFlags except invalidateAll.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for any variable id without storing anything.
        return true;
    }
}
