/*
 * Concrete binding that maps the no-orders layout into four slots. mapBindings puts the root
 * ConstraintLayout in slot 0 and the three ids of VIEW_INDICES in slots 1 to 3. Slots 1 to 3 go to
 * the base fields, and the root is not kept as a field. No data is bound, so the dirty flag only
 * marks a pending rebind.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class NoOrdersBindingImpl extends NoOrdersBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.no_orders_hiv, 1);
        VIEW_INDICES.put(R.id.no_orders_title, 2);
        VIEW_INDICES.put(R.id.refresh_button, 3);
    }

    public long mDirtyFlags = -1;
    public NoOrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 is the root plus three mapped ids, so adding a slot to VIEW_INDICES requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDICES));
    }

    private NoOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPImageView) bindings[1], (HPTextView) bindings[2],
                (HPTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the base constructor was given
        // zero local fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
