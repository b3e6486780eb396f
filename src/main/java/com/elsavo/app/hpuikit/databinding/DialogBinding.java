/*
 * Binds the dialog layout's root LinearLayout and five child views, found by id, into the fields
 * of DialogBindingBase. The public constructor maps the view tree into a six-slot array, and the
 * private one casts the slots into the parent's constructor. It then clears the root tag,
 * registers this binding on the root and schedules a first rebind. No variables or observed fields
 * exist, so a rebind only clears the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class DialogBinding extends DialogBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_htv, 1);
        sViewsWithIds.put(R.id.icon_hiv, 2);
        sViewsWithIds.put(R.id.title_htv, 3);
        sViewsWithIds.put(R.id.cancel_htv, 4);
        sViewsWithIds.put(R.id.ok_htv, 5);
    }

    public DialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 6 is the five table slots plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, so cancel_htv in slot 4
        // comes first.
        super(bindingComponent, root,  (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            ,  (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
            ,  (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            ,  (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            ,  (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
