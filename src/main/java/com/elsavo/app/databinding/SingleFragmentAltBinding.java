package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binds a layout whose root is itself the FragmentContainerView. The constructor maps a single
 * slot without an id table, passes that slot to the base class, untags it and marks the binding
 * dirty. dirtyFlags is the only state shared by the rebind methods, each accessing it under this
 * binding's lock.
 */
public final class SingleFragmentAltBinding extends TertiaryFragmentBinding {
    public long dirtyFlags = -1L;

    public SingleFragmentAltBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id map, slot 0 is the root view, so the root must be a
        // FragmentContainerView or this cast fails.
        super(bindingComponent, root, (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // fragmentContainer is the root, so this clears the root tag that setRootTag then
        // replaces.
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

                    // Accepts any variable and keeps none.
                    return true;

    }

	@Override
	public final void executeBindings() {
        synchronized(this) {
            // Only resets the pending flag.
            this.dirtyFlags = 0;
        }
	}

}
