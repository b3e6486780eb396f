/*
 * Binds a title-and-subtitle layout with no variables, passing the root container and two text
 * views to TwoTextBaseBinding and tracking pending rebinds in dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TitleSubtitleBinding extends TwoTextBaseBinding {


    /**
     * tv_title maps to slot 1 and tv_subtitle to slot 2; the root takes slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_subtitle, 2);
    }

    // Dirty flag tracking pending rebinds
    public long dirtyFlags = -1;

    /**
     * Three slots, one more than the highest mapped index.
     */
    public TitleSubtitleBinding(DataBindingComponent _bindingComponent,View _root){this(_bindingComponent,_root,ViewDataBinding.mapBindings(_bindingComponent,_root,3,null,viewIdMap));}

    /**
     * Slot 0, the root LinearLayoutCompat, is passed first, then the subtitle (2) before the title
     * (1); both are ZTextView, so the order matters. The inherited container field then has its
     * tag cleared.
     */
    private TitleSubtitleBinding(DataBindingComponent _bindingComponent,View _root,Object[]bindings){super(_bindingComponent,_root,(LinearLayoutCompat)bindings[0],(ZTextView)bindings[2],(ZTextView)bindings[1]);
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
            // Set by invalidateAll and cleared by executeBindings.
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
        // No fields are observed.
        return false;
    }
    @Override
    public final boolean setVariable(int item,Object variable){
        return true;
    }
}
