/*
 * Binds a similar-products panel with a header text, a close icon, a product RecyclerView and a
 * progress container under a LinearLayoutCompat root. The constructor maps the views by id and
 * passes four of them to the parent. The binding then keeps only a dirty flag, driven by
 * invalidateAll and executeBindings.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class FragmentHpSimilarProductsBinding extends ImageListBinding3{

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_text_hptv, 1);
        sViewsWithIds.put(R.id.cross_hiv, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.productsRv, 4);
        sViewsWithIds.put(R.id.progress_cl, 5);
    }

    public FragmentHpSimilarProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are six slots: the root at 0, then the header, close icon, separator, list and
        // progress container at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentHpSimilarProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This parent constructor takes root first and the binding component last, unlike the
        // other bindings here. The views go in as slots 5, 4, 1 and 2, each cast to the class the
        // parameter expects.
        super(root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , bindingComponent);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);

        setRootTag(root);
        // The flags end at 1 here, so hasPendingBindings reports true until executeBindings clears
        // them.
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
        return true;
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
