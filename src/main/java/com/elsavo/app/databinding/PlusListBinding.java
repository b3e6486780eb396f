/*
 * Binds a ConstraintLayout holding a RecyclerView and a back icon, with no variables. mapBindings
 * fills three slots, and the private constructor hands all of them to PlusListBindingBase. The
 * flag methods track whether the rebind queued by invalidateAll has run.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class PlusListBinding extends PlusListBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // plus_rv takes slot 1 and back_hiv slot 2, after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plus_rv, 1);
        sViewsWithIds.put(R.id.back_hiv, 2);
    }

    public long mDirtyFlags;

    private PlusListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passed as back icon (2), list (1), then the root (0), which becomes container.
        super(dataBindingComponent, view, (com.elsavo.app.hpuikit.atom.HPImageView) objArr[2], (androidx.recyclerview.widget.RecyclerView) objArr[1], (androidx.constraintlayout.widget.ConstraintLayout) objArr[0]);

        this.container.setTag(null);
        setRootTag(view);

        mDirtyFlags = -1;
        // The flags end at 1 with a rebind queued.
        invalidateAll();
    }

    public PlusListBinding(DataBindingComponent dataBindingComponent, View view) {
        // 3 is the root plus two ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Check if any pending bindings exist
    // Returns true if it does, false if none exists
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if ((mDirtyFlags) == (0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }
}
