/*
 * Holds the views of a banner layout, an image and two text views, and runs the data-binding
 * lifecycle for it with no variables to bind. The public constructor has mapBindings walk the
 * inflated tree into a four-slot array. The private constructor hands those slots to the base
 * class. The flag methods only track whether a queued rebind has run yet.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class BannerHeadingBinding extends BannerHeadingBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array from mapBindings; slot 0 is kept for the root
        // layout, so the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_iv, 1);
        sViewsWithIds.put(R.id.heading_hitv, 2);
        sViewsWithIds.put(R.id.sub_heading_hitv, 3);
    }

    public long mDirtyFlags;

    private BannerHeadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed by position, so they must match the base constructor: image from 1,
        // heading from 2, sub-heading from 3.
        super(dataBindingComponent, view, (HPRoundedImageView) objArr[1], (ZTextView) objArr[2], (ZTextView) objArr[3]);

        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);

        // The -1 (all bits set) is replaced by 1 in invalidateAll right after, so a new binding
        // reports a pending rebind until executeBindings runs.
        mDirtyFlags = -1;
        invalidateAll();
    }

    public BannerHeadingBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 is the slot count: the root plus the three ids above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so a rebind only clears the flags, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Check if any pending bindings exist
    // Returns true if it does, false if none exists
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) == (0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }
}
