/*
 * Binds a place-order sheet with a transparent top view, a close image, a content container, a
 * RecyclerView, a place-order view and a progress container. Seven ids map to slots 1–7, and
 * mapBindings fills an eight-slot array with the LinearLayoutCompat root at 0. The private
 * constructor hands the slots to PlaceOrderBinding. The dirty flag only marks a pending rebind,
 * which executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class PlaceOrderSheetBindingImpl extends PlaceOrderBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transparent_top_view, 1);
        sViewsWithIds.put(R.id.cross_hiv, 2);
        sViewsWithIds.put(R.id.content_cl, 3);
        sViewsWithIds.put(R.id.data_rv, 4);
        sViewsWithIds.put(R.id.hp_place_order_shadow, 5);
        sViewsWithIds.put(R.id.pay_bill_hppov, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    public PlaceOrderSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 for the root and 1–7 for the ids, so progress at 7 is the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PlaceOrderSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 0, 3, 2, 4, 6, 7, 1 in that order and skips slot 5, the shadow
        // view.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.elsavo.app.hpuikit.molecule.HPPlaceOrderView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[1]
            );
        // The shadow view is only type-checked, it is not bound.
        View shadowView = (android.view.View) bindings[5];
        // Reads the base's containerLayout field, which holds slot 0, then clears its tag.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass, which here only resets the flag to 0.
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
        // Any id returns true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
