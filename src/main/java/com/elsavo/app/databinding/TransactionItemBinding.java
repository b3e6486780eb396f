/*
 * Binds a transaction row by mapping its views once and passing seven of them, including the root,
 * to the base class. A dirty flag is set by invalidateAll in the constructor, reported by
 * hasPendingBindings and cleared by executeBindings. No variable or observed field updates a view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class TransactionItemBinding extends CardActionBinding {

    /**
     * Values are array slots 1 to 6; slot 0 is the root.
     */
    public static final SparseIntArray TRANSACTION_VIEW_IDS = new SparseIntArray();

    static {
        TRANSACTION_VIEW_IDS.put(R.id.reason_hitv, 1);
        TRANSACTION_VIEW_IDS.put(R.id.bottom_separator, 2);
        TRANSACTION_VIEW_IDS.put(R.id.pay_mode_hiv, 3);
        TRANSACTION_VIEW_IDS.put(R.id.status_hitv, 4);
        TRANSACTION_VIEW_IDS.put(R.id.amount_hitv, 5);
        TRANSACTION_VIEW_IDS.put(R.id.date_hitv, 6);
    }

    public long pendingTransactionFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingTransactionFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingTransactionFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public TransactionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the root at 0, plus six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, TRANSACTION_VIEW_IDS));
    }

    // The views are mapped once and handed to the super constructor from this array
    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.amount_hitv maps to 5, so bindings[5] is the first view passed. The
        // separator in slot 2 is passed as a plain View, so any view type fits there.
        super(bindingComponent, root,
                (HPIconTextView) bindings[5],
                (View) bindings[2],
                (HPIconTextView) bindings[6],
                (HPImageView) bindings[3],
                (HPIconTextView) bindings[1],
                (ConstraintLayout) bindings[0],
                (HPIconTextView) bindings[4]);
        // container is inherited. Its tag is cleared after mapping, before setRootTag stores this
        // binding on the root view.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingTransactionFlags = 1L;
        }
        requestRebind();
    }
}
