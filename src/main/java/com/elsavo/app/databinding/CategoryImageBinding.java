/*
 * Binds a layout holding a rounded image and a text view inside a ConstraintLayout. The public
 * constructor collects the root's views into a slot array, and the private one casts each slot
 * into the matching base-class field. No variables or observable fields are bound, so a rebind
 * only clears the dirty flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class CategoryImageBinding extends AdapterItemHpFilterCategoryBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_hpiv, 1);
        sViewsWithIds.put(R.id.text_hitv, 2);
    }

    public CategoryImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers slot 0, read below as the container, plus the two mapped ids in
        // slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CategoryImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order; a view
        // whose class differs from its cast fails here with ClassCastException.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPRoundedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            );
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to a single bit; the flag stays nonzero until
                // executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
