/*
 * Binds a quantity stepper layout into the fields of SearchBarBindingBase: minus and plus buttons
 * around an input field, an add button, a progress bar and a force-disabled overlay. The view tree
 * is mapped into fourteen slots, and twelve of them are cast into the parent constructor. The
 * root's tag is then cleared, this binding is registered on the root and a rebind is requested.
 * The binding keeps no variables, so executeBindings only resets the dirty flag that invalidateAll
 * set to 1.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class QuantityStepperBinding extends SearchBarBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.stepper_content, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.minus_fl, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.minus_hpiv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.input_et, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.plus_fl, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.plus_hpiv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.plus_minus_gp, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.add_cl, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.add_htv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.add_hiv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.progress_bar, 11);
        // force_disabled_cl in slot 12 is mapped but not passed to the parent below.
        sViewsWithIds.put(com.application.services.partner.R.id.force_disabled_cl, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.force_disabled_hitv, 13);
    }

    public QuantityStepperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: thirteen table ids plus slot 0 for the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private QuantityStepperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: add_cl in slot 8 comes first and
        // stepper_content in slot 1 comes last.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag to 1 under the lock makes hasPendingBindings report true until
        // executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
