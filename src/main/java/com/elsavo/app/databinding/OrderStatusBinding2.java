/*
 * Binds a row layout by mapping its views once, passing the RecyclerView up to the base class, and
 * tracking a single dirty flag. The constructor calls invalidateAll, which sets the flag and asks
 * for a rebind. executeBindings later clears the flag, and hasPendingBindings reports it in
 * between. No variable or observed field changes any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;

public final class OrderStatusBinding2 extends RecyclerBinding3 {

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
     * root, so indices start at 1.
     */
    public static final SparseIntArray ROW_VIEW_IDS = new SparseIntArray();

    static {
        ROW_VIEW_IDS.put(R.id.separator, 1);
        ROW_VIEW_IDS.put(R.id.order_status_rv, 2);
    }

    public long pendingRowFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingRowFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingRowFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    public OrderStatusBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root at 0, plus the two ids above at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, ROW_VIEW_IDS));
    }

    // The views are mapped once and handed to the super constructor from this array
    private OrderStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[2]);
        this.pendingRowFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingRowFlags = 1L;
        }
        requestRebind();
    }
}
