/*
 * Binds a horizontal product section: header and sub-header text, a media view, see-all text, a
 * frequently-bought header, a product RecyclerView, a separator, spacing views and a shimmer
 * layout. The public constructor maps the root's views into fifteen slots, and the private one
 * casts them into the base-class fields. After that the root's tag is cleared, the binding is
 * tagged on the root and marked dirty. No variables or observable fields are bound.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class ProductsShimmerBinding extends HorizontalProductsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indexes 1 to 14 in the mapBindings array; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(com.application.services.partner.R.id.content_cl, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.header_cl, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.start_space_view, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.media_hmv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.header_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.see_all_tv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.sub_header_hitv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.fbt_header_cl, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.fbt_header_hitv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.products_rv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.separator, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.fbt_bottom_space, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.shimmer_sfl, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.title_v, 14);
    }

    public ProductsShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots are slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ProductsShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order; the content layout
        // in slot 1 comes first and the sub-header in slot 7 comes last.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (android.view.View) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view as a tag, after the slot-0 view's plain tag has
        // been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Held under this object's lock since a long write is not atomic in Java; the
                // value 1 stays until executeBindings clears it.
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
        // Returns true for any variable id and stores nothing, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the base, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
