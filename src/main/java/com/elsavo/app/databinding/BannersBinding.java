/*
 * Concrete binding for a banner list layout with no bindable variables. The constructor locates
 * eight view slots through the id table, passes the header texts, list, content layout and shimmer
 * to the parent, and marks itself dirty. Each later rebind only clears the flag, since no view
 * here depends on data.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class BannersBinding extends ShimmerListBinding {
    /**
     * Maps layout ids to slot indices in the array that mapBindings returns; the static block
     * fills it once, before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public BannersBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the slot count: index 0 for the tagged root plus the seven ids registered
        // below.
        this(bindingComponent, root, com.elsavo.app.databinding.BannersBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private BannersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPIconTextView) bindings[3], (RecyclerView) bindings[5], (ConstraintLayout) bindings[1], (HPIconTextView) bindings[2], (ShimmerFrameLayout) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first pass runs after construction.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.content_cl, 1);
        sViewsWithIds.put(R.id.header_hitv, 2);
        sViewsWithIds.put(R.id.banner_count_hitv, 3);
        sViewsWithIds.put(R.id.header_barrier, 4);
        sViewsWithIds.put(R.id.banners_rv, 5);
        sViewsWithIds.put(R.id.shimmer_sfl, 6);
        sViewsWithIds.put(R.id.title_v, 7);
    }
}
