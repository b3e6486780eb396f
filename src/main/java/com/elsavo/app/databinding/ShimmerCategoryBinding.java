/*
 * Concrete binding for a category screen with a content area, a category list and a shimmer
 * placeholder, passed to the ShimmerRecyclerBinding constructor. mapBindings fills a 12-slot array
 * from tagged views and ids. The constructor then clears the tags on the root and a LinearLayout,
 * binds each HeaderBinding include it finds, registers itself on the root and schedules a pass
 * that only clears the dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.application.services.partner.databinding.HeaderBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerCategoryBinding extends ShimmerRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 8 because slots 0 to 7 hold the root, the LinearLayout and six header
        // includes, which are found by tag rather than id.
        sViewsWithIds.put(R.id.content_cl, 8);
        sViewsWithIds.put(R.id.cat_rv, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.shimmer_sfl, 11);
    }

    public long mDirtyFlags = -1L;

    public ShimmerCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: 0 to 7 by tag, 8 to 11 by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ShimmerCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[9]
                , (ConstraintLayout) bindings[8]
                , (ShimmerFrameLayout) bindings[11]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // bind the included header placeholders that are present in the layout
        if (bindings[2] != null) {
            HeaderBinding.bind((View) bindings[2]);
        }
        // Each slot is checked on its own, so a missing include does not stop later ones from
        // being bound.
        if (bindings[3] != null) {
            HeaderBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            HeaderBinding.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            HeaderBinding.bind((View) bindings[5]);
        }
        if (bindings[6] != null) {
            HeaderBinding.bind((View) bindings[6]);
        }
        if (bindings[7] != null) {
            HeaderBinding.bind((View) bindings[7]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
