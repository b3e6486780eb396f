/*
 * Binds a filter-chip layout with no variables: it finds the card and text views, hands them to
 * CardTextBinding, and tracks pending rebinds in dirtyFlags under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;

public final class FilterChipBinding extends CardTextBinding {


    /**
     * Slot 1 is the card and slot 2 the text; slot 0 is left for the root view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cv_filter, 1);
        viewIdMap.put(R.id.tv_filter, 2);
    }

    // Dirty flag tracking pending rebinds
    public long dirtyFlags = -1;

    /**
     * Three slots: the root plus the two mapped ids.
     */
    public FilterChipBinding(DataBindingComponent _bindingComponent,View _root){this(_bindingComponent,_root,ViewDataBinding.mapBindings(_bindingComponent,_root,3,null,viewIdMap));}

    /**
     * After the views are forwarded, the root's tag is cleared and replaced with this binding so
     * the binding can be found from the view, before invalidateAll schedules the first pass.
     */
    private FilterChipBinding(DataBindingComponent _bindingComponent,View _root,Object[]bindings){super(_bindingComponent,_root,(MaterialCardView)bindings[1],(TextView)bindings[2]);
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
            // True between invalidateAll and the next executeBindings.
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
        // Nothing is observed, so field changes are ignored.
        return false;
    }
    @Override
    public final boolean setVariable(int item,Object variable){
        return true;
    }
}
