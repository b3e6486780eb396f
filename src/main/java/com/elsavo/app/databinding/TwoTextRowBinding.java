/*
 * Binds a ConstraintLayout-rooted row of three HPIconTextView views for TripleIconBinding. Three
 * ids fill slots 1 to 3 of a four-slot array from mapBindings, and the constructor passes the root
 * and the three text views on. invalidateAll and executeBindings only set and clear dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class TwoTextRowBinding extends TripleIconBinding {

    /**
     * Slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(com.application.services.partner.R.id.lefttext_hitv, 1);
        VIEW_IDS.put(com.application.services.partner.R.id.righttext_hitv, 2);
        VIEW_IDS.put(com.application.services.partner.R.id.righttext_2_hitv, 3);
    }

    /**
     * Starts at -1; any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1;

    public TwoTextRowBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three ids.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // Receives the views found under root, indexed as in VIEW_IDS
    private TwoTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The right texts go in slot order 3 then 2, so righttext_2_hitv comes before
        // righttext_hitv in the base arguments. All three text views share a type, so this order
        // alone decides which base field gets which view.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (HPIconTextView) bindings[1],
                (HPIconTextView) bindings[3],
                (HPIconTextView) bindings[2]);
        // rootLayout is an inherited field; clearing its tag comes before setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // First bind pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs.
     */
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
     * No variables; returns true for any id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets dirtyFlags.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
