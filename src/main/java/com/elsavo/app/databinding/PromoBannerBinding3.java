/*
 * Binds a two-button promo banner layout. Nine slots (the root plus eight ids) are found once, and
 * seven child views go to the parent as typed fields. After construction a bind is pending;
 * executeBindings clears the flag, and invalidateAll sets it and asks for a rebind. With no
 * variables, a bind changes no view content.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class PromoBannerBinding3 extends com.elsavo.app.databinding.ImageTextCardBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerHtv, 1);
        sViewsWithIds.put(R.id.closeHiv, 2);
        sViewsWithIds.put(R.id.descriptionHtv, 3);
        sViewsWithIds.put(R.id.ctasCl, 4);
        sViewsWithIds.put(R.id.leftCl, 5);
        sViewsWithIds.put(R.id.leftHitv, 6);
        sViewsWithIds.put(R.id.rightCl, 7);
        sViewsWithIds.put(R.id.rightHitv, 8);
    }

    public PromoBannerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots are the root at slot 0 plus the eight ids from headerHtv to rightHitv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PromoBannerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: slot 2 (closeHiv) first, then 3
        // (descriptionHtv) and 1 (headerHtv), then the left and right containers with their icon
        // texts in slots 5 to 8. A layout edit that changes one of these views' types breaks the
        // matching cast.
        super(bindingComponent, root, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true from the start.
        invalidateAll();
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
    public final void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        public final boolean onFieldChange(int id, Object object, int fieldId) {
            return false;
        }
}
