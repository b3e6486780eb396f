/*
 * Binds a header layout that holds a text view and a bottom line inside a ConstraintLayout root,
 * with no variables. mapBindings fills three slots, and the private constructor passes the text
 * view on. invalidateAll, executeBindings and hasPendingBindings share the dirty flag that says a
 * rebind is queued.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class HeaderLineBinding extends HeaderLineBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // tv_header takes slot 1 and line_bottom slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 1);
        sViewsWithIds.put(R.id.line_bottom, 2);
    }

    public long mDirtyFlags;

    private HeaderLineBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // This base constructor takes the root view first and the binding component last, unlike
        // the sibling bindings; only the text view from slot 1 is handed over.
        super(view, (com.elsavo.app.hpuikit.atom.HPTextView) objArr[1], dataBindingComponent);

        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);

        mDirtyFlags = -1;
        invalidateAll();
    }

    public HeaderLineBinding(DataBindingComponent dataBindingComponent, View view) {
        // 3 is the root plus the two ids in sViewsWithIds.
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
            // There is nothing to evaluate, so clearing the flags is the whole rebind.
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
