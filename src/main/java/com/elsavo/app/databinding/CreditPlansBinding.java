/*
 * Binds a layout with the views back_icon, credit_plans_toolbar, rcv_credit_plans and proceed_hpb
 * to FooterActionBinding's view fields. mapBindings gathers the root and those four views into a
 * five-slot array. The private constructor casts each slot, passes them up and tags the root with
 * this binding. Nothing is bound beyond the views, so the dirty flag only tracks whether the pass
 * that invalidateAll schedules has run.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class CreditPlansBinding extends FooterActionBinding {
    /**
     * Id-to-slot map read by mapBindings; slot 0 holds the root, so the ids use slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; hasPendingBindings treats any nonzero value as pending.
     */
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.credit_plans_toolbar, 2);
        sViewsWithIds.put(R.id.rcv_credit_plans, 3);
        sViewsWithIds.put(R.id.proceed_hpb, 4);
    }

    public CreditPlansBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CreditPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: proceed_hpb (slot 4, an
        // HPButton) goes before rcv_credit_plans (slot 3).
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (HPIconTextView) bindings[2], (HPButton) bindings[4], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Done after the root's layout tag is cleared, so the root view then carries this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
