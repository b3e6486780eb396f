/*
 * Binds the cart screen layout. In the constructor, mapBindings fills one array of 24 view slots;
 * fourteen views and the included empty-state binding from that array are cast and passed to the
 * superclass, and a first full rebind is then forced. One long of dirty bits, guarded by
 * synchronized(this), is shared by invalidateAll, onChangeEmptyStateBinding, hasPendingBindings
 * and executeBindings. Bit 0x1 records a change reported by the included binding, and bit 0x2
 * marks a full rebind. Rebinding, pending checks and the lifecycle owner are all passed on to the
 * included binding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class CartBinding2 extends CartSummaryBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        String[] mincludes = new String[1];
        mincludes[0] = "view_hp_no_cart_items_found";
        // The include's parent is the root at slot 0, and the layout view_hp_no_cart_items_found
        // is bound into slot 1, which is why the constructor reads indexedViews[1] as the
        // EmptyStateBinding.
        includes.setIncludes(0, mincludes, new int[]{1}, new int[]{R.layout.view_hp_no_cart_items_found});
        // Each layout id gets a fixed slot from 2 to 23, because slots 0 and 1 are taken by the
        // root and the include. A new id needs the next free slot and a larger count in both
        // mapBindings and IncludedLayouts.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.back_hiv, 2);
        viewsWithIds.put(R.id.header_text_hptv, 3);
        viewsWithIds.put(R.id.share_cart_htv, 4);
        viewsWithIds.put(R.id.separator, 5);
        viewsWithIds.put(R.id.payment_mcv, 6);
        viewsWithIds.put(R.id.total_label_htv, 7);
        viewsWithIds.put(R.id.total_htv, 8);
        viewsWithIds.put(R.id.total_sub_htv, 9);
        viewsWithIds.put(R.id.heading_separator, 10);
        viewsWithIds.put(R.id.payment_item_rv, 11);
        viewsWithIds.put(R.id.rv_separator, 12);
        viewsWithIds.put(R.id.topay_label_htv, 13);
        viewsWithIds.put(R.id.topay_htv, 14);
        viewsWithIds.put(R.id.save_htv, 15);
        viewsWithIds.put(R.id.payment_method_update_tooltip_cl, 16);
        viewsWithIds.put(R.id.payment_method_update_cl, 17);
        viewsWithIds.put(R.id.payment_method_update_title_hitv, 18);
        viewsWithIds.put(R.id.payment_method_update_close_hiv, 19);
        viewsWithIds.put(R.id.payment_method_update_tip, 20);
        viewsWithIds.put(R.id.hp_place_order_shadow, 21);
        viewsWithIds.put(R.id.hp_nudge, 22);
        viewsWithIds.put(R.id.place_order_hccv, 23);
    }

    public CartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 24 entries, with views by slot and the
        // include's binding at slot 1. The array must exist before the superclass constructor
        // runs, so it is built in this chained call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    private CartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] indexedViews) {
        // Casts follow the superclass parameter order, not slot order; slot 2 (back_hiv) goes
        // first and slot 22 (hp_nudge) second. Many arguments share a type, so reordering them
        // would still compile but would attach the wrong views.
        super(bindingComponent, root,
            (com.elsavo.app.hpuikit.atom.HPImageView) indexedViews[2], (com.elsavo.app.hpuikit.molecule.HPNudgeView) indexedViews[22], (androidx.recyclerview.widget.RecyclerView) indexedViews[11],
            (com.google.android.material.card.MaterialCardView) indexedViews[6], (com.elsavo.app.hpuikit.atom.HPImageView) indexedViews[19], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[18],
            (androidx.constraintlayout.widget.ConstraintLayout) indexedViews[16], (com.elsavo.app.hpuikit.molecule.HPPlaceOrderView) indexedViews[23], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[15],
            (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[14], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[13], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[8],
            (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[7], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[9],
            (com.elsavo.app.hpuikit.databinding.EmptyStateBinding) indexedViews[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) indexedViews[0]).setTag(null);
        setContainedBinding(includedLayout);
        setRootTag(root);
        // The mDirtyFlags initializer runs right after super() returns, so its -1L start value is
        // replaced here by 2L before the first rebind is requested.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind marker is bit 0x2 because bit 0x1 is kept for the included
                // binding's changes. Plain assignment drops any earlier bits, since everything is
                // redone.
                mDirtyFlags = 2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock first, and the included binding is asked only when
            // they are zero. A pending full rebind therefore returns true without querying the
            // child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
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
                return onChangeEmptyStateBinding((com.elsavo.app.hpuikit.databinding.EmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyStateBinding(com.elsavo.app.hpuikit.databinding.EmptyStateBinding emptyStateBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x1 and counts as handled; any other field id
                        // leaves the flags as they were and returns false.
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
            // Bits are cleared before the included binding executes, so a change it reports
            // meanwhile sets a fresh bit that hasPendingBindings will see.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner as this binding.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }
}
