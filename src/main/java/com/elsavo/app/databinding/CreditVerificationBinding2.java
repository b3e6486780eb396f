/*
 * Binds a 16-slot OTP verification layout to its base binding by casting array slots into the base
 * constructor's parameters. Slot 0 is the root and slots 1 to 15 are id-mapped views. It declares
 * no variables or observed fields, so its binding cycle only sets and clears a single dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.utility.Pinview;

public final class CreditVerificationBinding2 extends OtpVerificationBinding {

    /**
     * Slots 1 to 15 follow the view ids. The count of 16 passed to mapBindings covers these plus
     * the root at 0.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * -1 marks the binding dirty until the constructor's invalidateAll sets only bit 0x1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndexes.put(R.id.back_icon, 1);
        viewIdIndexes.put(R.id.credit_verification_toolbar, 2);
        viewIdIndexes.put(R.id.title_credit_otp_hitv, 3);
        viewIdIndexes.put(R.id.otp_description_hitv, 4);
        viewIdIndexes.put(R.id.otp_pv, 5);
        viewIdIndexes.put(R.id.error_hitv, 6);
        viewIdIndexes.put(R.id.timer_hitv, 7);
        viewIdIndexes.put(R.id.otp_not_recieved_hitv, 8);
        viewIdIndexes.put(R.id.resend_otp_cta_hitv, 9);
        viewIdIndexes.put(R.id.cb_terms, 10);
        viewIdIndexes.put(R.id.terms_hitv, 11);
        viewIdIndexes.put(R.id.cb_whatsapp, 12);
        viewIdIndexes.put(R.id.whatsapp_hitv, 13);
        viewIdIndexes.put(R.id.proceed_hpb, 14);
        viewIdIndexes.put(R.id.login_with_password_cta, 15);
    }

    public CreditVerificationBinding2(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 16, null, viewIdIndexes));
    }

    private CreditVerificationBinding2(androidx.databinding.DataBindingComponent component, View root,
                                      Object[] bindings) {
        // The root, bindings[0], is passed as the ConstraintLayout argument. As an example,
        // R.id.otp_pv maps to 5, so bindings[5] must be a Pinview or the cast throws.
        super(component, root, (AppCompatImageView) bindings[1],
                (MaterialCheckBox) bindings[10], (MaterialCheckBox) bindings[12],
                (ConstraintLayout) bindings[0], (HPIconTextView) bindings[2],
                (HPIconTextView) bindings[6], (MaterialButton) bindings[15],
                (HPIconTextView) bindings[4], (Pinview) bindings[5],
                (HPButton) bindings[14], (HPIconTextView) bindings[9],
                (HPIconTextView) bindings[11], (HPIconTextView) bindings[7],
                (HPIconTextView) bindings[3], (HPIconTextView) bindings[13]);
        // Clears the tag of the view that the base class keeps as containerLayout, before
        // setRootTag attaches this binding.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and its value discarded.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is updated.
            this.dirtyFlags = 0;
        }
    }

}
