/*
 * Concrete binding for a header made of a media view and three icon texts, built on
 * MediaActionBinding. mapBindings fills a five-slot array from the id table. The four child views
 * go to the superclass, and the root constraint layout is only untagged. With no variables, the
 * only state is a dirty flag that invalidateAll sets and executeBindings clears, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class OrderHeaderBinding extends MediaActionBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.header_hmv, 1);
        sViewsWithIds.put(R.id.header_hitv, 2);
        sViewsWithIds.put(R.id.order_hitv, 3);
        sViewsWithIds.put(R.id.sub_header_hitv, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public OrderHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private OrderHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The superclass takes the views in its own order, so slot 2 (header_hitv) comes before
        // slot 1 (header_hmv), followed by slots 3 and 4. Each cast must match the view type in
        // the layout, or construction throws ClassCastException.
        super(dataBindingComponent, view, (HPIconTextView) mapBindings[2], (HPMediaView) mapBindings[1], (HPIconTextView) mapBindings[3], (HPIconTextView) mapBindings[4]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
