/*
 * Binds a password entry screen. mapBindings fills a 10-slot array whose index 0 is the
 * ConstraintLayout root and whose 1 to 9 follow VIEW_ID_MAP. The private constructor passes seven
 * of those views to the superclass, including the input layout and its edit text. The heading and
 * forgot-password views are read but not kept. No expressions or variables are bound, so the dirty
 * flag only marks that a rebind was requested.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

public final class FragmentHpPasswordBinding extends InputFormBinding2 {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.back_hpiv, 1);
        VIEW_ID_MAP.put(R.id.heading_hitv, 2);
        VIEW_ID_MAP.put(R.id.password_htil, 3);
        VIEW_ID_MAP.put(R.id.password_tiet, 4);
        VIEW_ID_MAP.put(R.id.error_hitv, 5);
        VIEW_ID_MAP.put(R.id.forgot_password_hitv, 6);
        VIEW_ID_MAP.put(R.id.recover_account_hitv, 7);
        VIEW_ID_MAP.put(R.id.verify_cta, 8);
        VIEW_ID_MAP.put(R.id.login_with_otp_cta, 9);
    }

    public FragmentHpPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 slots are the root plus the nine ids in VIEW_ID_MAP.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    private FragmentHpPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order. For example, slot 9 (login_with_otp_cta)
        // comes before slot 3 (password_htil), so VIEW_ID_MAP and these indexes must change
        // together.
        super(bindingComponent, root, (HPImageView) bindings[1], (HPIconTextView) bindings[5], (MaterialButton) bindings[9], (HPTextInputLayout) bindings[3], (TextInputEditText) bindings[4], (HPIconTextView) bindings[7], (MaterialButton) bindings[8]);
        // Mapped views that the base binding does not keep
        HPIconTextView forgotPasswordText = (HPIconTextView) bindings[6];
        HPIconTextView headingText = (HPIconTextView) bindings[2];
        // -1 marks all bits dirty until invalidateAll below sets 1 and schedules a rebind.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
