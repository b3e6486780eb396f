/*
 * Binding for a credit ledger row that passes no views to its parent. It locates sixteen slots
 * only to clear the root's tag, then runs the dirty-flag cycle: invalidateAll raises a flag,
 * requestRebind schedules executeBindings, and that pass just clears the flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class CreditLedgerBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * runs.
     */
    public long dirtyFlags = -1;

    public CreditLedgerBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root at 0 and ids 1 through 15 from the table, though only the root
        // is read afterwards.
        this(bindingComponent, root, com.elsavo.app.databinding.CreditLedgerBinding.mapBindings(bindingComponent, root, 16, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private CreditLedgerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so there are no observable fields for onFieldChange to report
        // on.
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so it sees the latest value set by
            // invalidateAll or executeBindings on another thread.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.cv_current_balance, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
        sViewsWithIds.put(R.id.tv_total_credit_label, 5);
        sViewsWithIds.put(R.id.tv_total_credits, 6);
        sViewsWithIds.put(R.id.tv_used_credit_label, 7);
        sViewsWithIds.put(R.id.tv_used_credits, 8);
        sViewsWithIds.put(R.id.tv_expiry_label, 9);
        sViewsWithIds.put(R.id.tv_expiry, 10);
        sViewsWithIds.put(R.id.cv_credit_management, 11);
        sViewsWithIds.put(R.id.tv_operation_name, 12);
        sViewsWithIds.put(R.id.tv_promotion_description, 13);
        sViewsWithIds.put(R.id.tv_added_on_text, 14);
        sViewsWithIds.put(R.id.tv_added_on_date, 15);
    }
}
