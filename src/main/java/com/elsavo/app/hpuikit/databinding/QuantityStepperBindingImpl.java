/*
 * Builds an AbstractQuantityStepperBinding from an inflated stepper tree. Ten ids map to slots 1
 * to 10 and the root fills slot 0. The private constructor casts eleven slots and passes them up
 * in the parent's order. It then clears the root's tag, records this binding on the root and marks
 * it dirty. No variables are bound, so a rebind only resets the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

public final class QuantityStepperBindingImpl extends AbstractQuantityStepperBinding {

    public static final @Nullable SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.active_state_cl, 1);
        sViewsWithIds.put(R.id.minus_fl, 2);
        sViewsWithIds.put(R.id.minus_hpiv, 3);
        sViewsWithIds.put(R.id.input_et, 4);
        sViewsWithIds.put(R.id.plus_fl, 5);
        sViewsWithIds.put(R.id.plus_hpiv, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.ideal_state_cl, 8);
        sViewsWithIds.put(R.id.ideal_state_hitv, 9);
        sViewsWithIds.put(R.id.add_hiv, 10);
    }

    public QuantityStepperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: ten ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private QuantityStepperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is not slot order. For example, add_hiv is mapped to 10 and goes
        // second as addButton, and ideal_state_cl (8) goes third. Three ConstraintLayout, three
        // HPImageView and two FrameLayout slots share types, so a wrong index would still cast.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        // rootLayout was just set from slot 0. This clears the layout tag that mapBindings used to
        // place it.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        setRootTag(root);
        // Runs after field initializers, so the flag goes from all ones to 1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The scheduled pass reaches executeBindings, which only clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared. Any id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending flag. No view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
