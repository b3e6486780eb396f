/*
 * Binds a banner item whose root LinearLayoutCompat sits in slot 0 and whose RecyclerView is
 * id-mapped to slot 1. The constructor maps the tree, passes the list to the base class, tags the
 * root and marks the binding dirty. Pending state is one bit: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;

public final class ItemBannerBinding extends ItemBannerBaseBinding {

    public static final SparseIntArray viewIds;

    /**
     * The initial -1 reports pending work until the first execution.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot 1 is the index the private constructor casts to RecyclerView.
        sparseIntArray.put(R.id.banner_rv, 1);
    }

    public ItemBannerBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two slots are mapped, the root and banner_rv, with no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIds));
    }

    private ItemBannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (RecyclerView) objArr[1]);
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        // Stores this binding in the root view's tag.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind from data, so executing only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit and schedules a pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so every notice is unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and keeps no value.
        return true;
    }
}
