/*
 * Binds the account settings screen. One constructor pass locates the root, a tagged container, a
 * nested binding for an included outlet layout and 44 views found by id. Most of these views go to
 * SettingsBinding, and the nested binding is kept in outletItemBinding. The flag methods keep the
 * nested binding in step: invalidating, checking for pending work and executing each reach into
 * outletItemBinding as well as this binding's own flag. executeBindings sets no view values of its
 * own, so a rebind only clears the flag and runs the nested binding's work.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public final class AccountSettingsBinding extends SettingsBinding {

    /**
     * Describes the single include: the view at slot 1 hosts the layout_outlet_item layout, and
     * that layout's binding lands in slot 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The constructor casts by slot, so the
     * view at each slot must match the cast there, or construction throws ClassCastException.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 47 slots in all: 0 is the root, 1 the include host, 2 the included binding, and 3 to 46
        // the 44 views keyed by id below. The count must equal the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(1,
            new String[] {"layout_outlet_item"},
            new int[] {2},
            new int[] { R.layout.layout_outlet_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hp_toolbar, 3);
        sViewsWithIds.put(R.id.back_hiv, 4);
        sViewsWithIds.put(R.id.header_hitv, 5);
        sViewsWithIds.put(R.id.swipe_layout_sv, 6);
        sViewsWithIds.put(R.id.nested_scroll, 7);
        sViewsWithIds.put(R.id.account_cl, 8);
        sViewsWithIds.put(R.id.edit_account_llc, 9);
        sViewsWithIds.put(R.id.name_llc, 10);
        sViewsWithIds.put(R.id.name_hint_hitv, 11);
        sViewsWithIds.put(R.id.name_hitv, 12);
        sViewsWithIds.put(R.id.phone_no_llc, 13);
        sViewsWithIds.put(R.id.phone_no_hint_hitv, 14);
        sViewsWithIds.put(R.id.phone_no_hitv, 15);
        sViewsWithIds.put(R.id.email_llc, 16);
        sViewsWithIds.put(R.id.email_hint_hitv, 17);
        sViewsWithIds.put(R.id.email_hitv, 18);
        sViewsWithIds.put(R.id.pan_card_llc, 19);
        sViewsWithIds.put(R.id.pan_card_hint_hitv, 20);
        sViewsWithIds.put(R.id.pan_card_hitv, 21);
        sViewsWithIds.put(R.id.pan_card_error, 22);
        sViewsWithIds.put(R.id.legal_entity_llc, 23);
        sViewsWithIds.put(R.id.legal_entity_hint_hitv, 24);
        sViewsWithIds.put(R.id.legal_entity_hitv, 25);
        sViewsWithIds.put(R.id.business_llc, 26);
        sViewsWithIds.put(R.id.business_hint_hitv, 27);
        sViewsWithIds.put(R.id.business_hitv, 28);
        sViewsWithIds.put(R.id.ctas_cl, 29);
        sViewsWithIds.put(R.id.change_pass_btn, 30);
        sViewsWithIds.put(R.id.edit_details_btn, 31);
        sViewsWithIds.put(R.id.separator1, 32);
        sViewsWithIds.put(R.id.tax_cl, 33);
        sViewsWithIds.put(R.id.tax_text_hitv, 34);
        sViewsWithIds.put(R.id.tax_switch, 35);
        sViewsWithIds.put(R.id.account_manager_cl, 36);
        sViewsWithIds.put(R.id.account_manager_hitv, 37);
        sViewsWithIds.put(R.id.account_manager_switch, 38);
        sViewsWithIds.put(R.id.whats_app_cl, 39);
        sViewsWithIds.put(R.id.whatsapp_update_text_hitv, 40);
        sViewsWithIds.put(R.id.whatsapp_update_switch, 41);
        sViewsWithIds.put(R.id.print_hard_invoice_hitv, 42);
        sViewsWithIds.put(R.id.print_hard_invoice_switch, 43);
        sViewsWithIds.put(R.id.toggle_nudge_hpiv, 44);
        sViewsWithIds.put(R.id.outlet_cl, 45);
        sViewsWithIds.put(R.id.outlet_hitv, 46);
    }

    /**
     * Any nonzero value means a rebind is pending. The all-ones start is replaced by 0x1 when the
     * constructor calls invalidateAll, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    /**
     * Nested binding for the included outlet layout, taken from slot 2. It gets this binding's
     * lifecycle owner and is invalidated and executed along with it.
     */
    public final com.elsavo.app.databinding.OutletContactsBinding outletItemBinding;

    public AccountSettingsBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the view tree under root once and returns a 47-entry array, indexed by
        // the slots set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private AccountSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[36]
            , (HPIconTextView) bindings[37]
            , (SwitchCompat) bindings[38]
            , (HPImageView) bindings[4]
            , (HPIconTextView) bindings[27]
            , (HPIconTextView) bindings[28]
            , (LinearLayoutCompat) bindings[26]
            , (MaterialButton) bindings[30]
            , (MaterialButton) bindings[31]
            , (HPIconTextView) bindings[17]
            , (HPIconTextView) bindings[18]
            , (LinearLayoutCompat) bindings[16]
            , (ConstraintLayout) bindings[3]
            , (HPIconTextView) bindings[24]
            , (HPIconTextView) bindings[25]
            , (LinearLayoutCompat) bindings[23]
            , (HPIconTextView) bindings[11]
            , (HPIconTextView) bindings[12]
            , (LinearLayoutCompat) bindings[10]
            , (NestedScrollView) bindings[7]
            , (ConstraintLayout) bindings[45]
            , (HPIconTextView) bindings[46]
            , (LinearLayoutCompat) bindings[1]
            , (HPIconTextView) bindings[22]
            , (HPIconTextView) bindings[20]
            , (HPIconTextView) bindings[21]
            , (ConstraintLayout) bindings[19]
            , (HPIconTextView) bindings[14]
            , (HPIconTextView) bindings[15]
            , (LinearLayoutCompat) bindings[13]
            , (HPIconTextView) bindings[42]
            , (SwitchCompat) bindings[43]
            , (View) bindings[32]
            , (HPRefreshView) bindings[6]
            , (ConstraintLayout) bindings[33]
            , (SwitchCompat) bindings[35]
            , (HPIconTextView) bindings[34]
            , (HPImageView) bindings[44]
            , (ConstraintLayout) bindings[39]
            , (SwitchCompat) bindings[41]
            , (HPIconTextView) bindings[40]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Must be assigned before invalidateAll below. invalidateAll calls
        // outletItemBinding.invalidateAll, which would throw NullPointerException on a null field.
        this.outletItemBinding = (com.elsavo.app.databinding.OutletContactsBinding) bindings[2];
        // Registers the nested binding as contained, so its own rebind requests go through this
        // binding instead of being scheduled separately.
        setContainedBinding(this.outletItemBinding);
        this.languageContainer.setTag(null);
        // Tags the root with this binding so the binding can later be found from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock because hasPendingBindings and executeBindings read and
        // reset the same flag, possibly from another thread.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Cascades, so the included layout is also marked dirty before the single requestRebind
        // below.
        outletItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, so a clean parent with a dirty child
        // still returns true.
        if (outletItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included layout's observers follow the same lifecycle
        // as this screen.
        this.outletItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so a field change notification never leads to a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the nested work runs. An invalidateAll that arrives
            // during that work sets it to 0x1 again, leaving a rebind pending.
            dirtyFlags = 0;
        }
        executeBindingsOn(outletItemBinding);
    }
}
