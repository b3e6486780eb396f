/*
 * Binds a ConstraintLayout root that hosts a single FragmentContainerView. mapBindings fills two
 * slots, and the private constructor passes the container to the base class, untags the root and
 * marks the binding dirty. The rebind methods share only dirtyFlags: invalidateAll sets it,
 * executeBindings resets it and hasPendingBindings tests it, each under this binding's lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.application.services.partner.R;

public final class MainContainerBinding extends PrimaryFragmentBinding {
    public long dirtyFlags = -1L;

    public MainContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is main_container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MainContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the fragment container is kept, and the root is reached through the array.
        super(bindingComponent, root, (FragmentContainerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding pending until executeBindings runs.
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_container, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

                    // Accepts any variable without storing it.
                    return true;

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, and no views change.
            this.dirtyFlags = 0;
        }
    }
}
