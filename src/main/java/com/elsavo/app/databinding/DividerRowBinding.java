/*
 * Binds a divider-row layout. It maps start_divider_view, end_divider_view and divider_hitv, plus
 * the root, into a four-slot array and hands the divider_hitv icon-text view and the root
 * ConstraintLayout to IconContainerBinding. Like the other concrete bindings here, it declares no
 * variables, so its binding state is one dirty flag guarded by synchronized blocks on the binding.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DividerRowBinding extends IconContainerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.start_divider_view, 1);
        VIEW_IDS.put(R.id.end_divider_view, 2);
        VIEW_IDS.put(R.id.divider_hitv, 3);
    }

    public DividerRowBinding(DataBindingComponent dataBindingComponent, View view) {
        // Uses four slots: index 0 for the root and 1 to 3 from VIEW_IDS. An id missing from the
        // inflated tree leaves its slot null, and the cast then passes null on.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }

    // Views are mapped once and handed to this constructor.
    private DividerRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (HPIconTextView) bindings[3], (ConstraintLayout) bindings[0]);
        // Clears the plain tag of the container view, taken from the root slot, before setRootTag
        // attaches this binding to the view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no bound expressions, so executing only clears the flag, under the same lock
        // that invalidateAll uses.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the lock so a concurrent invalidateAll is not missed; any nonzero
        // value, including the initial -1, counts as pending.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and value while storing nothing, since the binding declares no
        // variables.
        return true;
    }
}
