/*
 * Binds a divider row to the IconRowBinding2 fields. Five id'd views plus the root container fill
 * a 6-slot array, and each slot is cast into the superclass constructor. The only state is the
 * dirty flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. No
 * variables are bound.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class DividerBindingImpl extends IconRowBinding2 {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_header_hitv, 1);
        sViewsWithIds.put(R.id.left_line, 2);
        sViewsWithIds.put(R.id.right_line, 3);
        sViewsWithIds.put(R.id.locked_hpiv, 4);
        sViewsWithIds.put(R.id.bottom_header_hpiv, 5);
    }

    public long mDirtyFlags = -1L;

    public DividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots cover the root at 0 plus ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DividerBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed on as the container field rather than only being tagged. The
        // first view argument is slot 5 (bottom_header_hpiv), and the order must match the
        // superclass parameters.
        super(bindingComponent, root
                , (HPIconTextView) bindings[5]
                , (View) bindings[2]
                , (HPImageView) bindings[4]
                , (View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (HPIconTextView) bindings[1]
        );
        // Clearing the tag through the container field works because the superclass received
        // bindings[0], the root.
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag. No view values are written.
            mDirtyFlags = 0;
        }
    }
}
