/*
 * Binds a key and value row under a LinearLayoutCompat root. mapBindings fills three slots, and
 * the private constructor hands the key and value text views to the base class. It then untags the
 * root, records this binding and marks itself dirty. The only shared state is dirtyFlags, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads under this binding's
 * lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class KeyValueBinding extends KeyValueBase {
    public long dirtyFlags = -1L;

    public KeyValueBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 is key_hitv and 2 is value_hitv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private KeyValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The key is slot 1 and the value slot 2, passed in that order.
        super(bindingComponent, root, (HPIconTextView) bindings[1], (HPIconTextView) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag so the first rebind pass runs.
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.key_hitv, 1);
        sViewsWithIds.put(R.id.value_hitv, 2);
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
        // No observable is registered, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

                    // Accepts any variable and keeps nothing.
                    return true;

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the pending flag, with no view updates.
            this.dirtyFlags = 0;
        }
    }
}
