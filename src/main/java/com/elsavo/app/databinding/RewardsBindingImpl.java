/*
 * Wraps a rewards screen with sixteen id-mapped views: background images, header texts, a
 * know-more control, a rewards RecyclerView, a wallet section with its media view and offer texts,
 * a shimmer layout and a title view. Fourteen of them go to ShimmerMediaListBinding, while the
 * wallet section layout and the title view are only cast to locals. The root ConstraintLayout has
 * its tag cleared, the binding is tagged on it and marked dirty, and executeBindings only clears
 * dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class RewardsBindingImpl extends ShimmerMediaListBinding {

    public static final SparseIntArray viewIdIndices;
    /**
     * Starts at -1 so hasPendingBindings reports true until executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndices = sparseintarray;
        // Ids use the fully qualified R class; the index given for each id becomes its slot in the
        // mapped array.
        sparseintarray.put(com.application.services.partner.R.id.bg_hiv, 1);
        viewIdIndices.put(com.application.services.partner.R.id.background_ll, 2);
        viewIdIndices.put(com.application.services.partner.R.id.top_bg_image_hpiv, 3);
        viewIdIndices.put(com.application.services.partner.R.id.header_hitv, 4);
        viewIdIndices.put(com.application.services.partner.R.id.sub_header_hitv, 5);
        viewIdIndices.put(com.application.services.partner.R.id.know_more_cta, 6);
        viewIdIndices.put(com.application.services.partner.R.id.right_hpiv, 7);
        viewIdIndices.put(com.application.services.partner.R.id.bottom_bg_image_hpiv, 8);
        viewIdIndices.put(com.application.services.partner.R.id.rewards_rv, 9);
        viewIdIndices.put(com.application.services.partner.R.id.wallet_section_cl, 10);
        viewIdIndices.put(com.application.services.partner.R.id.wallet_hpmv, 11);
        viewIdIndices.put(com.application.services.partner.R.id.offer_hitv, 12);
        viewIdIndices.put(com.application.services.partner.R.id.offer_cta_ll, 13);
        viewIdIndices.put(com.application.services.partner.R.id.offer_cta_hitv, 14);
        viewIdIndices.put(com.application.services.partner.R.id.shimmer_sfl, 15);
        viewIdIndices.put(com.application.services.partner.R.id.title_v, 16);
    }

    public RewardsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seventeen slots: the root at 0 plus the sixteen ids at 1 to 16. The size must stay one
        // above the largest index.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 17, null, viewIdIndices));
    }

    private RewardsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] view2) {
        // Slots are passed in the parent's parameter order, not slot order. For example, slot 2
        // (background_ll) comes first and slot 11 (wallet_hpmv) comes last.
        super(dataBindingComponent, view, (LinearLayout) view2[2], (HPImageView) view2[1], (HPImageView) view2[8], (HPIconTextView) view2[4], (HPIconTextView) view2[6], (HPIconTextView) view2[14], (LinearLayout) view2[13], (HPIconTextView) view2[12], (RecyclerView) view2[9], (HPImageView) view2[7], (ShimmerFrameLayout) view2[15], (HPIconTextView) view2[5], (HPImageView) view2[3], (HPMediaView) view2[11]);
        View titleV = (View) view2[16];
        ConstraintLayout walletSectionCl = (ConstraintLayout) view2[10];
        // Slot 0 is the root and is absent from viewIdIndices; its tag is cleared before
        // setRootTag stores this binding on it.
        ConstraintLayout rewardsRewamp = (ConstraintLayout) view2[0];
        rewardsRewamp.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (RewardsBindingImpl.this) {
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
        requestRebind();
    }

    @Override
    public final boolean setVariable(int key, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty.
        return false;
    }
}
