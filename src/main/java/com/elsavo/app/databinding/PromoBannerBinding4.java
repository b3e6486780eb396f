/*
 * Binds a layout of eighteen id'd views to the fields of PromoCarouselBinding; they include eight
 * Guidelines, image and text views, and a ViewFlipper. mapBindings fills a nineteen-slot array
 * whose slot 0 is the root LinearLayoutCompat. The private constructor casts seventeen of the
 * mapped slots into the base constructor's order and type-checks inner_container_cl. It then
 * clears the root's layout tag and stores this binding on the root. No variables are bound, so
 * executeBindings only zeroes the dirty flag that invalidateAll sets to 1.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class PromoBannerBinding4 extends PromoCarouselBinding {
    /**
     * Slots 1 to 18; each guideline pair is listed top then start, but the constructor passes
     * start before top.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at construction; hasPendingBindings reports pending until a pass zeroes the
     * flag.
     */
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.application.services.partner.R.id.container_cl, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.bg_image_hpiv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.inner_container_cl, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.dismiss_icon_guideline_top, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.dismiss_icon_guideline_start, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.dismiss_icon_hpiv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.cta_guideline_top, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.cta_guideline_start, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.cta_llc, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.cta_hitv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.cta_image_hpiv, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.delivery_time_line_guideline_top, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.delivery_time_line_guideline_start, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.delivery_time_line_hitv, 14);
        sViewsWithIds.put(com.application.services.partner.R.id.view_flipper_guideline_top, 15);
        sViewsWithIds.put(com.application.services.partner.R.id.view_flipper_guideline_start, 16);
        sViewsWithIds.put(com.application.services.partner.R.id.text_view_flipper_cl, 17);
        sViewsWithIds.put(com.application.services.partner.R.id.text_vf, 18);
    }

    public PromoBannerBinding4(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private PromoBannerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the CTA group goes cta_guideline_start (8), cta_guideline_top (7), cta_hitv
        // (10), cta_image_hpiv (11), cta_llc (9). A wrong view type at any slot throws
        // ClassCastException here.
        super(bindingComponent, root, (HPImageView) bindings[2], (ConstraintLayout) bindings[1], (Guideline) bindings[8], (Guideline) bindings[7], (HPIconTextView) bindings[10], (HPImageView) bindings[11], (LinearLayoutCompat) bindings[9], (Guideline) bindings[13], (Guideline) bindings[12], (HPIconTextView) bindings[14], (Guideline) bindings[5], (Guideline) bindings[4], (HPImageView) bindings[6], (ViewFlipper) bindings[18], (ConstraintLayout) bindings[17], (Guideline) bindings[16], (Guideline) bindings[15]);
        // Views without a field in the base binding are still type-checked.
        ConstraintLayout innerContainerCl = (ConstraintLayout) bindings[3];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding on the root view once its layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled; nothing is kept.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
