/*
 * Builds a concrete binding for one layout by finding its views once and passing four of them to
 * ButtonPairBinding's constructor. viewIdMap gives each view id an array slot, mapBindings fills
 * an array indexed by those slots, and the private constructor casts the slots it needs. After
 * that, dirtyFlags drives the bind cycle: invalidateAll marks work pending and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

import androidx.databinding.DataBindingComponent;

public final class OrderStatusBindingImpl extends ButtonPairBinding  {

    /**
     * Maps each view id to its index in the bindings array; index 0 is reserved for the root, so
     * the ids take 1 through 12.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.refundOrderStatusCl, 1);
        
        
        
        viewIdMap.put(R.id.refundOrderStatusTitleHitv, 2);
        viewIdMap.put(R.id.refundOrderStatusSubtitleHitv, 3);
        viewIdMap.put(R.id.orderStatusCl, 4);
        viewIdMap.put(R.id.orderStatusHeaderCl, 5);
        viewIdMap.put(R.id.orderStatusHeaderHtv, 6);
        viewIdMap.put(R.id.orderStatusHeaderTagCl, 7);
        viewIdMap.put(R.id.orderStatusHeaderTagHtv, 8);
        viewIdMap.put(R.id.orderStatusContactDeliveryHitv, 9);
        viewIdMap.put(R.id.orderStatusDeliveryAgentCallHitv, 10);
        viewIdMap.put(R.id.orderStatusSubHeaderHitv, 11);
        viewIdMap.put(R.id.ratingSeparator, 12);
    }
    
    
   /**
    * Starts at -1, every bit set, so the binding counts as pending from creation until
    * executeBindings first clears it.
    */
   public long dirtyFlags = -1L;

   

    
    public OrderStatusBindingImpl(DataBindingComponent bindingComponent ,View root) {
        // 13 slots hold the root at index 0 plus the 12 ids in viewIdMap; the count must stay one
        // above the highest index used there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    // Receives the views found once for every id in viewIdMap; slot 0 is the root layout
    private OrderStatusBindingImpl(DataBindingComponent bindingComponent ,View root, Object[] bindings) {
        // Arguments follow ButtonPairBinding's parameter list, not slot order: slots 4 and 1 are
        // the two ConstraintLayouts, 3 and 2 the two HPIconTextViews, and swapping same-typed
        // slots compiles but binds the wrong view.
        super(bindingComponent, root,
              (ConstraintLayout) bindings[4],
              (ConstraintLayout) bindings[1],
              (HPIconTextView) bindings[3],
              (HPIconTextView) bindings[2]
              );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, so later binding lookups on the root return
        // this instance.
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps writes to dirtyFlags here and the clear in executeBindings from
        // interleaving when they run on different threads.
        synchronized(this) {
                dirtyFlags = 1L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean __variableSet = true;
            // Nothing to be done here.
        return __variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on and no rebind
        // is requested.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass; once it is zero, hasPendingBindings returns
            // false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
        // Nothing to do here
    }
}
