/*
 * Wraps a shimmer loading placeholder: a ShimmerFrameLayout and seven plain views inside a
 * ConstraintLayout root, all found by id. GenericViewBinding gets only the root view and a local
 * field count of 0, and the children are only cast to locals. The constructor then clears the
 * root's tag, stores the binding on the root and marks it dirty, and executeBindings only clears
 * dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBindingImpl extends GenericViewBinding {

    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndices = sparseintarray;
        sparseintarray.put(R.id.shimmer_sfl, 1);
        // v5, v6 and v7 sit at slots 5 to 7 and view2 at slot 8, so after v3 the slot numbers no
        // longer follow the id suffixes.
        viewIdIndices.put(R.id.v1, 2);
        viewIdIndices.put(R.id.v2, 3);
        viewIdIndices.put(R.id.v3, 4);
        viewIdIndices.put(R.id.v5, 5);
        viewIdIndices.put(R.id.v6, 6);
        viewIdIndices.put(R.id.v7, 7);
        viewIdIndices.put(R.id.view2, 8);
    }

    public ShimmerPlaceholderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root at 0 plus eight ids at 1 to 8.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 9, null, viewIdIndices));
    }

    private ShimmerPlaceholderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] view2) {
        super(dataBindingComponent, view, 0);
        // Each cast throws ClassCastException if the layout's view at that id has another type.
        ShimmerFrameLayout shimmerSfl = (ShimmerFrameLayout) view2[1];
        View v1 = (View) view2[2];
        View v2 = (View) view2[3];
        View v3 = (View) view2[4];
        View v5 = (View) view2[5];
        View v6 = (View) view2[6];
        View v7 = (View) view2[7];
        View placeholderView = (View) view2[8];
        ConstraintLayout loaderLl = (ConstraintLayout) view2[0];
        loaderLl.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (ShimmerPlaceholderBindingImpl.this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // requestRebind runs after the lock is released and schedules a later executeBindings
        // rather than binding here.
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
