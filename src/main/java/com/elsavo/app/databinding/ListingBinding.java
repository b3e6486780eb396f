/*
 * Binds a list section made of a label and a RecyclerView inside a LinearLayoutCompat root.
 * mapBindings fills three slots, the root at 0 and the two ids at 1 and 2, and all three go to the
 * base binding. The root is passed last because of the base parameter order. No variables are
 * declared, so the bind methods only manage the single pending flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ListingBinding extends ListSectionBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.label_tv, 1);
        ListingBinding.viewIdMap.put(R.id.listing_rv, 2);
    }
    
    public ListingBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, ListingBinding.viewIdMap));
    }

    private ListingBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ZTextView)mapBindings[1], (RecyclerView)mapBindings[2], (LinearLayoutCompat)mapBindings[0]);
        this.mDirtyFlags = -1L;
        // listContainer holds the slot 0 root, whose layout tag is cleared before setRootTag
        // attaches this binding to the view.
        this.listContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views, so clearing the flag is the whole bind.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
