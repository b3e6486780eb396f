/*
 * Wraps a product row layout but gives EmptyLayoutBinding no views at all. mapBindings still fills
 * five slots, but only slot 0, the root ConstraintLayout, is used, and only to clear its tag. The
 * dirty flag follows the usual cycle: set by invalidateAll, reported by hasPendingBindings, and
 * cleared by executeBindings.
 */
package com.elsavo.app.databinding;

import com.application.services.partner.R;

public final class ProductItemBindingImpl extends EmptyLayoutBinding {

    /**
     * Maps four ids to slots 1 to 4. None of those slots is read afterward.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_iv, 1);
        sViewsWithIds.put(R.id.quantity_htv, 2);
        sViewsWithIds.put(R.id.product_title_htv, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }
    public long mDirtyFlags = -1L;
    public ProductItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * The bindings array is read only at slot 0; the views in slots 1 to 4 are found and then
     * dropped.
     */
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
