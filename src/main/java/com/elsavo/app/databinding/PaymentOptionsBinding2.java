/*
 * Binds the payment options layout, with its wallet, credit, cod, zpl and payable sections, to the
 * typed view fields of its superclass. The public constructor finds 41 views by id in one tree
 * walk. The private one casts 33 of them into the superclass constructor in the order that
 * constructor declares, not in slot order. A single dirty flag, set by invalidateAll and cleared
 * by executeBindings, is the only state, since no variables or observable fields are bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class PaymentOptionsBinding2 extends FilterOptionsBinding {
    /**
     * Slot numbers group the views by section: wallet 7 to 12, credit 13 to 19, cod 20 to 26, zpl
     * 27 to 33 and payable 35 to 37.
     */
    public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        ID_VIEW_MAP.put(R.id.wallet_credit_cv, 1);
        ID_VIEW_MAP.put(R.id.wallet_credit_cl, 2);
        ID_VIEW_MAP.put(R.id.total_amount_label_htv, 3);
        ID_VIEW_MAP.put(R.id.total_amount_htv, 4);
        ID_VIEW_MAP.put(R.id.tnc_htv, 5);
        ID_VIEW_MAP.put(R.id.separator1, 6);
        ID_VIEW_MAP.put(R.id.wallet_cl, 7);
        ID_VIEW_MAP.put(R.id.wallet_cb, 8);
        ID_VIEW_MAP.put(R.id.wallet_amount_htv, 9);
        ID_VIEW_MAP.put(R.id.available_wallet_label_htv, 10);
        ID_VIEW_MAP.put(R.id.available_wallet_htv, 11);
        ID_VIEW_MAP.put(R.id.wallet_deduction_htv, 12);
        ID_VIEW_MAP.put(R.id.credit_cl, 13);
        ID_VIEW_MAP.put(R.id.credit_cb, 14);
        ID_VIEW_MAP.put(R.id.credit_amount_htv, 15);
        ID_VIEW_MAP.put(R.id.credit_subtitle_htv, 16);
        ID_VIEW_MAP.put(R.id.credit_label_htv, 17);
        ID_VIEW_MAP.put(R.id.available_credit_htv, 18);
        ID_VIEW_MAP.put(R.id.credit_amount_deduction_htv, 19);
        ID_VIEW_MAP.put(R.id.cod_cl, 20);
        ID_VIEW_MAP.put(R.id.cod_cb, 21);
        ID_VIEW_MAP.put(R.id.cod_amount_htv, 22);
        ID_VIEW_MAP.put(R.id.cod_bg_cl, 23);
        ID_VIEW_MAP.put(R.id.cod_htv, 24);
        ID_VIEW_MAP.put(R.id.cod_subtitle_htv, 25);
        ID_VIEW_MAP.put(R.id.cod_deduction_htv, 26);
        ID_VIEW_MAP.put(R.id.zpl_cl, 27);
        ID_VIEW_MAP.put(R.id.zpl_cb, 28);
        ID_VIEW_MAP.put(R.id.zpl_amount_hitv, 29);
        ID_VIEW_MAP.put(R.id.zpl_available_label_hitv, 30);
        ID_VIEW_MAP.put(R.id.zpl_available_value_hitv, 31);
        ID_VIEW_MAP.put(R.id.zpl_deduction_hitv, 32);
        ID_VIEW_MAP.put(R.id.zpl_know_more_hitv, 33);
        ID_VIEW_MAP.put(R.id.separator, 34);
        ID_VIEW_MAP.put(R.id.payable_cl, 35);
        ID_VIEW_MAP.put(R.id.payable_amount_label_htv, 36);
        ID_VIEW_MAP.put(R.id.payable_amount_htv, 37);
        ID_VIEW_MAP.put(R.id.header_saving_hiv, 38);
        ID_VIEW_MAP.put(R.id.header_saving_htv, 39);
        ID_VIEW_MAP.put(R.id.check_out_delivery_details_parent_layout, 40);
        ID_VIEW_MAP.put(R.id.orders_container, 41);
    }

    public PaymentOptionsBinding2(DataBindingComponent bindingComponent, View root) {
        // 42 slots: 41 ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, null, ID_VIEW_MAP));
    }

    private PaymentOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked trace: wallet_cb maps to 8, so bindings[8] is cast to AppCompatCheckBox and
        // passed as the 24th argument. Slots 1, 2, 5, 6, 10, 34, 40 and 41 are found but not
        // passed. A missing id leaves null, which the cast lets through; a view of the wrong type
        // throws ClassCastException.
        super(bindingComponent, root, (HPTextView) bindings[18], (HPTextView) bindings[11], (HPTextView) bindings[22], (ConstraintLayout) bindings[23], (AppCompatCheckBox) bindings[21], (ConstraintLayout) bindings[20], (HPTextView) bindings[26], (HPIconTextView) bindings[24], (HPIconTextView) bindings[25], (HPTextView) bindings[19], (HPTextView) bindings[15], (AppCompatCheckBox) bindings[14], (ConstraintLayout) bindings[13], (HPIconTextView) bindings[17], (HPIconTextView) bindings[16], (HPImageView) bindings[38], (HPTextView) bindings[39], (HPTextView) bindings[37], (HPTextView) bindings[36], (ConstraintLayout) bindings[35], (HPTextView) bindings[4], (HPTextView) bindings[3], (HPTextView) bindings[9], (AppCompatCheckBox) bindings[8], (ConstraintLayout) bindings[7], (HPTextView) bindings[12], (HPIconTextView) bindings[29], (HPIconTextView) bindings[30], (HPIconTextView) bindings[31], (AppCompatCheckBox) bindings[28], (ConstraintLayout) bindings[27], (HPIconTextView) bindings[32], (HPIconTextView) bindings[33]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 1 instead of combining bits is enough, because the flag has only one
            // meaning here: a pass is pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set while ignoring it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never handled, so no change to an observed object can mark this
        // binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
