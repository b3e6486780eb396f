/*
 * Binds a shimmer loading placeholder. The constructor walks the tree to find the root, the
 * shimmer container and eight placeholder views, but hands none of them to PlaceholderBinding2;
 * the root's tag is the only one it touches. The dirty flag is set at construction and cleared by
 * the next rebind, and no view values are applied.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;

public final class ShimmerPlaceholderBinding2 extends PlaceholderBinding2 {

    /**
     * Gives slots 1 to 9 for shimmer_sfl and v1 to v8. Slot 0 is the root, so there are 10 in
     * total.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_sfl, 1);
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.v2, 3);
        sViewsWithIds.put(R.id.v3, 4);
        sViewsWithIds.put(R.id.v4, 5);
        sViewsWithIds.put(R.id.v5, 6);
        sViewsWithIds.put(R.id.v6, 7);
        sViewsWithIds.put(R.id.v7, 8);
        sViewsWithIds.put(R.id.v8, 9);
    }

    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 0x1, and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public ShimmerPlaceholderBinding2(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ShimmerPlaceholderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the literal 0 follows root. The views located in slots 1 to 9 are stored nowhere,
        // so callers must find them through the root.
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so this write cannot interleave with the reset in executeBindings or the
                // read in hasPendingBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
