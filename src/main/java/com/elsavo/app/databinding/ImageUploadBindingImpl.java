/*
 * Wraps an image-upload layout with a ConstraintLayout root and eight id-mapped children, five of
 * which go to RoundedImageCardBinding. The public constructor fills a nine-slot array by id. The
 * private one hands the chosen slots to the parent in the parent's own order, casts the other
 * three to locals only, clears the root's tag, tags the binding on the root and marks it dirty. No
 * data is bound, so executeBindings only resets dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

public final class ImageUploadBindingImpl extends RoundedImageCardBinding {

    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndices = sparseintarray;
        sparseintarray.put(R.id.headerCl, 1);
        viewIdIndices.put(R.id.showPictureCL, 2);
        viewIdIndices.put(R.id.showPictureMcv, 3);
        viewIdIndices.put(R.id.productIv, 4);
        viewIdIndices.put(R.id.crossIv, 5);
        viewIdIndices.put(R.id.choosePictureCl, 6);
        viewIdIndices.put(R.id.cameraHiv, 7);
        viewIdIndices.put(R.id.addPhotoOrVideoLabelHitv, 8);
    }

    public ImageUploadBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots hold the root at 0 and the ids mapped to 1 through 8.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 9, null, viewIdIndices));
    }

    private ImageUploadBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] view2) {
        // The parent takes choosePictureCl, crossIv, productIv, showPictureCL and showPictureMcv,
        // which reads slots 6, 5, 4, 2 and 3 rather than going in slot order.
        super(dataBindingComponent, view, (ConstraintLayout) view2[6], (HPImageView) view2[5], (HPRoundedImageView) view2[4], (ConstraintLayout) view2[2], (MaterialCardView) view2[3]);
        HPIconTextView addPhotoOrVideoLabelHitv = (HPIconTextView) view2[8];
        HPImageView cameraHiv = (HPImageView) view2[7];
        ConstraintLayout headerCl = (ConstraintLayout) view2[1];
        ((ConstraintLayout) view2[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (ImageUploadBindingImpl.this) {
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
        // requestRebind runs after the lock is released and schedules a later executeBindings
        // rather than binding here.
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
