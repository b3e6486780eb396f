/*
 * Binds an ad banner item with a video player, a banner image, top and bottom bars, a logo, a
 * volume icon, titles and a CTA. The constructor maps twelve slots by the ids in sViewIndexes. It
 * passes every slot, the root included, to VideoPlayerBinding in that class's parameter order.
 * There are no variables, so rebinding only moves mDirtyFlags from 1 to 0.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.video.MasterExoPlayer;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class AdapterItemHpAdBannerBinding extends VideoPlayerBinding {

    public static final SparseIntArray sViewIndexes = new SparseIntArray();

    static {
        // Slots 1 to 11 are each read exactly once by the constructor. An id added here needs a
        // matching cast there and a larger count.
        sViewIndexes.put(com.application.services.partner.R.id.banner_mcv, 1);
        sViewIndexes.put(com.application.services.partner.R.id.listing_video_mep, 2);
        sViewIndexes.put(com.application.services.partner.R.id.banner_iv, 3);
        sViewIndexes.put(com.application.services.partner.R.id.play_hiv, 4);
        sViewIndexes.put(com.application.services.partner.R.id.ll_top, 5);
        sViewIndexes.put(com.application.services.partner.R.id.iv_logo, 6);
        sViewIndexes.put(com.application.services.partner.R.id.iv_volume, 7);
        sViewIndexes.put(com.application.services.partner.R.id.ll_bottom, 8);
        sViewIndexes.put(com.application.services.partner.R.id.tv_title, 9);
        sViewIndexes.put(com.application.services.partner.R.id.tv_subtitle, 10);
        sViewIndexes.put(com.application.services.partner.R.id.hitv_cta, 11);
    }

    public long mDirtyFlags;

    public AdapterItemHpAdBannerBinding(DataBindingComponent bindingComponent, View view) {
        // Twelve slots cover the root plus the eleven mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, sViewIndexes));
    }

    private AdapterItemHpAdBannerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Argument order is the superclass's, not the slot order. banner_iv from slot 3 comes
        // first, banner_mcv from slot 1 second, and the MasterExoPlayer from slot 2 seventh.
        super(
                bindingComponent,
                view,
                (ZRoundedImageView) objects[3],
                (MaterialCardView) objects[1],
                (ConstraintLayout) objects[0],
                (HPIconTextView) objects[11],
                (ZRoundedImageView) objects[6],
                (AppCompatImageView) objects[7],
                (MasterExoPlayer) objects[2],
                (LinearLayout) objects[8],
                (LinearLayout) objects[5],
                (HPImageView) objects[4],
                (ZTextView) objects[10],
                (ZTextView) objects[9]
        );
        mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = ((ConstraintLayout) objects[0]);
        // Clears the root's layout tag so that setRootTag can store this binding there.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requests the rebind after releasing the lock on mDirtyFlags.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
