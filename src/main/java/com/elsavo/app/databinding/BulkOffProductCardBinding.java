/*
 * Concrete binding for a product card built on CardHolderBinding, with a bulk-off header, price
 * lines, quantity views, a stepper and an error line. The static table maps each layout id to a
 * slot, so mapBindings can collect the views in one pass, and only the card root is handed to the
 * superclass. No variables are bound, so the dirty flag is the only state: construction and
 * invalidateAll set it and ask for a rebind, and executeBindings just clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class BulkOffProductCardBinding extends CardHolderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.bulk_off_cl, 1);
        sViewsWithIds.put(R.id.bulk_off_iv, 2);
        sViewsWithIds.put(R.id.bulk_off_htv, 3);
        sViewsWithIds.put(R.id.off_htv, 4);
        sViewsWithIds.put(R.id.product_iv, 5);
        sViewsWithIds.put(R.id.tag_tv, 6);
        sViewsWithIds.put(R.id.per_item_new_price_htv, 7);
        sViewsWithIds.put(R.id.title_tv, 8);
        sViewsWithIds.put(R.id.delivery_hiv, 9);
        sViewsWithIds.put(R.id.delivery_htv, 10);
        sViewsWithIds.put(R.id.quantity_label_htv, 11);
        sViewsWithIds.put(R.id.quantity_htv, 12);
        sViewsWithIds.put(R.id.quantity_unit_htv, 13);
        sViewsWithIds.put(R.id.quantity_view_gp, 14);
        sViewsWithIds.put(R.id.price_label_htv, 15);
        sViewsWithIds.put(R.id.new_price_htv, 16);
        sViewsWithIds.put(R.id.old_price_htv, 17);
        sViewsWithIds.put(R.id.trial_price_break_up_cl, 18);
        sViewsWithIds.put(R.id.trial_price_break_up_htv, 19);
        sViewsWithIds.put(R.id.normal_price_break_up_htv, 20);
        sViewsWithIds.put(R.id.stepper, 21);
        sViewsWithIds.put(R.id.tnc_tv, 22);
        sViewsWithIds.put(R.id.error_hitv, 23);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id and does not store the value.
        return true;
    }

    public BulkOffProductCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // Twenty-four slots: slot 0 is the root, which is cast to CardView below, and slots 1 to
        // 23 are the ids in the table above. Adding an id needs both a new table entry and a
        // larger count.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, null, sViewsWithIds));
    }

    private BulkOffProductCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (CardView) mapBindings[0]);
        // Minus one marks every bit dirty until invalidateAll, called below, narrows the flag to
        // 1.
        this.mDirtyFlags = -1;
        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
