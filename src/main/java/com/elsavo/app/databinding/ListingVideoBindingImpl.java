/*
 * Wraps a video listing layout: a banner card, a MasterExoPlayer, volume and fullscreen icons, a
 * banner image and a play icon, all found by id and handed to VideoPlayerBinding3 together with
 * the ConstraintLayout root. After mapping, the private constructor clears the tag of the
 * inherited contentLayout, tags this binding on the root and marks it dirty. executeBindings binds
 * nothing and only clears dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.video.MasterExoPlayer;

public final class ListingVideoBindingImpl extends VideoPlayerBinding3 {

    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndices = sparseintarray;
        sparseintarray.put(R.id.banner_mcv, 1);
        viewIdIndices.put(R.id.listing_video_mep, 2);
        viewIdIndices.put(R.id.iv_volume, 3);
        viewIdIndices.put(R.id.iv_fullscreen, 4);
        viewIdIndices.put(R.id.banner_iv, 5);
        viewIdIndices.put(R.id.play_hiv, 6);
    }

    public ListingVideoBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at 0 and banner_mcv through play_hiv at 1 to 6.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 7, null, viewIdIndices));
    }

    private ListingVideoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] view2) {
        // Slots go to the parent out of order (5, 1, 0, 4, 3, 2, 6), so the parent's parameter
        // order, not the id table, decides which view each argument is.
        super(dataBindingComponent, view, (HPImageView) view2[5], (MaterialCardView) view2[1], (ConstraintLayout) view2[0], (AppCompatImageView) view2[4], (AppCompatImageView) view2[3], (MasterExoPlayer) view2[2], (HPImageView) view2[6]);
        // contentLayout is set by the parent constructor, so this line has to come after super.
        contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (ListingVideoBindingImpl.this) {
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
        return false;
    }
}
