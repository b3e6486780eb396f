/*
 * Concrete binding for the announcement layout. mapBindings sorts the inflated tree into a
 * six-slot array, with the root in slot 0 and each id from VIEW_INDICES in its own slot. The
 * private constructor passes slots 1 to 5 to the base fields. No data is bound, so the dirty flag
 * only marks a pending rebind.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class AnnouncementBindingImpl extends AnnouncementBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.announcement_container, 1);
        VIEW_INDICES.put(R.id.left_hiv, 2);
        VIEW_INDICES.put(R.id.right_hiv, 3);
        VIEW_INDICES.put(R.id.header_hitv, 4);
        VIEW_INDICES.put(R.id.message_hitv, 5);
    }

    /**
     * -1 sets every bit, so a rebind reads as pending from the start; invalidateAll then sets it
     * to 1, and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1;
    public AnnouncementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_INDICES));
    }
    private AnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: headerText is slot 4 and leftIcon is slot 2, so any
        // change to VIEW_INDICES has to be matched in these casts.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (HPIconTextView) bindings[4]
            , (HPImageView) bindings[2]
            , (HPIconTextView) bindings[5]
            , (HPImageView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clearing under the same lock as invalidateAll makes hasPendingBindings return false
        // until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
