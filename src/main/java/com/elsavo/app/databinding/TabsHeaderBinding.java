/*
 * Binds a tabs header layout with no variables. The heading and clear text views and a
 * RecyclerView are mapped and passed to ListHeaderBaseBinding, and the binding then only tracks
 * pending rebinds.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class TabsHeaderBinding extends ListHeaderBaseBinding {


    /**
     * Slots 1 to 3 are for heading, clear and tabs; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_heading, 1);
        viewIdMap.put(R.id.tv_clear, 2);
        viewIdMap.put(R.id.rv_tabs, 3);
    }

    // Dirty flag tracking pending rebinds
    public long dirtyFlags = -1;

    /**
     * Four slots: the root plus three mapped ids.
     */
    public TabsHeaderBinding(DataBindingComponent _bindingComponent,View _root){this(_bindingComponent,_root,ViewDataBinding.mapBindings(_bindingComponent,_root,4,null,viewIdMap));}

    /**
     * The RecyclerView in slot 3 goes first, then slot 2 (tv_clear) and slot 1 (tv_heading); both
     * are HPTextView, so swapping them compiles but wires the wrong view.
     */
    private TabsHeaderBinding(DataBindingComponent _bindingComponent,View _root,Object[]bindings){super(_bindingComponent,_root,(RecyclerView)bindings[3],(HPTextView)bindings[2],(HPTextView)bindings[1]);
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
            // Pending between invalidateAll and executeBindings.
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
        // Field changes never request a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int item,Object variable){
        // Claims every variable without storing it.
        return true;
    }
}
