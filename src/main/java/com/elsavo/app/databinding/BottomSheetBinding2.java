/*
 * Binds a layout's views for ItemsViewBinding. A static table maps six view ids to array slots,
 * and the public constructor has ViewDataBinding.mapBindings fill a seven-slot array from the
 * root's view tree. The private constructor then casts those slots into the base constructor's
 * view arguments. No variables or observed fields are bound, so executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

public final class BottomSheetBinding2 extends ItemsViewBinding {

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is left for the tagged root,
     * so the ids take slots 1 to 6.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(com.application.services.partner.R.id.dismiss_hiv, 1);
        VIEW_IDS.put(com.application.services.partner.R.id.products_hiiv, 2);
        VIEW_IDS.put(com.application.services.partner.R.id.title_hitv, 3);
        VIEW_IDS.put(com.application.services.partner.R.id.sub_title_hitv, 4);
        VIEW_IDS.put(com.application.services.partner.R.id.primary_button, 5);
        VIEW_IDS.put(com.application.services.partner.R.id.secondary_button, 6);
    }

    /**
     * Starts at -1 with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll stores 1 and executeBindings stores 0.
     */
    public long dirtyFlags = -1;

    public BottomSheetBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in 0 plus the six ids of VIEW_IDS.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // Receives the views found under root, indexed as in VIEW_IDS
    private BottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor's parameters, not slot order; each cast
        // throws ClassCastException if the view at that id has another type.
        super(bindingComponent, root,
                (HPImageView) bindings[1],
                (MaterialButton) bindings[5],
                (HPImageItemsView) bindings[2],
                (MaterialButton) bindings[6],
                (HPIconTextView) bindings[4],
                (HPIconTextView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Runs after the root's plain tag is cleared above, attaching this binding to root so it
        // can be found from the view.
        setRootTag(root);
        // Marks everything dirty and schedules a first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Guards dirtyFlags, which hasPendingBindings and executeBindings also read or write under
        // the same lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds no variables: every id is reported as set and the value is dropped.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are watched, so a field change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is copied into views; a pass only resets dirtyFlags to 0, which ends the pending
     * state that hasPendingBindings reports.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
