/*
 * Binds the credit limit card layout, which has an account-blocked block, a remaining-credit
 * block, total and used limit tiles and a payment dues card. mapBindings collects 28 slots from
 * the root's view tree by the ids in sViewsWithIds. The private constructor casts 24 of them, root
 * included, into the base class fields in the order that constructor expects. No variable or
 * observable is bound, so the binding's only state is dirtyFlags. It is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, each under the same lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class CreditLimitCardBinding extends ExtendedItemBinding {
    /**
     * Nonzero from the start, so the card counts as pending until its first execution.
     */
    public long dirtyFlags = -1L;

    public CreditLimitCardBinding(DataBindingComponent bindingComponent, View root) {
        // 28 slots: slot 0 is the root and slots 1 to 27 follow sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private CreditLimitCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match its slot's view type. For example, billing_info_cta_btn maps to 24 and is
        // cast to MaterialButton. Slots 9, 18, 23 and 26 are found but not passed on.
        super(bindingComponent, root, (Group) bindings[8], (HPIconTextView) bindings[6], (HPMediaView) bindings[5],
                (HPIconTextView) bindings[7], (MaterialButton) bindings[24], (HPIconTextView) bindings[25],
                (HPIconTextView) bindings[20], (ConstraintLayout) bindings[0], (Group) bindings[4],
                (HPIconTextView) bindings[2], (HPIconTextView) bindings[3], (HPImageView) bindings[1],
                (HPMediaView) bindings[19], (HPIconTextView) bindings[15], (MaterialCardView) bindings[17],
                (HPIconTextView) bindings[21], (HPIconTextView) bindings[22], (View) bindings[16],
                (HPIconTextView) bindings[27], (ConstraintLayout) bindings[10], (HPIconTextView) bindings[11],
                (HPIconTextView) bindings[12], (HPIconTextView) bindings[13], (HPIconTextView) bindings[14]);
        // contentLayout is the root from slot 0, so this clears the root tag before setRootTag
        // records the binding.
        contentLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index here must stay in step with the bindings[] casts in the private constructor,
        // since mapBindings stores each view by the index given here.
        sViewsWithIds.put(R.id.header_bg_hpiv, 1);
        sViewsWithIds.put(R.id.credit_left_heading_hitv, 2);
        sViewsWithIds.put(R.id.credit_left_sub_heading_hitv, 3);
        sViewsWithIds.put(R.id.credit_left_group, 4);
        sViewsWithIds.put(R.id.account_blocked_icon_hpmv, 5);
        sViewsWithIds.put(R.id.account_blocked_heading_hitv, 6);
        sViewsWithIds.put(R.id.account_blocked_sub_heading_hitv, 7);
        sViewsWithIds.put(R.id.account_blocked_group, 8);
        sViewsWithIds.put(R.id.card_top_margin, 9);
        sViewsWithIds.put(R.id.total_limit_and_used_card_cl, 10);
        sViewsWithIds.put(R.id.total_limit_heading_hitv, 11);
        sViewsWithIds.put(R.id.total_limit_sub_heading_hitv, 12);
        sViewsWithIds.put(R.id.used_credit_heading_hitv, 13);
        sViewsWithIds.put(R.id.user_credit_sub_heading_hitv, 14);
        sViewsWithIds.put(R.id.next_bill_info_text_hitv, 15);
        sViewsWithIds.put(R.id.space_between_cards_view, 16);
        sViewsWithIds.put(R.id.payment_dues_card_mcv, 17);
        sViewsWithIds.put(R.id.payment_dues_card_cl, 18);
        sViewsWithIds.put(R.id.image_hpmv, 19);
        sViewsWithIds.put(R.id.cap_hitv, 20);
        sViewsWithIds.put(R.id.payment_dues_heading_hitv, 21);
        sViewsWithIds.put(R.id.payment_dues_sub_heading_hitv, 22);
        sViewsWithIds.put(R.id.barrier1, 23);
        sViewsWithIds.put(R.id.billing_info_cta_btn, 24);
        sViewsWithIds.put(R.id.billing_info_warning, 25);
        sViewsWithIds.put(R.id.bottom_space1, 26);
        sViewsWithIds.put(R.id.third_party_credit_text_hitv, 27);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

                    // Accepts any variable without keeping it.
                    return true;

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag, and there is no view work to do.
            this.dirtyFlags = 0;
        }
    }
}
