/*
 * Binds a checkout payment-item layout that has no variables. Ten id'd views, among them a
 * checkbox and tooltip parts, are located and handed to HPCheckoutPaymentItemBinding. Construction
 * maps the tree, tags the root and schedules a first pass. After that, the lifecycle methods only
 * set, test and clear dirtyFlags under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class PaymentItemBinding extends HPCheckoutPaymentItemBinding {


    /**
     * Indexes 1 to 10 are for the mapped ids; index 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.application.services.partner.R.id.payment_item_cb, 1);
        viewIdMap.put(com.application.services.partner.R.id.payment_type_htv, 2);
        viewIdMap.put(com.application.services.partner.R.id.amount_htv, 3);
        viewIdMap.put(com.application.services.partner.R.id.payment_message_htv, 4);
        viewIdMap.put(com.application.services.partner.R.id.payment_cta_htv, 5);
        viewIdMap.put(com.application.services.partner.R.id.tooltip_container_cl, 6);
        viewIdMap.put(com.application.services.partner.R.id.tooltip_tag_triangle_hpiv, 7);
        viewIdMap.put(com.application.services.partner.R.id.tooltip_cl, 8);
        viewIdMap.put(com.application.services.partner.R.id.tooltip_tag_hitv, 9);
        viewIdMap.put(com.application.services.partner.R.id.tooltip_icon, 10);
    }

    // Dirty flag tracking pending rebinds
    public long dirtyFlags = -1;

    /**
     * Eleven slots, one more than the highest mapped index 10.
     */
    public PaymentItemBinding(DataBindingComponent _bindingComponent,View _root){this(_bindingComponent,_root,ViewDataBinding.mapBindings(_bindingComponent,_root,11,null,viewIdMap));}

    /**
     * Argument order follows the superclass: amount (3), payment_cta (5), checkbox (1), message
     * (4), type (2), then tooltip_cl (8), tooltip_container_cl (6), icon (10), tag (9), triangle
     * (7). Swapping two views of the same type compiles but wires the wrong view.
     */
    private PaymentItemBinding(DataBindingComponent _bindingComponent,View _root,Object[]bindings){super(_bindingComponent,_root,(HPIconTextView)bindings[3],(HPIconTextView)bindings[5],(MaterialCheckBox)bindings[1],(HPIconTextView)bindings[4],(HPIconTextView)bindings[2],(ConstraintLayout)bindings[8],(ConstraintLayout)bindings[6],(HPImageView)bindings[10],(HPIconTextView)bindings[9],(HPImageView)bindings[7]);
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
                // Reported until executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work as pending.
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
        // Accepts every variable id and stores nothing.
        return true;
    }
}
