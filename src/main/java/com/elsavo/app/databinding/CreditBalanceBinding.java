/*
 * Binds the views of one credit or wallet row, from type, amount and order number to status card,
 * dates, expiry, used amount and an expired image. The public constructor maps the root's views
 * into fifteen slots, the private one casts them into the base-class fields, and then the root is
 * tagged and marked dirty. No variables or observable fields take part, so a rebind just clears
 * the dirty flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class CreditBalanceBinding extends AdapterItemHpWalletV2Binding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot index in the array from mapBindings, running 1 to 14; slot 0 is not
        // mapped here and becomes itemMain.
        sViewsWithIds.put(com.application.services.partner.R.id.tv_credit_type, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.tv_credit_amount, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.tv_order_no, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.tv_sub_text, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.cv_status, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.tv_status, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.tv_date, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.tv_balance, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.tv_expiry, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.tv_order_details, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.cv_used_amount, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.tv_used_amount, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.iv_expired_image, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.barrier, 14);
    }

    public CreditBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots are slot 0 plus the fourteen mapped ids; a mapped index of 15 or more would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private CreditBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slot 0 comes first,
        // then the two CardViews from slots 5 and 11, then slot 13's image.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
            );
        // itemMain is the slot-0 view; its tag is cleared, and setRootTag then attaches this
        // binding to the root view so it can be looked up from that view.
        itemMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 1, so this returns true until
            // executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports success for any variable id and keeps nothing, since this binding declares no
        // variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base was given no observable fields, so no field change needs
        // a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
