/*
 * Binds a label/value row, whose root is a LinearLayoutCompat, to DividerIconBinding fields: a
 * bottom separator, a label and a value. Four ids fill a 5-slot array. space1 is mapped but not
 * passed on. A dirty flag set by invalidateAll and cleared by executeBindings is the only state.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class ItemTitleValueBindingImpl extends DividerIconBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_hitv, 1);
        sViewsWithIds.put(R.id.value_hitv, 2);
        sViewsWithIds.put(R.id.space1, 3);
        sViewsWithIds.put(R.id.bottom_separator, 4);
    }

    public long mDirtyFlags = -1L;

    public ItemTitleValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTitleValueBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the separator (slot 4), then the label (slot 1), then the value (slot 2),
        // matching the superclass parameters.
        super(bindingComponent, root
                , (View) bindings[4]
                , (HPIconTextView) bindings[1]
                , (HPIconTextView) bindings[2]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
