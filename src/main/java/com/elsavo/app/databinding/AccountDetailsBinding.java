/*
 * Binds an account-details layout of 37 slots to its base binding class, with slot 0 as the root.
 * The public constructor maps the inflated view tree into an array through the static id-to-index
 * table. The private constructor then casts chosen slots into the base class's fields. There are
 * no variables or observed fields, so a binding pass only clears one dirty flag, and invalidateAll
 * and hasPendingBindings drive the library's rebind scheduling around that flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class AccountDetailsBinding extends AddressFormBinding3 {
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 36, and 0 is kept
     * for the root, so the size passed to mapBindings must stay one above the largest index. A new
     * view needs an entry here and a matching cast in the private constructor.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to bit 0x1. Zero means nothing is pending.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndexes.put(R.id.hp_toolbar, 1);
        viewIdIndexes.put(R.id.back_hiv, 2);
        viewIdIndexes.put(R.id.header_hitv, 3);
        viewIdIndexes.put(R.id.separator0, 4);
        viewIdIndexes.put(R.id.scroll_cl, 5);
        viewIdIndexes.put(R.id.personal_details_hiv, 6);
        viewIdIndexes.put(R.id.personal_details_hitv, 7);
        viewIdIndexes.put(R.id.from_account_hitv, 8);
        viewIdIndexes.put(R.id.personal_details_separator, 9);
        viewIdIndexes.put(R.id.user_name_til, 10);
        viewIdIndexes.put(R.id.user_name_tiet, 11);
        viewIdIndexes.put(R.id.save_name_hitv, 12);
        viewIdIndexes.put(R.id.user_phone_til, 13);
        viewIdIndexes.put(R.id.user_phone_tiet, 14);
        viewIdIndexes.put(R.id.user_email_til, 15);
        viewIdIndexes.put(R.id.user_email_tiet, 16);
        viewIdIndexes.put(R.id.save_email_hitv, 17);
        viewIdIndexes.put(R.id.gst_consent_cv, 18);
        viewIdIndexes.put(R.id.tv_gst_consent_label, 19);
        viewIdIndexes.put(R.id.tv_consent_description, 20);
        viewIdIndexes.put(R.id.switch_consent, 21);
        viewIdIndexes.put(R.id.reg_details_hiv, 22);
        viewIdIndexes.put(R.id.reg_details_hitv, 23);
        viewIdIndexes.put(R.id.official_account_hitv, 24);
        viewIdIndexes.put(R.id.official_details_separator, 25);
        viewIdIndexes.put(R.id.pan_til, 26);
        viewIdIndexes.put(R.id.pan_tiet, 27);
        viewIdIndexes.put(R.id.save_pan_hitv, 28);
        viewIdIndexes.put(R.id.legal_entity_til, 29);
        viewIdIndexes.put(R.id.legal_entity_tiet, 30);
        viewIdIndexes.put(R.id.business_til, 31);
        viewIdIndexes.put(R.id.business_tiet, 32);
        viewIdIndexes.put(R.id.help_cl, 33);
        viewIdIndexes.put(R.id.info_hitv, 34);
        viewIdIndexes.put(R.id.contact_us_llc, 35);
        viewIdIndexes.put(R.id.delete_account_mb, 36);
    }

    public AccountDetailsBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Builds the bindings array (size 37, with no included layouts) and hands it on. The
        // this(...) call must be the first statement of a constructor.
        this(component, root, mapBindings(component, root, 37, null, viewIdIndexes));
    }

    private AccountDetailsBinding(androidx.databinding.DataBindingComponent component, View root,
                                 Object[] bindings) {
        // Each cast picks its slot from the table above. For example, R.id.user_name_tiet maps to
        // 11, so bindings[11] becomes a TextInputEditText argument. A view whose layout type
        // differs from its cast throws ClassCastException here.
        super(component, root, (HPImageView) bindings[2],
                (TextInputEditText) bindings[32], (TextInputLayout) bindings[31],
                (LinearLayoutCompat) bindings[35], (MaterialButton) bindings[36],
                (HPIconTextView) bindings[3], (ConstraintLayout) bindings[1],
                (HPIconTextView) bindings[34], (TextInputEditText) bindings[30],
                (TextInputEditText) bindings[27], (HPIconTextView) bindings[17],
                (HPIconTextView) bindings[12], (HPIconTextView) bindings[28],
                (NestedScrollView) bindings[5], (SwitchCompat) bindings[21],
                (HPIconTextView) bindings[20], (HPIconTextView) bindings[19],
                (TextInputEditText) bindings[16], (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[14]);
        // Views without a field in the base binding; only type-checked here
        HPIconTextView fromAccountHiv = (HPIconTextView) bindings[8];
        MaterialCardView gstConsentCv = (MaterialCardView) bindings[18];
        HPIconTextView officialAccountHitv = (HPIconTextView) bindings[24];
        View officialDetailsSeparator = (View) bindings[25];
        HPIconTextView personalDetailsHitv = (HPIconTextView) bindings[7];
        HPImageView personalDetailsHiv = (HPImageView) bindings[6];
        View personalDetailsSeparator = (View) bindings[9];
        HPIconTextView regDetailsHitv = (HPIconTextView) bindings[23];
        HPImageView regDetailsHiv = (HPImageView) bindings[22];
        View separator0 = (View) bindings[4];
        ConstraintLayout helpCl = (ConstraintLayout) bindings[33];
        TextInputLayout legalEntityTil = (TextInputLayout) bindings[29];
        TextInputLayout panTil = (TextInputLayout) bindings[26];
        TextInputLayout userEmailTil = (TextInputLayout) bindings[15];
        TextInputLayout userNameTil = (TextInputLayout) bindings[10];
        TextInputLayout userPhoneTil = (TextInputLayout) bindings[13];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can get it back from the view later.
        setRootTag(root);
        // Runs last, after every field is set, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, including the starting -1.
        synchronized (this) { if (dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final void executeBindings() { synchronized (this) { dirtyFlags = 0; } }
}
