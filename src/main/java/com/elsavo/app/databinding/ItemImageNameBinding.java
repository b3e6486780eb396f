/*
 * Binds an image-and-name row with no variables: it maps three id'd views plus the root, passes
 * them to MediaRowBinding, and keeps a single dirty flag for pending rebinds.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class ItemImageNameBinding extends MediaRowBinding {


    /**
     * Indexes 1 to 3 are used; index 0 stays free for the root view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.image_hpiv, 1);
        viewIdMap.put(R.id.name_hitv, 2);
        viewIdMap.put(R.id.bottom_indicator_view, 3);
    }

    // Dirty flag tracking pending rebinds
    public long dirtyFlags = -1;

    /**
     * Four slots: the root and three mapped views.
     */
    public ItemImageNameBinding(DataBindingComponent _bindingComponent,View _root){this(_bindingComponent,_root,ViewDataBinding.mapBindings(_bindingComponent,_root,4,null,viewIdMap));}

    /**
     * Slot 3 is passed first and slot 0, the root, second as a ConstraintLayout, to match
     * MediaRowBinding's parameter order; the container field inherited from it then has its tag
     * cleared.
     */
    private ItemImageNameBinding(DataBindingComponent _bindingComponent,View _root,Object[]bindings){super(_bindingComponent,_root,(View)bindings[3],(ConstraintLayout)bindings[0],(HPImageView)bindings[1],(HPIconTextView)bindings[2]);
        container.setTag(null);this.setRootTag(_root);// set the root View's tag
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
            // A nonzero value means invalidateAll ran after the last executeBindings.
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
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables, so this never asks for a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int item,Object variable){
        return true;
    }
}
