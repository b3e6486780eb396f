/*
 * Binds a card that holds media, a text view, a progress bar and a second media view. The id table
 * maps five ids to slots 1–5, and mapBindings collects them with the root ConstraintLayout at slot
 * 0. The private constructor passes them to MediaCardBinding3. Construction leaves one pending
 * rebind, which executeBindings clears without touching views.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class MediaProgressCardBindingImpl extends MediaCardBinding3  {

    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_mcv, 1);
        sViewsWithIds.put(R.id.media_hpmv, 2);
        sViewsWithIds.put(R.id.text_hitv, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.progress_bar_media_hpmv, 5);
    }

    public MediaProgressCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus indices 1–5; an id the layout lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MediaProgressCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots in the order 0, 2, 1, 4, 5, 3, so its parameter list, not the
        // slot numbers, decides which field each view lands in.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            );
        // Clears the tag on the base's rootLayout field before the binding is stored on root.
        this.rootLayout.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
