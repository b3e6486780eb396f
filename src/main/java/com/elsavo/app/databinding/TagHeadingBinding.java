/*
 * Binds a row layout with a tag container and text, heading, subheading, right arrow and bottom
 * separator. It maps eight slots once and passes six of them to the parent as typed fields. After
 * construction a bind is pending; invalidateAll sets the flag and schedules a rebind, and
 * executeBindings clears it. There are no variables or observable fields to bind.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class TagHeadingBinding extends com.elsavo.app.databinding.IconRowBinding3  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_space, 1);
        sViewsWithIds.put(R.id.tag_llc, 2);
        sViewsWithIds.put(R.id.tag_hitv, 3);
        sViewsWithIds.put(R.id.heading_hitv, 4);
        sViewsWithIds.put(R.id.sub_heading_hitv, 5);
        sViewsWithIds.put(R.id.right_arrow_hpiv, 6);
        sViewsWithIds.put(R.id.bottom_separator, 7);
    }

    public TagHeadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots are the root plus the seven ids from top_space to bottom_separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TagHeadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is cast only to View, so bottom_separator may be any view type, while
        // the other casts must match their exact classes. The slots go in the parent's order: 7,
        // 4, 6, 5, 3, 2.
        super(bindingComponent, root, (View) bindings[7], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3], (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings is true until the scheduled executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any id and stores nothing, since the layout declares no variables.
        return variableSet;
    }

        @Override
        public final boolean onFieldChange(int id, Object object, int fieldId) {
            return false;
        }
}
