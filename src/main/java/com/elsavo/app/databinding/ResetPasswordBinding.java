/*
 * Binds a layout of fourteen id'd views to the fields of AddressFormBinding5: a back image, a
 * heading, a GridLayout, four condition texts, two HPTextInputLayout and TextInputEditText pairs
 * with their error texts, and a MaterialButton. mapBindings fills a fifteen-slot array with the
 * root at slot 0. The private constructor casts thirteen mapped slots into the base constructor's
 * order and type-checks heading_hitv. It then clears the root's layout tag and tags the root with
 * this binding. No variables are bound, so the dirty flag only tracks the pass that invalidateAll
 * schedules.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

public final class ResetPasswordBinding extends AddressFormBinding5 {
    /**
     * Slots 1 to 14; the password group (8 to 10) and the confirm group (11 to 13) each run input
     * layout, edit text, error text.
     */
    public static final SparseIntArray sViewsWithIds;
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
        sparseIntArray.put(com.application.services.partner.R.id.back_hpiv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.heading_hitv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.password_condition_gl, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.condition_contains_min_6_char_hitv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.condition_contains_letter_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.condition_contains_sp_char_hitv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.condition_contains_num_hitv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.password_htil, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.password_tiet, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.password_error_hitv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.confirm_password_htil, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.confirm_password_tiet, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.confirm_password_error_hitv, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.reset_password_cta, 14);
    }

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root plus fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the condition texts as letter (5), min 6 char (4), num (7), sp char (6),
        // and the confirm group before the password group, so confirm_password_error_hitv (13) is
        // the sixth view passed.
        super(bindingComponent, root, (HPImageView) bindings[1], (HPIconTextView) bindings[5], (HPIconTextView) bindings[4], (HPIconTextView) bindings[7], (HPIconTextView) bindings[6], (HPIconTextView) bindings[13], (HPTextInputLayout) bindings[11], (TextInputEditText) bindings[12], (GridLayout) bindings[3], (HPIconTextView) bindings[10], (HPTextInputLayout) bindings[8], (TextInputEditText) bindings[9], (MaterialButton) bindings[14]);
        // Views without a field in the base binding are still type-checked.
        HPIconTextView headingHitv = (HPIconTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root once its layout tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
