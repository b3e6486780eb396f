/*
 * Binds a layout of eight id'd views to the fields of AvatarCardBinding: background and header
 * images, header and sub-header text, and positive and negative CTA views. mapBindings fills a
 * nine-slot array with the root at slot 0. The private constructor casts the slots into the base
 * constructor's order, and the root is then tagged with this binding. There are no variables, so
 * executeBindings only clears the flag that invalidateAll sets.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class DialogBinding extends AvatarCardBinding {
    /**
     * Slots 1 to 8 in the order below; separator_barrier at slot 3 has no base field.
     */
    public static final SparseIntArray sViewsWithIds;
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
        sparseIntArray.put(com.application.services.partner.R.id.bg_image_hpiv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.header_image_hpiv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.separator_barrier, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.header_hitv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.sub_header_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.positive_cta_hitv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.negative_cta_llc, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.negative_cta_hitv, 8);
    }

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout (slot 0) is passed second, and the rest follow the base's
        // parameter order; for example, negative_cta_hitv (slot 8) comes before negative_cta_llc
        // (slot 7, a FrameLayout).
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0], (HPIconTextView) bindings[4], (HPImageView) bindings[2], (HPIconTextView) bindings[8], (FrameLayout) bindings[7], (HPIconTextView) bindings[6], (HPIconTextView) bindings[5]);
        // Views without a field in the base binding are still type-checked.
        Barrier separatorBarrier = (Barrier) bindings[3];
        // The base's rootLayout field is read here, after super has run; clearing its layout tag
        // comes before setRootTag.
        this.rootLayout.setTag(null);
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
        // Any variable id is reported as handled; nothing is stored and no rebind is requested.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
