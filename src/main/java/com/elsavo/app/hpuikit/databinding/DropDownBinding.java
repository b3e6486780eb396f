/*
 * Finds the dropdown layout's text view and separator by id, passes the text view to
 * DropDownBaseBinding, and tracks rebinds with a single dirty flag. Construction maps the tree,
 * clears the root's tag, registers this binding on the root and calls invalidateAll. invalidateAll
 * sets the flag and requests a rebind, and executeBindings only clears it.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class DropDownBinding extends DropDownBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drop_down_tv, 1);
        sViewsWithIds.put(R.id.separator, 2);
    }

    public DropDownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 for the root ConstraintLayout, slot 1 for drop_down_tv and slot 2
        // for separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DropDownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 reaches a field; no field keeps the separator in slot 2.
        super(root,  (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
, bindingComponent);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
