package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binds a layout whose root is the FragmentContainerView itself. The constructor maps one slot
 * with no id table, hands it to the base class, clears its tag and marks the binding dirty. The
 * rebind methods share only dirtyFlags, which each reads or writes under this binding's lock.
 */
public final class SingleFragmentBinding extends SecondaryFragmentBinding {
    public long dirtyFlags = -1L;

    public SingleFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, so the layout's root must be a FragmentContainerView for this cast
        // to succeed.
        super(bindingComponent, root, (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The container and the root are the same view, so this clears the root tag before
        // setRootTag.
        fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

                    // Returns true for every variable id and stores nothing.
                    return true;

    }

	@Override
	public final void executeBindings() {
        synchronized(this) {
            // Clears the flag, and there are no views to update.
            this.dirtyFlags = 0;
        }
	}

}
