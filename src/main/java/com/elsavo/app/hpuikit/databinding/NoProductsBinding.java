/*
 * Binds the empty-products layout to TwoTextBinding, which keeps only the subtitle and the button.
 * The layout is a NestedScrollView holding an image, a title, a subtitle and a refresh button.
 * Construction maps five slots, clears the root's tag, registers this binding on the root and
 * requests a rebind. With no variables, executeBindings only resets the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class NoProductsBinding extends TwoTextBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_products_hiv, 1);
        sViewsWithIds.put(R.id.no_products_title, 2);
        sViewsWithIds.put(R.id.no_products_sub_title, 3);
        sViewsWithIds.put(R.id.refresh_button, 4);
    }

    public NoProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in slot 0, then no_products_hiv, no_products_title,
        // no_products_sub_title and refresh_button in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NoProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes subtitleText and slot 4 becomes refreshButton; the image and title in
        // slots 1 and 2 get no field.
        super(bindingComponent, root,  (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            ,  (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
