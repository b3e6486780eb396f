/*
 * Binds a popup with a header (icon, title, close icon) over a RecyclerView of products.
 * mapBindings fills an 8-slot array, with the ConstraintLayout root at 0 and the VIEW_ID_MAP
 * entries at 1 to 7. The private constructor gives five views to the superclass; the inner layout,
 * separator and barrier are read but not kept. Only a dirty flag is tracked, since nothing is
 * bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class HpDeliveryProductsPopupBinding extends ListSectionBinding2 {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.content_cl, 1);
        VIEW_ID_MAP.put(R.id.header_icon_hiv, 2);
        VIEW_ID_MAP.put(R.id.header_htv, 3);
        VIEW_ID_MAP.put(R.id.close_hiv, 4);
        VIEW_ID_MAP.put(R.id.separator_barrier, 5);
        VIEW_ID_MAP.put(R.id.separator, 6);
        VIEW_ID_MAP.put(R.id.rv_products, 7);
    }

    public HpDeliveryProductsPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private HpDeliveryProductsPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as a view argument as well as being the binding root; the
        // other four views come from slots 4, 3, 2 and 7.
        super(bindingComponent, root, (HPImageView) bindings[4], (HPTextView) bindings[3], (HPImageView) bindings[2], (RecyclerView) bindings[7], (ConstraintLayout) bindings[0]);
        // Mapped views that the base binding does not keep
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        View separator = (View) bindings[6];
        Barrier separatorBarrier = (Barrier) bindings[5];
        // -1 sets every dirty bit until invalidateAll, two lines on, replaces it with 1 and asks
        // for a rebind; the root's mapping tag is cleared in between.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
