/*
 * Binds a selectable order-item row. The constructor finds fifteen id-mapped views plus the root,
 * hands eleven of them to the superclass as typed fields, then marks itself dirty. No variables or
 * observable fields exist, so executeBindings just clears the dirty flag, and hasPendingBindings
 * reports whether that flag is set.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class OrderItemSelectBinding extends CheckableItemBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 so the binding reads as pending before the constructor's invalidateAll sets it
     * to 1; executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slot 0 is the root ConstraintLayout, so ids use slots 1 to 15 and mapBindings needs an
        // array of 16.
        sparseIntArray.put(R.id.separator1, 1);
        sparseIntArray.put(R.id.space1, 2);
        sparseIntArray.put(R.id.msgHitv, 3);
        sparseIntArray.put(R.id.startSpace, 4);
        sparseIntArray.put(R.id.productSelectCb, 5);
        sparseIntArray.put(R.id.productIv, 6);
        sparseIntArray.put(R.id.titleHitv, 7);
        sparseIntArray.put(R.id.quantityLabelHitv, 8);
        sparseIntArray.put(R.id.quantityEligibleRefundHitv, 9);
        sparseIntArray.put(R.id.quantityDeliveredHitv, 10);
        sparseIntArray.put(R.id.priceLabelHitv, 11);
        sparseIntArray.put(R.id.priceValueHitv, 12);
        sparseIntArray.put(R.id.priceOrderedHitv, 13);
        sparseIntArray.put(R.id.quantityNPriceLabelBarrier, 14);
        sparseIntArray.put(R.id.disabledBg, 15);
    }

    public OrderItemSelectBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 16, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private OrderItemSelectBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the view in its slot: productSelectCb is slot 5, cast to
        // AppCompatCheckBox and passed as the seventh argument; quantityDeliveredHitv is slot 10
        // and the only ZTextView.
        super(component, root, (ConstraintLayout) bindings[0], (View) bindings[15], (StaticTextView) bindings[3], (StaticTextView) bindings[11], (StaticTextView) bindings[12], (HPImageView) bindings[6], (AppCompatCheckBox) bindings[5], (ZTextView) bindings[10], (StaticTextView) bindings[9], (StaticTextView) bindings[8], (StaticTextView) bindings[7]);
        // Clears the root's tag once mapping is done; setRootTag then attaches this binding to the
        // root view.
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
