/*
 * Wraps a layout whose ConstraintLayout root holds one separator view. The root goes to
 * RootLayoutBinding and the separator is only cast to a local. The private constructor clears the
 * inherited rootLayout's tag, stores the binding on the root and marks it dirty; with nothing
 * bound, executeBindings only sets dirtyFlags back to 0.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class SeparatorBindingImpl extends RootLayoutBinding {

    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndices = sparseintarray;
        sparseintarray.put(R.id.separator, 1);
    }

    public SeparatorBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root at 0 and the separator at 1.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 2, null, viewIdIndices));
    }

    private SeparatorBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] view2) {
        super(dataBindingComponent, view, (ConstraintLayout) view2[0]);
        View separator = (View) view2[1];
        // rootLayout is set by the parent constructor, so this line has to come after super.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (SeparatorBindingImpl.this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any nonzero value counts as pending, including the starting -1.
                return true;
            }
            return false;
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
    public final boolean setVariable(int key, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
