/*
 * Locates the views of a layout with a toolbar, back icon, header and heading texts, a list and a
 * button, then passes the typed views to its base class. The constructor ends in invalidateAll,
 * which sets dirtyFlags and schedules a rebind. executeBindings only clears that flag, because no
 * variable or observable field drives the views.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class CancelReasonsBinding extends ButtonRecyclerBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 holds the root,
     * so the mapped ids start at 1.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.hp_toolbar, 1);
        VIEW_ID_MAP.put(R.id.back_hiv, 2);
        VIEW_ID_MAP.put(R.id.header_hitv, 3);
        VIEW_ID_MAP.put(R.id.separator0, 4);
        VIEW_ID_MAP.put(R.id.heading_hitv, 5);
        VIEW_ID_MAP.put(R.id.reasons_rv, 6);
        VIEW_ID_MAP.put(R.id.complete_button, 7);
    }

    public CancelReasonsBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots is the root plus the seven mapped ids, so every index from 0 through 7 read
        // below is valid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private CancelReasonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or a ClassCastException is thrown
        // during construction.
        super(bindingComponent, root, (HPImageView) bindings[2], (MaterialButton) bindings[7],
                (HPIconTextView) bindings[3], (HPIconTextView) bindings[5], (RecyclerView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
