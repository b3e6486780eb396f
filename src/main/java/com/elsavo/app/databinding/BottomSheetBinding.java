/*
 * Binds a bottom-sheet layout that declares no variables, so it only locates views and tracks
 * whether a rebind is pending. The public constructor maps the inflated tree into an array, and
 * the private one casts those views and forwards them to ScrollableDetailBinding. It then tags the
 * root and schedules a first pass. executeBindings, hasPendingBindings and invalidateAll share
 * dirtyFlags under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class BottomSheetBinding extends ScrollableDetailBinding {


    /**
     * Maps each view id to its slot in the bindings array; slots start at 1 because mapBindings
     * puts the root view in slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.application.services.partner.R.id.header_view, 1);
        viewIdMap.put(com.application.services.partner.R.id.cross_hpiv, 2);
        viewIdMap.put(com.application.services.partner.R.id.container_nsv, 3);
        viewIdMap.put(com.application.services.partner.R.id.container_cl, 4);
        viewIdMap.put(com.application.services.partner.R.id.image_hpmv, 5);
        viewIdMap.put(com.application.services.partner.R.id.heading_hitv, 6);
        viewIdMap.put(com.application.services.partner.R.id.sub_heading_hitv, 7);
        viewIdMap.put(com.application.services.partner.R.id.data_llc, 8);
        viewIdMap.put(com.application.services.partner.R.id.footer_llc, 9);
        viewIdMap.put(com.application.services.partner.R.id.cta_mb, 10);
        viewIdMap.put(com.application.services.partner.R.id.secondary_cta_hitv, 11);
    }

    // Dirty flag tracking pending rebinds
    public long dirtyFlags = -1;

    /**
     * Requests 12 slots, one more than the highest index 11 in viewIdMap; an id missing from the
     * tree leaves its slot null.
     */
    public BottomSheetBinding(DataBindingComponent _bindingComponent,View _root){this(_bindingComponent,_root,ViewDataBinding.mapBindings(_bindingComponent,_root,12,null,viewIdMap));}

    /**
     * The casts follow the superclass parameter order, not slot order: slot 3 (container_nsv) is
     * passed first and slot 2 (cross_hpiv) second.
     */
    private BottomSheetBinding(DataBindingComponent _bindingComponent,View _root,Object[]bindings){super(_bindingComponent,_root,(NestedScrollView)bindings[3],(HPImageView)bindings[2],(MaterialButton)bindings[10],(LinearLayoutCompat)bindings[8],(View)bindings[1],(HPIconTextView)bindings[6],(HPMediaView)bindings[5],(HPIconTextView)bindings[11],(HPIconTextView)bindings[7]);
        ((ConstraintLayout)bindings[0]).setTag(null);this.setRootTag(_root);// set the root View's tag
        invalidateAll();
    }


    // The layout has no variables; only the dirty flag is cleared.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
     }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from invalidateAll until executeBindings resets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // The flag is set first so hasPendingBindings reports true as soon as the rebind is
        // scheduled.
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int item,Object variable){
        // Returns true for any variable id without storing the value.
        return true;
    }
}
