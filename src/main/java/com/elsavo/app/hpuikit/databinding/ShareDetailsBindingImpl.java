/*
 * Builds an AbstractShareDetailsBinding from an inflated share-details tree. Six ids map to slots
 * 1 to 6 and the root fills slot 0. The private constructor passes five views to the parent,
 * clears the root's tag, stores this binding on the root and marks it dirty. No variables or
 * observed fields exist, so executeBindings only resets the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

public final class ShareDetailsBindingImpl extends AbstractShareDetailsBinding {

    public static final @Nullable SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dismiss_cta_hpiv, 1);
        sViewsWithIds.put(R.id.header_hitv, 2);
        sViewsWithIds.put(R.id.header_separator, 3);
        sViewsWithIds.put(R.id.details_rv, 4);
        sViewsWithIds.put(R.id.share_cta_mbtn, 5);
        sViewsWithIds.put(R.id.space1, 6);
    }

    public ShareDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ShareDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, dismiss_cta_hpiv (1) becomes dismissButton and share_cta_mbtn (5) becomes
        // shareButton. A layout view of a different class at one of these ids throws
        // ClassCastException during construction.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // rootLayout is the slot-0 view set by super. Clearing its tag removes the marker that
        // mapBindings read.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Field initializers have run by now, so this sets the flag to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag. Setting it marks one pending rebind.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared. Any id is answered true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings returns false. The views are left untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
