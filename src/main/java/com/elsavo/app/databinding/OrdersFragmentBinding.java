/*
 * Binds the orders screen, whose inner ConstraintLayout at slot 1 includes a no-orders layout
 * bound at slot 2. The constructor gets 15 slots from mapBindings and passes the root, nine views
 * and the included binding to the superclass. It then clears the tags on the root and on slot 1
 * and links the include as a contained binding. mDirtyFlags, guarded by synchronized(this), uses
 * bit 0x1 for changes from the include and bit 0x2 for a full rebind. Pending checks, rebinding
 * and the lifecycle owner are passed on to noOrders.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class OrdersFragmentBinding extends OrdersListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        String[] mincludes = new String[1];
        mincludes[0] = "view_hp_no_orders_found";
        // The include's parent is slot 1, not the root, so its binding lands in slot 2;
        // view_hp_no_orders_found is the layout placed there.
        includes.setIncludes(1, mincludes, new int[]{2}, new int[]{R.layout.view_hp_no_orders_found});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.hp_toolbar, 3);
        viewsWithIds.put(R.id.content_cv, 4);
        viewsWithIds.put(R.id.credit_nudger_hmv, 5);
        viewsWithIds.put(R.id.filter_hitv, 6);
        viewsWithIds.put(R.id.filters_rv, 7);
        viewsWithIds.put(R.id.filters_separator, 8);
        viewsWithIds.put(R.id.filters_group, 9);
        viewsWithIds.put(R.id.swipe_layout_sv, 10);
        viewsWithIds.put(R.id.products_rv, 11);
        viewsWithIds.put(R.id.hp_pay_now_shadow, 12);
        viewsWithIds.put(R.id.hp_pay_now_cl, 13);
        viewsWithIds.put(R.id.hp_pay_now, 14);
    }

    public OrdersFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 15 slots are the root at 0, the inner layout at 1, the include at 2 and the mapped
        // ids at 3 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private OrdersFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] indexedViews) {
        super(bindingComponent, root,
            (androidx.constraintlayout.widget.ConstraintLayout) indexedViews[0],
            (com.elsavo.app.hpuikit.organism.HPMediaView) indexedViews[5], (androidx.constraintlayout.widget.Group) indexedViews[9], (androidx.recyclerview.widget.RecyclerView) indexedViews[7],
            (com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView) indexedViews[14], (androidx.constraintlayout.widget.ConstraintLayout) indexedViews[13], (android.view.View) indexedViews[12],
            (com.elsavo.app.utility.HPToolbarView) indexedViews[3], (androidx.recyclerview.widget.RecyclerView) indexedViews[11], (com.elsavo.app.hpuikit.organism.HPRefreshView) indexedViews[10],
            (com.elsavo.app.hpuikit.databinding.NoOrdersBindingBase) indexedViews[2]
        );
        // The root container and the inner layout at slot 1 each have their tag cleared once
        // mapping is done.
        this.rootContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) indexedViews[1]).setTag(null);
        setContainedBinding(noOrders);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full rebind uses bit 0x2 because bit 0x1 is set by onChangeNoOrdersBinding;
                // the include is invalidated as well.
                mDirtyFlags = 2L;
        }
        noOrders.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is asked only when this binding's own bits are zero.
        if (noOrders.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeNoOrdersBinding((com.elsavo.app.hpuikit.databinding.NoOrdersBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoOrdersBinding(com.elsavo.app.hpuikit.databinding.NoOrdersBindingBase ordersBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 from the include sets bit 0x1; any other field id returns
                        // false and leaves the flags alone.
                        mDirtyFlags |= 0x1L;
                }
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
        // Flags are cleared first, so a change the include raises while it executes sets a fresh
        // bit.
        executeBindingsOn(noOrders);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner.
        this.noOrders.setLifecycleOwner(lifecycleOwner);
    }
}
