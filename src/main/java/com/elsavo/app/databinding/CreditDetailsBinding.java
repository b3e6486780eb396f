/*
 * Binds balance and limit texts inside a scroll view to its base class, passing three text views
 * and a container row taken from the mapBindings array. Nothing is bound from data, so each rebind
 * that invalidateAll requests ends with executeBindings simply zeroing dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class CreditDetailsBinding extends TextRowBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.view_credit_details, 1);
        VIEW_ID_MAP.put(R.id.tv_credit_detail_text, 2);
        VIEW_ID_MAP.put(R.id.iv_icon, 3);
        VIEW_ID_MAP.put(R.id.tv_available_balance, 4);
        VIEW_ID_MAP.put(R.id.tv_avail_balance_label, 5);
        VIEW_ID_MAP.put(R.id.total_credit_label, 6);
        VIEW_ID_MAP.put(R.id.tv_total_credit_limit, 7);
        VIEW_ID_MAP.put(R.id.tv_credit_used_label, 8);
        VIEW_ID_MAP.put(R.id.tv_credit_limit_used, 9);
    }

    public CreditDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus nine ids mapped to 1 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    private CreditDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Per VIEW_ID_MAP, slots 4, 9 and 7 are tv_available_balance, tv_credit_limit_used and
        // tv_total_credit_limit. All three are HPTextView, so swapping indices would still compile
        // and run but would bind the wrong view.
        super(bindingComponent, root, (HPTextView) bindings[4], (HPTextView) bindings[9], (HPTextView) bindings[7],
                (LinearLayout) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock as the writes, so a value set on another thread is seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
