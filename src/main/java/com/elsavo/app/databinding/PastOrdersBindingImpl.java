/*
 * Wraps a past-orders screen with a content layout, a heading text, an orders RecyclerView and a
 * ShimmerFrameLayout, passed by id to ShimmerListBinding3. The root ConstraintLayout sits in slot
 * 0: its tag is cleared, the binding is stored on it, and all flags are set dirty. Binding only
 * resets dirtyFlags, as no variables or observable fields are handled.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class PastOrdersBindingImpl extends ShimmerListBinding3 {

    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndices = sparseintarray;
        sparseintarray.put(R.id.content_cl, 1);
        viewIdIndices.put(R.id.tv_past_orders, 2);
        viewIdIndices.put(R.id.orders_rv, 3);
        viewIdIndices.put(R.id.shimmer_sfl, 4);
    }

    public PastOrdersBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0, then content_cl, tv_past_orders, orders_rv and shimmer_sfl at
        // 1 to 4.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 5, null, viewIdIndices));
    }

    private PastOrdersBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] view2) {
        // The parent takes slots 1, 3, 4 and 2, so the text view comes last even though
        // tv_past_orders is slot 2.
        super(dataBindingComponent, view, (ConstraintLayout) view2[1], (RecyclerView) view2[3], (ShimmerFrameLayout) view2[4], (HPTextView) view2[2]);
        ConstraintLayout contentCl = (ConstraintLayout) view2[0];
        contentCl.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (PastOrdersBindingImpl.this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1.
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
        requestRebind();
    }

    @Override
    public final boolean setVariable(int key, Object value) {
        boolean variableSet = true;
        // Stores nothing and returns true for any key or value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
