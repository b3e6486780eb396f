/*
 * Binds a layout whose root is a ConstraintLayout for DualViewBinding. mapBindings fills a
 * four-slot array using the three ids in VIEW_IDS, and the private constructor hands the content
 * layout and the shimmer frame on to the base class. With no variables or observed fields, binding
 * work reduces to setting and clearing a dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FilterShimmerBinding extends DualViewBinding {

    /**
     * Ids map to slots 1 to 3; slot 0 holds the tagged root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(com.application.services.partner.R.id.content_cl, 1);
        VIEW_IDS.put(com.application.services.partner.R.id.filter_cat_rv, 2);
        VIEW_IDS.put(com.application.services.partner.R.id.shimmer_sfl, 3);
    }

    /**
     * Any nonzero value means a rebind is pending; -1 holds until the constructor's invalidateAll
     * replaces it with 1.
     */
    public long dirtyFlags = -1;

    public FilterShimmerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: one for the root and three for the mapped ids.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // Receives the views found under root, indexed as in VIEW_IDS
    private FilterShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (content_cl) and slot 3 (shimmer_sfl) are passed in the base constructor's order;
        // a view of another type at either id fails its cast.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[1],
                (ShimmerFrameLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Follows the clearing of the root tag, then registers this binding on root.
        setRootTag(root);
        // Sets dirtyFlags to 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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

    /**
     * Returns true for every id without keeping the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes dirtyFlags, under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
