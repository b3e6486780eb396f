/*
 * Builds a concrete binding for a layout whose root is a MaterialCardView. viewIdMap assigns seven
 * view ids a slot each, mapBindings collects those views into an array once, and the private
 * constructor casts all seven slots into HpRestSetupBinding's constructor. dirtyFlags alone tracks
 * whether a bind pass is pending: invalidateAll sets it, executeBindings clears it, and no view is
 * changed because no variables are bound. A static inflate creates an instance straight from the
 * layout resource.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.DataBindingComponent;

public final class StepItemBindingImpl extends HpRestSetupBinding  {

    /**
     * Each id gets an index into the bindings array, starting at 1 because index 0 holds the root
     * card.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_cl, 1);
        
        
        
        viewIdMap.put(R.id.top_dash_hiv, 2);
        viewIdMap.put(R.id.step_iv, 3);
        viewIdMap.put(R.id.bottom_dash_hiv, 4);
        viewIdMap.put(R.id.step_hitv, 5);
        viewIdMap.put(R.id.add_btn, 6);
        viewIdMap.put(R.id.verify_hiv, 7);
    }
    
    
   /**
    * Starts at -1 with every bit set, so the binding reports pending work even before
    * invalidateAll first runs.
    */
   public long dirtyFlags = -1L;

   

    
    public StepItemBindingImpl(DataBindingComponent bindingComponent ,View root) {
        // 8 slots: index 0 for the root plus the seven ids in viewIdMap, so the count must stay
        // one above the highest index mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // Receives the views found once for every id in viewIdMap; slot 0 is the root card
    private StepItemBindingImpl(DataBindingComponent bindingComponent ,View root, Object[] bindings) {
        // Arguments follow HpRestSetupBinding's parameter order, not slot order; slots 4, 3, 2 and
        // 7 are all HPImageViews, so swapping any two still compiles but binds the wrong image.
        super(bindingComponent, root,
              (MaterialButton) bindings[6],
              (HPImageView) bindings[4],
              (ConstraintLayout) bindings[1],
              (HPIconTextView) bindings[5]
              ,(HPImageView) bindings[3]
              ,(HPImageView) bindings[2]
              ,(HPImageView) bindings[7]
              );
        ((MaterialCardView) bindings[0]).setTag(null);
        // Tags the root with this binding so that later lookups on the root view return this
        // instance.
        setRootTag(root);
        // Requests the first bind pass; hasPendingBindings stays true until executeBindings clears
        // the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Synchronizing on the binding keeps this write and the clear in executeBindings from
        // racing across threads.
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
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the pending flag is reset; with no variables, no view property is set during
            // the pass.
            this.dirtyFlags = 0L;
        }
        // Nothing to do here
    }

    /**
     * Inflates adapter_item_hp_rest_setup and binds it with the default binding component.
     */
    public static StepItemBindingImpl inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal returns whatever binding the layout maps to, typed here as
        // StepItemBindingImpl, so adapter_item_hp_rest_setup must map to this class or the caller
        // gets a cast error; root only supplies layout parameters when attachToRoot is false.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_rest_setup, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
