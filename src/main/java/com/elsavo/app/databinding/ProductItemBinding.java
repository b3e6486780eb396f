/*
 * Binding for a product row with an image, a title, a quantity text and a divider line. The
 * constructor finds them in five slots through the id table, passes the four non-root views to the
 * parent, clears the root's tag and marks itself dirty. Each rebind pass only clears the flag,
 * since no data is bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.application.services.partner.databinding.DetailsDataBinding;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class ProductItemBinding extends DetailsDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root ConstraintLayout, and 1 to 4 for the ids below.
        this(bindingComponent, root, com.elsavo.app.databinding.ProductItemBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPImageView) bindings[1], (HPTextView) bindings[2], (HPTextView) bindings[3], (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // the flag at 1.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.product_iv, 1);
        sViewsWithIds.put(R.id.product_title_htv, 2);
        sViewsWithIds.put(R.id.quantity_htv, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }
}
