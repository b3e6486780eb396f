/*
 * Locates the views of an outlet details layout through mapBindings and hands its base class only
 * the component, the root and 0, keeping no view references of its own. The binding carries no
 * data. setVariable reports success without storing anything, and each requested rebind ends with
 * executeBindings zeroing dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class OutletDetailsBinding2 extends DataBindingBase {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.outlet_name_htv, 1);
        VIEW_ID_MAP.put(R.id.outlet_address_htv, 2);
        VIEW_ID_MAP.put(R.id.outlet_details_htv, 3);
        VIEW_ID_MAP.put(R.id.account_name_label_htv, 4);
        VIEW_ID_MAP.put(R.id.account_name_value_htv, 5);
        VIEW_ID_MAP.put(R.id.delivery_slot_label_htv, 6);
        VIEW_ID_MAP.put(R.id.delivery_slot_value_htv, 7);
        VIEW_ID_MAP.put(R.id.contact_details_htv, 8);
        VIEW_ID_MAP.put(R.id.email_label_htv, 9);
        VIEW_ID_MAP.put(R.id.email_value_htv, 10);
        VIEW_ID_MAP.put(R.id.phone_label_htv, 11);
        VIEW_ID_MAP.put(R.id.phone_value_htv, 12);
        VIEW_ID_MAP.put(R.id.see_more_less_gp, 13);
        VIEW_ID_MAP.put(R.id.see_more_less_htv, 14);
    }

    public OutletDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root at 0 plus the fourteen ids of VIEW_ID_MAP, 1 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_ID_MAP));
    }

    private OutletDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from the end of the constructor until executeBindings runs, because
     * invalidateAll leaves the flag at 1.
     */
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
