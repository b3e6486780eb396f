/*
 * Wraps the inflated bill summary layout and exposes its views to the base class. The public
 * constructor walks the view tree once with mapBindings, and the private constructor casts the
 * views it found into base fields and then marks the binding dirty. No variable or observable
 * field is bound, so dirtyFlags is the only state. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under this binding's lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class BillSummaryBinding extends BillSummaryBase {
    /**
     * Starts nonzero with every bit set, so hasPendingBindings reports true until executeBindings
     * has run once.
     */
    public long dirtyFlags = -1L;

    public BillSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots: slot 0 holds the root and slots 1 to 7 are filled by view id
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BillSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, close_hiv maps to 2, so bindings[2] becomes the HPImageView argument. Slots
        // 1, 3 and 5 are located but not passed on.
        super(bindingComponent, root, (HPImageView) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4],
                (HPIconTextView) bindings[6], (HPIconTextView) bindings[7]);
        this.itemMain.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.heading_hitv, 1);
        sViewsWithIds.put(R.id.close_hiv, 2);
        sViewsWithIds.put(R.id.mcv_new, 3);
        sViewsWithIds.put(R.id.data_rv, 4);
        sViewsWithIds.put(R.id.separator1, 5);
        sViewsWithIds.put(R.id.total_label_hitv, 6);
        sViewsWithIds.put(R.id.total_value_hitv, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

                    // Accepts any variable id and value without storing them.
                    return true;

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind pass only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
}
