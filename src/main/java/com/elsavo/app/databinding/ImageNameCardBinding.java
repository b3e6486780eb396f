/*
 * Binds an image-and-name card layout, a card view holding an image and a text view, to
 * ImageCardBinding2. The views are found once by id, the root's tag is cleared and replaced by the
 * binding, and invalidateAll marks the first rebind. With no variables or observed fields,
 * executeBindings only resets the dirty flag.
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

public final class ImageNameCardBinding extends ImageCardBinding2 {

    /**
     * Slot 1 is the card, slot 2 the image and slot 3 the name; slot 0 is the root, hence the size
     * of 4.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container_mcv, 1);
        sViewsWithIds.put(R.id.image_hpiv, 2);
        sViewsWithIds.put(R.id.name_hitv, 3);
    }

    public ImageNameCardBinding(DataBindingComponent paramDataBindingComponent,
            View paramView) {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private ImageNameCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
        // The root in slot 0 is not passed up: only slots 1 to 3 reach the superclass, in that
        // order.
        super(paramDataBindingComponent, paramView, (MaterialCardView) bindings[1], (HPImageView) bindings[2], (HPIconTextView) bindings[3]);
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
            // Returns false only after executeBindings has reset the flag to 0.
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
        // No fields are observed, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject) {
        return true;
    }
}
