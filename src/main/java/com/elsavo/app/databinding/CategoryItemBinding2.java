/*
 * Concrete binding for a one-view category item built on CartBindingBase. It maps the root and one
 * icon text but hands only the root constraint layout to the superclass. A single dirty flag
 * tracks pending work: invalidateAll sets it and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class CategoryItemBinding2 extends CartBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.category_item_hitv, 1);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public CategoryItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: index 0 is the root and index 1 is category_item_hitv, which is located but
        // not passed on. This superclass takes the view first and the component last.
        super(view, (ConstraintLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds)[0], dataBindingComponent);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
