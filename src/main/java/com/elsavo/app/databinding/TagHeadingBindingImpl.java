/*
 * Binds a tag-and-heading card. Six ids map to slots 1–6, and mapBindings fills a seven-slot array
 * with the MaterialCardView root at 0. The private constructor passes slots 4, 6, 5, 3, 2 to
 * IconListBinding2 in that order. There are no variables or observed fields, so the dirty flag
 * only marks whether a rebind is pending.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class TagHeadingBindingImpl extends IconListBinding2 {

    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_space, 1);
        sViewsWithIds.put(R.id.tag_llc, 2);
        sViewsWithIds.put(R.id.tag_hitv, 3);
        sViewsWithIds.put(R.id.heading_hitv, 4);
        sViewsWithIds.put(R.id.sub_heading_hitv, 5);
        sViewsWithIds.put(R.id.right_arrow_hpiv, 6);
    }

    public TagHeadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the card root at 0 and the six ids at 1–6; an id missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TagHeadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        );
        // The top space is only type-checked, it is not bound.
        android.widget.Space topSpace = (android.widget.Space) bindings[1];
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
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
        // Resets the flag under the same lock as invalidateAll, so a concurrent invalidate either
        // comes before this reset or leaves the flag at 1 afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
