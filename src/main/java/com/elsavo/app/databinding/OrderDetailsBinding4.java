/*
 * Binds an order-details layout that has no variables and no includes. mapBindings fills 19 view
 * slots from the id map; the constructor passes twelve of them to the superclass, clears the root
 * tag and requests a first rebind. One bit of mDirtyFlags, guarded by synchronized(this), is the
 * only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it
 * without updating any view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class OrderDetailsBinding4 extends RecyclerListBinding {

    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.backHiv, 1);
        viewsWithIds.put(R.id.headerTextHitv, 2);
        viewsWithIds.put(R.id.subHeaderTextHitv, 3);
        viewsWithIds.put(R.id.headerShadow, 4);
        viewsWithIds.put(R.id.itemsCountHitv, 5);
        viewsWithIds.put(R.id.productsRv, 6);
        viewsWithIds.put(R.id.separator1, 7);
        viewsWithIds.put(R.id.notesRv, 8);
        viewsWithIds.put(R.id.separator2, 9);
        viewsWithIds.put(R.id.notesGp, 10);
        viewsWithIds.put(R.id.footerShadow, 11);
        viewsWithIds.put(R.id.footerCl, 12);
        viewsWithIds.put(R.id.totalPriceLabelHitv, 13);
        viewsWithIds.put(R.id.totalPriceValueHitv, 14);
        viewsWithIds.put(R.id.dismissCl, 15);
        viewsWithIds.put(R.id.dismissHitv, 16);
        viewsWithIds.put(R.id.nextCl, 17);
        viewsWithIds.put(R.id.nextHitv, 18);
    }

    public OrderDetailsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 slots hold the root at 0 plus the ids mapped to 1 through 18; null stands for no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewsWithIds));
    }

    private OrderDetailsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] indexedViews) {
        // Casts follow the superclass parameter order, not slot order. Slot 15 (dismissCl) comes
        // second and slot 2 (headerTextHitv) fourth, so this list must be kept in step with that
        // constructor.
        super(bindingComponent, root,
            (com.elsavo.app.hpuikit.atom.HPImageView) indexedViews[1], (androidx.constraintlayout.widget.ConstraintLayout) indexedViews[15], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[16],
            (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[2],
            (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[5], (androidx.constraintlayout.widget.ConstraintLayout) indexedViews[17], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[18],
            (androidx.constraintlayout.widget.Group) indexedViews[10], (androidx.recyclerview.widget.RecyclerView) indexedViews[8], (androidx.recyclerview.widget.RecyclerView) indexedViews[6],
            (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[3], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[14]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) indexedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, since onFieldChange never reports a change.
                mDirtyFlags = 1L;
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
        // This only clears the flag; with no expressions to evaluate, a rebind changes no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
