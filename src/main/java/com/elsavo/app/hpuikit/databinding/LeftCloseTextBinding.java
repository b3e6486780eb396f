/*
 * Binds a layout with a left image, a text and a close image to DualViewBinding, passing the close
 * image and the text to its constructor. Construction maps the tree into four slots, clears the
 * root's tag, registers this binding on the root and schedules a rebind through invalidateAll. The
 * binding holds no variables, so executeBindings only resets the dirty flag that invalidateAll
 * sets.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import com.application.services.partner.R;
import com.elsavo.app.databinding.DualViewBinding;

public final class LeftCloseTextBinding extends DualViewBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_hiv, 1);
        sViewsWithIds.put(R.id.text_stv, 2);
        sViewsWithIds.put(R.id.close_hiv, 3);
    }

    public LeftCloseTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in slot 0, then left_hiv, text_stv and close_hiv in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LeftCloseTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2; left_hiv in slot 1 is not passed on.
        super(bindingComponent, root,  (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
,  (android.widget.TextView) bindings[2]
        );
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
