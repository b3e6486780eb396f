/*
 * Binds a ConstraintLayout-rooted form layout for FormInputsBinding. Nine ids take slots 1 to 9,
 * mapBindings fills a ten-slot array from root, and the private constructor casts the slots into
 * the base constructor's arguments. The only binding state is dirtyFlags, which invalidateAll sets
 * and executeBindings clears under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class OutletEditBinding extends FormInputsBinding {

    /**
     * Slot indices in the bindings array; 0 is reserved for the root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(com.application.services.partner.R.id.tv_error, 1);
        VIEW_IDS.put(com.application.services.partner.R.id.cb_outlet, 2);
        VIEW_IDS.put(com.application.services.partner.R.id.tv_outlet_name, 3);
        VIEW_IDS.put(com.application.services.partner.R.id.tv_outlet_address, 4);
        VIEW_IDS.put(com.application.services.partner.R.id.til_delivery, 5);
        VIEW_IDS.put(com.application.services.partner.R.id.et_delivery, 6);
        VIEW_IDS.put(com.application.services.partner.R.id.til_pin, 7);
        VIEW_IDS.put(com.application.services.partner.R.id.et_pin, 8);
        VIEW_IDS.put(com.application.services.partner.R.id.tv_error_pin, 9);
    }

    /**
     * Nonzero means a rebind is pending; the constructor replaces the initial -1 with 1.
     */
    public long dirtyFlags = -1;

    public OutletEditBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root and nine mapped ids.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    // Receives the views found under root, indexed as in VIEW_IDS
    private OutletEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, goes second after the checkbox from slot 2; the two
        // edit texts come from slots 6 and 8 and the two error texts from slots 1 and 9. A view of
        // another type at any of these ids throws ClassCastException.
        super(bindingComponent, root,
                (AppCompatCheckBox) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[8],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[9],
                (HPTextView) bindings[4],
                (HPTextView) bindings[3]);
        // container is an inherited field; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.container.setTag(null);
        setRootTag(root);
        // Triggers the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Same lock as executeBindings and hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Takes no variables and returns true for any id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so this never asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears dirtyFlags.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
