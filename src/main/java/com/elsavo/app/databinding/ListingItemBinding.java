/*
 * Binds a listing row whose LinearLayoutCompat root holds a top container with an info image,
 * label, subtitle and right icon, plus a separator and a nested list. It binds no variables.
 * mapBindings gathers eight slots, the private constructor hands seven of them to the base class,
 * and the flag methods record whether a queued rebind has run.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class ListingItemBinding extends ListingItemBindingBase  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 7 in table order; the root keeps slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.iv_info, 2);
        sViewsWithIds.put(R.id.label_tv, 3);
        sViewsWithIds.put(R.id.subtitle_tv, 4);
        sViewsWithIds.put(R.id.right_icon, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.listing_rv, 7);
    }

    public long mDirtyFlags;

    private ListingItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The root from slot 0 becomes container, the top container from slot 1 goes last, and the
        // RecyclerView from slot 7 is third.
        super(dataBindingComponent, view, (ZRoundedImageView) objArr[2], (StaticTextView) objArr[3], (RecyclerView) objArr[7], (ZIconFontTextView) objArr[5], (LinearLayoutCompat) objArr[0], (StaticTextView) objArr[4], (LinearLayout) objArr[1]);

        // container holds the root, so this clears the root's binding tag.
        container.setTag(null);
        setRootTag(view);

        mDirtyFlags = -1;
        invalidateAll();
    }

    public ListingItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // 8 is the root plus seven ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind runs later, so hasPendingBindings stays true until then.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
