/*
 * Wraps one inflated layout as an androidx data binding with no variables and no observed fields.
 * The public constructor collects the root and eight id-tagged views into an array, and the
 * private one hands eight of them to the parent class. It then tags the root with this binding and
 * marks it dirty. A rebind only clears the dirty flags.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class BannerBinding extends BannerBaseBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the ids
     * take slots 1 to 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.banner_mcv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.header_ll, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.header_text_bg_ll, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.header_hitv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.title_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.subtitle_hitv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.cta_hitv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.media_hpmv, 8);
    }

    public BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots means the root plus the eight ids above. A view whose id is not found leaves
        // its slot null, so the matching parent field is null too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position to the parent constructor, not by slot order. Slot 2
        // (header_ll) is found but not passed on. Each cast must match the inflated view's real
        // type or construction throws ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            );
        // Clears the root's tag so it no longer carries the binding tag once its slot has been
        // read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, which is enough because
                // there is only one thing to rebind.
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
        // Accepts any variable id and ignores the value. Callers therefore always get true, even
        // for ids this layout does not declare.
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
            // No views are updated here, so clearing the flags is the whole rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the parent constructor returns, so the all-ones value holds only
     * until the constructor's invalidateAll sets it to 0x1L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
