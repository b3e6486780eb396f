/*
 * Binds a banner heading layout: the static block maps nine layout ids to slots 1–9, the public
 * constructor has mapBindings collect those views into a ten-slot array, and the private
 * constructor hands typed slots to the ProductSummaryBinding constructor. The class declares no
 * variables and observes no fields, so mDirtyFlags only tracks whether a rebind is pending.
 * invalidateAll sets the flag to 1 and requests a rebind, and executeBindings sets it back to 0
 * without touching any view.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.application.services.partner.R;

public final class BannerHeadingBindingImpl extends ProductSummaryBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, so
     * hasPendingBindings reports true from construction until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_cl, 1);
        sViewsWithIds.put(R.id.background_hpiv, 2);
        sViewsWithIds.put(R.id.heading_guideline_start, 3);
        sViewsWithIds.put(R.id.heading_hitv, 4);
        sViewsWithIds.put(R.id.sub_heading_guideline_start, 5);
        sViewsWithIds.put(R.id.sub_heading_hitv, 6);
        sViewsWithIds.put(R.id.sub_heading_2_guideline_start, 7);
        sViewsWithIds.put(R.id.subtext_hitv, 8);
        sViewsWithIds.put(R.id.dismissHpiv, 9);
    }

    public BannerHeadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root view and slots 1–9 hold the mapped ids, so a size of 10 covers
        // index 9, the highest slot; an id missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private BannerHeadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[8]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be found from that view later.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id while storing nothing, because this class has no variable
        // fields to fill.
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
            mDirtyFlags = 0;
        }
    }
}
