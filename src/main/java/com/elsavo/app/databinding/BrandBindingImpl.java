/*
 * Wraps a layout whose root LinearLayoutCompat holds one id-mapped HPRoundedImageView, which is
 * handed to RoundedImageBinding. The public constructor collects the views, and the private one
 * takes them by slot, clears the root's tag, stores the binding on the root and marks it dirty. No
 * values are bound, so executeBindings only resets dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

public final class BrandBindingImpl extends RoundedImageBinding {

    public static final SparseIntArray viewIdIndices;
    /**
     * Starts at -1, so a bind counts as pending even before invalidateAll sets it to 1;
     * executeBindings returns it to 0.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndices = sparseintarray;
        sparseintarray.put(R.id.brand_iv, 1);
    }

    public BrandBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots: index 0 is the root, and index 1 is brand_iv as set in viewIdIndices.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 2, null, viewIdIndices));
    }

    private BrandBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] view2) {
        super(dataBindingComponent, view, (HPRoundedImageView) view2[1]);
        LinearLayoutCompat loaderLl = (LinearLayoutCompat) view2[0];
        loaderLl.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Locks the same instance as the synchronized(this) blocks, so a reset and a check of
        // dirtyFlags cannot interleave.
        synchronized (BrandBindingImpl.this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int key, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
