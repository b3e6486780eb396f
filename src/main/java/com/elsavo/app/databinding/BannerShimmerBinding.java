/*
 * Wires a shimmer banner layout to its base binding. The public constructor has mapBindings fill a
 * six-slot array using the id table, and the private constructor casts each slot to its view type
 * and hands it to the base. No variables or observable fields are bound, so a rebind only clears
 * the dirty flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class BannerShimmerBinding extends com.elsavo.app.databinding.ShimmerCardBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a layout view id to its slot in the bindings array. Slot 0 is left for
        // the root, so the highest slot here, 5, needs an array of size 6.
        sViewsWithIds.put(R.id.content_cl, 1);
        sViewsWithIds.put(R.id.banner_mcv, 2);
        sViewsWithIds.put(R.id.banner_iv, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.shimmer_sfl, 5);
    }

    public BannerShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BannerShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, which is why
        // banner_iv from slot 3 goes first. A cast that does not match the view's type throws
        // ClassCastException here.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll runs after this initializer
     * and lowers it to 1. executeBindings then clears it to 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
