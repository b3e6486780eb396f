/*
 * Binds a zoomable-image layout that has no variables: the close, caption and zoom image views are
 * located and handed to ZoomImageBinding, and a dirty flag records whether a rebind is still
 * pending.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPZoomImageView;

public final class ZoomImageBinding2 extends ZoomImageBinding {


    /**
     * tv_close, tv_image and iv_image take slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_close, 1);
        viewIdMap.put(R.id.tv_image, 2);
        viewIdMap.put(R.id.iv_image, 3);
    }

    // Dirty flag tracking pending rebinds
    public long dirtyFlags = -1;

    /**
     * Four slots: the root plus three mapped views.
     */
    public ZoomImageBinding2(DataBindingComponent _bindingComponent,View _root){this(_bindingComponent,_root,ViewDataBinding.mapBindings(_bindingComponent,_root,4,null,viewIdMap));}

    /**
     * Passed as slot 3 (HPZoomImageView), slot 1 (HPImageView) and slot 2 (AppCompatTextView);
     * each cast fails with ClassCastException if the view at that id has another type.
     */
    private ZoomImageBinding2(DataBindingComponent _bindingComponent,View _root,Object[]bindings){super(_bindingComponent,_root,(HPZoomImageView)bindings[3],(HPImageView)bindings[1],(AppCompatTextView)bindings[2]);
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
            // True until executeBindings resets the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Set inside the lock shared with executeBindings and hasPendingBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int item,Object variable){
        // Returns true for every id; nothing is stored.
        return true;
    }
}
