/*
 * Binds the brands section layout. A static table gives each of six view ids a slot from 1 to 6.
 * The constructor maps the inflated tree into a seven-slot array and hands the RecyclerView,
 * content ConstraintLayout, header icon text view and shimmer frame to the superclass. The only
 * state kept here is dirtyFlags: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class BrandsSectionBinding
        extends ShimmerListBinding4 {

    /**
     * Maps a view id to its array slot, so mapBindings stores the view with id brands_rv at
     * bindings[4]; slot 0 is kept for the root.
     */
    public static final SparseIntArray viewIds;
    /**
     * Any nonzero value means a rebind is pending; starting at -1 makes a new binding count as
     * pending even before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.application.services.partner.R.id.content_cl, 1);
        viewIds.put(com.application.services.partner.R.id.header_hitv, 2);
        viewIds.put(com.application.services.partner.R.id.see_more_hitv, 3);
        viewIds.put(com.application.services.partner.R.id.brands_rv, 4);
        viewIds.put(com.application.services.partner.R.id.shimmer_sfl, 5);
        viewIds.put(com.application.services.partner.R.id.title_v, 6);
    }

    public BrandsSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 covers the root at slot 0 plus the six mapped ids; null means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Takes the views mapped once from the layout
    private BrandsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[4], (ConstraintLayout) bindings[1], (HPIconTextView) bindings[2], (ShimmerFrameLayout) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled but stores nothing, so setting a variable never
        // changes the views.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the same lock that hasPendingBindings uses means that method
            // returns false from now until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
