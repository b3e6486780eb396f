/*
 * Finds the views of a layout with a title, an icon, a divider line and a products list through
 * VIEW_ID_MAP, and hands them to its base constructor with the component last. No variables are
 * bound: setVariable accepts any id without storing it, and executeBindings just clears the dirty
 * state that invalidateAll set.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class CategoryProductsBinding extends CategoryListBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.category_hitv, 1);
        VIEW_ID_MAP.put(R.id.icon_hiv, 2);
        VIEW_ID_MAP.put(R.id.view_line, 3);
        VIEW_ID_MAP.put(R.id.products_rv, 4);
    }

    public CategoryProductsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 for the root and 1 to 4 from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private CategoryProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (View) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4],
                (HPIconTextView) bindings[1], (HPImageView) bindings[2], bindingComponent);
        // Runs after super returns, so the base's container field is already assigned. Its view
        // tag is cleared, and setRootTag then stores this binding on root for later lookup.
        container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
