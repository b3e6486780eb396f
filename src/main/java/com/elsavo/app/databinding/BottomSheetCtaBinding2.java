/*
 * Binds a bottom-sheet layout with eight identified views to the fields of DualActionBinding, and
 * binds no variables or observed data. The constructor finds the views once through the id table,
 * hands them to the superclass and marks the binding dirty. Each later executeBindings only clears
 * that dirty state.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class BottomSheetCtaBinding2 extends DualActionBinding {

    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is the root, so
     * the ids use slots 1 to 8 and mapBindings is asked for 9 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.transparent_top_view, 1);
        sViewsWithIds.put(R.id.cross_hiv, 2);
        sViewsWithIds.put(R.id.content_cl, 3);
        sViewsWithIds.put(R.id.heading_hitv, 4);
        sViewsWithIds.put(R.id.sub_heading_hitv, 5);
        sViewsWithIds.put(R.id.shop_hiv, 6);
        sViewsWithIds.put(R.id.secondary_cta_mb, 7);
        sViewsWithIds.put(R.id.primary_cta_mb, 8);
    }

    public BottomSheetCtaBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 9, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private BottomSheetCtaBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
        // Each cast must match the layout's view type. For example, slot 8 (primary_cta_mb) must
        // be a MaterialButton, or building the binding throws ClassCastException.
        super(paramDataBindingComponent, paramView, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3], (HPImageView) bindings[2], (HPIconTextView) bindings[4], (MaterialButton) bindings[8], (MaterialButton) bindings[7], (HPImageView) bindings[6], (HPIconTextView) bindings[5], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject) {
        return true;
    }
}
