/*
 * Binds an app-update dialog layout to the fields of ProgressCardBinding. The public constructor
 * walks the root view with mapBindings to fill a 13-slot array, and the private constructor casts
 * each slot into a superclass field. The only state is the mDirtyFlags dirty flag. invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without writing any view, because no variables or observable fields are bound.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

public final class AppUpdateDialogBindingImpl extends ProgressCardBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Ids fill slots 1 to 12, and slot
     * 0 is left for the root view, which the private constructor casts to ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.content_cl, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.logo_iv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.cross_iv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.app_update_title_hitv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.app_update_sub_title_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.app_update_start_download_cl, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.app_update_start_download_hitv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.app_update_close_hitv, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.progress_bar, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.app_update_install_cl, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.app_update_install_hitv, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.shimmer_sfl, 12);
    }

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 1.
     * Only zero versus non-zero is ever tested.
     */
    public long mDirtyFlags = -1L;

    public AppUpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest slot (12), so the array holds the root plus every id in
        // sViewsWithIds. No included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private AppUpdateDialogBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 8
        // (app_update_close_hitv) goes first and slot 1 (content_cl) goes eighth. Swapping two
        // arguments hands the wrong view to a field, or fails the cast when the layout is bound.
        super(bindingComponent, root
                , (HPIconTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (HPIconTextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (HPIconTextView) bindings[7]
                , (HPIconTextView) bindings[5]
                , (HPIconTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (HPImageView) bindings[3]
                , (HPRoundedImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[9]
                , (ShimmerFrameLayout) bindings[12]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);

        // Leaves the flag non-zero and queues the first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The lock pairs with hasPendingBindings and executeBindings, which read and clear the
            // same field.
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
        // Accepts any variable id, stores nothing and returns true for all.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag. No view is written because nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
