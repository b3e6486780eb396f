/*
 * Concrete binding for a progress row: a top and a bottom line view, an icon, a status text and a
 * time text. These are mapped by id into a six-slot array and passed to ActionSummaryBinding. Its
 * bind cycle only sets and clears a dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class OrderProgressBinding extends ActionSummaryBinding {
    public static final SparseIntArray viewIdIndexes;
    public long mDirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        // Slots 1 to 5 follow this table; slot 0 is the root ConstraintLayout.
        viewIdIndexes.put(R.id.progress_top_view, 1);
        viewIdIndexes.put(R.id.icon_hiv, 2);
        viewIdIndexes.put(R.id.progress_bottom_view, 3);
        viewIdIndexes.put(R.id.status_hitv, 4);
        viewIdIndexes.put(R.id.time_hitv, 5);
    }

    public OrderProgressBinding(DataBindingComponent component, View root) {
        // The 6 covers the root plus the five mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdIndexes));
    }

    private OrderProgressBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass order is icon (2), bottom view (3), top view (1), status (4), time (5).
        // The two plain View slots must not be swapped, because both casts would still succeed.
        super(component, root, (HPImageView) bindings[2], (View) bindings[3], (View) bindings[1], (HPIconTextView) bindings[4], (HPIconTextView) bindings[5]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it, so the flag stays 1
        // until then and hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
