/*
 * Builds a concrete binding for a toolbar-style layout whose root is a ConstraintLayout. viewIdMap
 * gives fifteen view ids a slot each, mapBindings collects the views into one array, and the
 * private constructor casts eleven of those slots into ItemCardBinding3's constructor in that
 * class's parameter order. dirtyFlags then carries the bind cycle: invalidateAll marks work
 * pending and requests a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view, since no variables are bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import androidx.databinding.DataBindingComponent;

public final class ToolbarBindingImpl2 extends ItemCardBinding3  {

    /**
     * Each id is mapped to a slot in the bindings array; slots start at 1 because index 0 holds
     * the root layout.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.application.services.partner.R.id.space1, 1);
        
        
        
        viewIdMap.put(com.application.services.partner.R.id.back_hiv, 2);
        viewIdMap.put(com.application.services.partner.R.id.logo_hiv, 3);
        viewIdMap.put(com.application.services.partner.R.id.title_ll, 4);
        viewIdMap.put(com.application.services.partner.R.id.title_hitv, 5);
        viewIdMap.put(com.application.services.partner.R.id.subtitle_hitv, 6);
        viewIdMap.put(com.application.services.partner.R.id.search_hiv, 7);
        viewIdMap.put(com.application.services.partner.R.id.notification_cl, 8);
        viewIdMap.put(com.application.services.partner.R.id.notification_hiv, 9);
        viewIdMap.put(com.application.services.partner.R.id.notification_htv, 10);
        viewIdMap.put(com.application.services.partner.R.id.cart_cl, 11);
        viewIdMap.put(com.application.services.partner.R.id.cart_hiv, 12);
        viewIdMap.put(com.application.services.partner.R.id.cart_stv, 13);
        viewIdMap.put(com.application.services.partner.R.id.drawer_hiv, 14);
        viewIdMap.put(com.application.services.partner.R.id.space2, 15);
    }
    
    
   /**
    * Initial -1 sets every bit, so the binding reports pending work until executeBindings first
    * runs.
    */
   public long dirtyFlags = -1L;

   

    
    public ToolbarBindingImpl2(DataBindingComponent bindingComponent ,View root) {
        // 16 slots cover the root at index 0 and the fifteen ids mapped to 1 through 15; the count
        // must stay one above the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    // Receives the views found once for every id in viewIdMap; slot 0 is the root layout
    private ToolbarBindingImpl2(DataBindingComponent bindingComponent ,View root, Object[] bindings) {
        // Arguments follow ItemCardBinding3's parameter list, not slot order: for example, slot 2
        // comes first and slot 3 sixth. Slots 2, 12, 14, 3 and 7 are all HPImageViews, so swapping
        // any of them compiles but binds the wrong view.
        super(bindingComponent, root,
              (HPImageView) bindings[2],
              (ConstraintLayout) bindings[11],
              (HPImageView) bindings[12],
              (HPTextView) bindings[13]
              ,(HPImageView) bindings[14]
              ,(HPImageView) bindings[3]
              ,(ConstraintLayout) bindings[8]
              ,(HPTextView) bindings[10]
              ,(HPImageView) bindings[7]
              ,(HPIconTextView) bindings[6]
              ,(HPIconTextView) bindings[5]
              );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so that later lookups on the root view return this
        // instance.
        setRootTag(root);
        // Queues the first bind pass, which for this layout only clears dirtyFlags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock guards dirtyFlags against a concurrent clear in executeBindings.
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
        // No observable fields are registered, so nothing reported here ever schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to zero ends the pending state; only invalidateAll can set it again.
            this.dirtyFlags = 0L;
        }
        // Nothing to do here
    }
}
