/*
 * Binds a popup banner layout whose root is a ConstraintLayout, and passes six views, including
 * the root, to TextPairBinding. The id table assigns twelve slots. The private constructor picks
 * the six slots it needs and casts them. mDirtyFlags is set by invalidateAll and cleared by
 * executeBindings, and neither step writes to a view.
 */
package com.elsavo.app.databinding;

import com.application.services.partner.R;

public final class PopupBannerBindingImpl extends TextPairBinding {

    /**
     * Assigns slots 1 to 12. Slots 1, 3, 4, 6, 9, 11 and 12 are mapped by mapBindings, but no
     * superclass field receives them.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentCl, 1);
        sViewsWithIds.put(R.id.popupCl, 2);
        sViewsWithIds.put(R.id.backgroundMcv, 3);
        sViewsWithIds.put(R.id.backgroundMediaHmv, 4);
        sViewsWithIds.put(R.id.headerHmv, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.descriptionHtv, 7);
        sViewsWithIds.put(R.id.subDescriptionHtv, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.dismiss_cta_hitv, 10);
        sViewsWithIds.put(R.id.crossHiv, 11);
        sViewsWithIds.put(R.id.backgroundLav, 12);
    }
    public long mDirtyFlags = -1L;
    public PopupBannerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 13 slots: the root plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PopupBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0, the root, goes in last as footerLayout, and slot 7 goes first. The casts require
        // HPTextView, HPMediaView and ConstraintLayout at those slots.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // footerLayout is the root from slot 0. Its tag is cleared here so setRootTag can attach
        // this binding to it.
        this.footerLayout.setTag(null);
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
