/*
 * Binds a layout whose root view is itself a FragmentContainerView. mapBindings is asked for a
 * single slot with no includes or ids, and slot 0 goes to the superclass. dirtyFlags is the only
 * pending-work state: invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings
 * tests it.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding7 extends FragmentContainerBinding6
{
    public long dirtyFlags;
    
    public FragmentContainerBinding7(final DataBindingComponent bindingComponent, final View root) {
        // A one-slot array holds only the root, and the cast requires that root to be a
        // FragmentContainerView.
        super(bindingComponent, root, (FragmentContainerView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Every bit is set, then invalidateAll below narrows it to 1 and schedules the first pass.
        this.dirtyFlags = -1L;
        // Clears the tag set on the container field held by the superclass.
        this.fragmentContainer.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated; the pass only resets the pending flag.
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
        // No field is observed, so false is returned for every change.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for every variable id and keeps no value.
        return true;
    }
}
