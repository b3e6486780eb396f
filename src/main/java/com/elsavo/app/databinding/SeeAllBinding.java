/*
 * Binds a see-all layout with no variables: it maps two ids, forwards one view to
 * IconTextBaseBinding, and tracks pending rebinds through dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class SeeAllBinding extends IconTextBaseBinding {


    /**
     * see_all_icon_hiv goes to slot 1 and see_all_icon_hitv to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.see_all_icon_hiv, 1);
        viewIdMap.put(R.id.see_all_icon_hitv, 2);
    }

    // Dirty flag tracking pending rebinds
    public long dirtyFlags = -1;

    /**
     * Three slots, one more than the highest index 2.
     */
    public SeeAllBinding(DataBindingComponent _bindingComponent,View _root){this(_bindingComponent,_root,ViewDataBinding.mapBindings(_bindingComponent,_root,3,null,viewIdMap));}

    /**
     * Only slot 2, an HPIconTextView, reaches the superclass; the root in slot 0 is then untagged
     * and retagged with this binding before invalidateAll.
     */
    private SeeAllBinding(DataBindingComponent _bindingComponent,View _root,Object[]bindings){super(_bindingComponent,_root,(HPIconTextView)bindings[2]);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting 1 makes hasPendingBindings true until the next executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables, so this always returns false.
        return false;
    }
    @Override
    public final boolean setVariable(int item,Object variable){
        return true;
    }
}
