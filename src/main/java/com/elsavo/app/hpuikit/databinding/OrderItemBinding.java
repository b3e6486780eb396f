/*
 * Binds one order item row. mapBindings fills nine slots, and the constructor passes eight of them
 * to OrderItemBindingBase in that class's parameter order; it then resets the root tag and marks
 * the binding dirty. mDirtyFlags, read and written under the instance lock, is the only state.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class OrderItemBinding extends OrderItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.dismiss_cta_hpiv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.icon_hpmv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.heading_hitv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.subHeading_hitv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.tag_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.details_llc, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.cta_hpbtn, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.space1, 8);
    }

    public OrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the top mapped slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field trace: 0 rootLayout, 7 ctaButton, 6 detailsLayout, 1 iconImage
        // (dismiss_cta_hpiv), 3 titleText, 2 mediaView, 4 subtitleText, 5 tagText. Slots 3, 4 and
        // 5 are all HPIconTextView, so swapping them still compiles and runs but wires the wrong
        // text views; only a mismatched type fails a cast.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (MaterialButton) bindings[7],
                (LinearLayoutCompat) bindings[6], (HPImageView) bindings[1], (HPIconTextView) bindings[3],
                (HPMediaView) bindings[2], (HPIconTextView) bindings[4], (HPIconTextView) bindings[5]);
        // rootLayout is slot 0, the root view; its tag is cleared before setRootTag stores this
        // binding on root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // Observed-field changes are ignored, so only invalidateAll marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
