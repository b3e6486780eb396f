/*
 * Binds the rating view. mapBindings fills seven slots, and the private constructor hands slots 2,
 * 4, 3, 5 and 6 to AbstractMediaInfoBinding, clears the tag on the root ConstraintLayout at slot 0
 * and marks the binding dirty. The only state is the mDirtyFlags field, guarded by the instance
 * lock.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class RatingBinding extends AbstractMediaInfoBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.rating_hsv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.cl_rating, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.rating_container, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.rating_cl, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.rating_hmv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.rating_tv, 6);
    }

    public RatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 (cl_rating) and 4 (rating_cl) are both ConstraintLayout, so the casts cannot
        // catch them being passed in the wrong order; their position in this call alone decides
        // which superclass parameter each one fills.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[4],
                (LinearLayout) bindings[3], (HPMediaView) bindings[5], (HPTextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root has no field here, so it was untagged through the array cast above before
        // setRootTag stores this binding on root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No bound variables exist, so a pass only marks the binding clean.
            this.mDirtyFlags = 0L;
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
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
