/*
 * Binds a layout with a header icon text view, a separator and a RecyclerView of outlets under a
 * root ConstraintLayout. The public constructor maps four view slots by id. The private one passes
 * slots 1 to 3 to FragmentOrdersBinding and tags the root with this binding. Binding state is just
 * dirtyFlags: invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0
 * without touching any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class FragmentOrdersBindingImpl extends FragmentOrdersBinding {
    /**
     * View id to slot index. header_hitv, header_separator and outlets_rv take slots 1, 2 and 3,
     * and slot 0 is left for the root.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header_hitv, 1);
        VIEW_IDS.put(R.id.header_separator, 2);
        VIEW_IDS.put(R.id.outlets_rv, 3);
    }

    public FragmentOrdersBindingImpl(DataBindingComponent databindingcomponent, View view) {
        // Four slots cover the root plus the three ids in VIEW_IDS. The highest index used is 3.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 4, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private FragmentOrdersBindingImpl(DataBindingComponent databindingcomponent, View view, Object[] bindings) {
        // The slot order matches the base constructor's argument order: header text, separator,
        // then list. Reordering the map entries would pass a view with the wrong type and fail the
        // cast.
        super(databindingcomponent, view, (HPIconTextView) bindings[1], (View) bindings[2], (RecyclerView) bindings[3]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id and stores nothing, because executeBindings reads no variables.
        return true;
    }
}
