/*
 * Concrete binding for the remove-item layout. mapBindings fills three slots, with the root
 * ConstraintLayout in slot 0 and the two ids of VIEW_INDICES in slots 1 and 2. All three go to the
 * base as container, removeButton and progressBar. Nothing is bound, so the dirty flag only marks
 * a pending rebind.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPButton;

public final class RemoveItemBindingImpl extends RemoveItemBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.remove_item_hbtn, 1);
        VIEW_INDICES.put(R.id.remove_item_progress, 2);
    }

    /**
     * -1 marks a rebind as pending until invalidateAll sets the flag to 1 and executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1;
    public RemoveItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_INDICES));
    }
    private RemoveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (HPButton) bindings[1]
            , (ProgressBar) bindings[2]
            );
        // container is the root, so this clears its plain tag before setRootTag attaches the
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change ever
        // triggers a rebind.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
