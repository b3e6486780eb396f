/*
 * Binds a MaterialCardView layout with a background image and a foreground image above a header, a
 * sub-header and two action texts. mapBindings fills a 9-slot array, with the card root at index 0
 * and the VIEW_ID_MAP entries at 1 to 8. Six views go to the superclass, while the inner
 * ConstraintLayout and the barrier below the images are read but not kept. With no variables or
 * observed fields, the methods only track whether a rebind is pending.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class PromoCardBinding extends IconTextRowBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.content_cl, 1);
        VIEW_ID_MAP.put(R.id.header_bg_image_hpiv, 2);
        VIEW_ID_MAP.put(R.id.header_image_hpiv, 3);
        VIEW_ID_MAP.put(R.id.images_bottom_barrier, 4);
        VIEW_ID_MAP.put(R.id.header_hitv, 5);
        VIEW_ID_MAP.put(R.id.sub_header_hitv, 6);
        VIEW_ID_MAP.put(R.id.positive_cta_hitv, 7);
        VIEW_ID_MAP.put(R.id.negative_cta_hitv, 8);
    }

    public PromoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_ID_MAP));
    }

    private PromoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots 2, 5, 3, 8, 7 and 6 in that order, so negative_cta_hitv (8) is
        // passed before positive_cta_hitv (7).
        super(bindingComponent, root, (HPImageView) bindings[2], (HPIconTextView) bindings[5], (HPImageView) bindings[3], (HPIconTextView) bindings[8], (HPIconTextView) bindings[7], (HPIconTextView) bindings[6]);
        // Mapped views that the base binding does not keep
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        Barrier imagesBottomBarrier = (Barrier) bindings[4];
        this.dirtyFlags = -1;
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A rebind is pending only while the flag is nonzero, which lasts from invalidateAll
            // until executeBindings runs.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
