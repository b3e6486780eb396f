/*
 * Binds the wallet balance layout, whose root is a NestedScrollView. mapBindings walks all 21
 * slots, the root plus twenty identified views, but only the root is read back, and the base
 * binding is built with zero observed fields before mapping runs. No variables or fields are
 * observed, so the dirty flag only tracks a first bind: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class WalletBalanceBinding extends DataBindingBase {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids fill slots 1 to 20, leaving slot 0 for the root, hence the array size of 21.
        VIEWS_WITH_IDS.put(R.id.iv_clouds, 1);
        VIEWS_WITH_IDS.put(R.id.tv_current_balance, 2);
        VIEWS_WITH_IDS.put(R.id.tv_wallet_balance_label, 3);
        VIEWS_WITH_IDS.put(R.id.cv_refund, 4);
        VIEWS_WITH_IDS.put(R.id.tv_refund_label, 5);
        VIEWS_WITH_IDS.put(R.id.tv_refund_description, 6);
        VIEWS_WITH_IDS.put(R.id.switch_refund, 7);
        VIEWS_WITH_IDS.put(R.id.tv_active_credit_label, 8);
        VIEWS_WITH_IDS.put(R.id.rv_active_credit_list, 9);
        VIEWS_WITH_IDS.put(R.id.tv_wallet_details, 10);
        VIEWS_WITH_IDS.put(R.id.cb_credit_management, 11);
        VIEWS_WITH_IDS.put(R.id.tv_active_credit_balance, 12);
        VIEWS_WITH_IDS.put(R.id.tv_amount_of_active_credit_balance, 13);
        VIEWS_WITH_IDS.put(R.id.tv_active_temporary_credit_balance, 14);
        VIEWS_WITH_IDS.put(R.id.tv_amount_of_active_temporary_credit_balance, 15);
        VIEWS_WITH_IDS.put(R.id.tv_total_preserve_balance, 16);
        VIEWS_WITH_IDS.put(R.id.tv_amount_of_total_preserve_balance, 17);
        VIEWS_WITH_IDS.put(R.id.tv_total_credit_balance, 18);
        VIEWS_WITH_IDS.put(R.id.tv_amount_of_total_credit_balance, 19);
        VIEWS_WITH_IDS.put(R.id.tv_active_credit, 20);
    }

    public WalletBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields; unlike the other bindings here, nothing from the mapped
        // views is passed to the base.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, null, WalletBalanceBinding.VIEWS_WITH_IDS);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        // setRootTag stores this binding on the root after the line above clears its plain tag.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and value and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
