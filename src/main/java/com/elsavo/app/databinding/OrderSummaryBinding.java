/*
 * Binds an order summary layout of thirteen id-mapped views plus a ConstraintLayout root, passing
 * eleven of those views to ImageItemsBinding in that class's parameter order. It has no variables,
 * so the dirty-flag methods only track whether a rebind was requested. The constructor ends with
 * invalidateAll, and executeBindings clears the flag without touching any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

public final class OrderSummaryBinding extends ImageItemsBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.contentCl, 1);
        viewIndexes.put(R.id.headerCl, 2);
        viewIndexes.put(R.id.title1Hitv, 3);
        viewIndexes.put(R.id.title2Hitv, 4);
        viewIndexes.put(R.id.refundHitv, 5);
        viewIndexes.put(R.id.productsHiiv, 6);
        viewIndexes.put(R.id.title3Hitv, 7);
        viewIndexes.put(R.id.title4Hitv, 8);
        viewIndexes.put(R.id.title5Hitv, 9);
        viewIndexes.put(R.id.separator1, 10);
        viewIndexes.put(R.id.totalPriceLabelHitv, 11);
        viewIndexes.put(R.id.totalPriceValueHitv, 12);
        viewIndexes.put(R.id.separator2, 13);
    }

    // fields
    public long dirtyFlags;

    // constructors
    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 14 slots: slot 0 for the root and slots 1 to 13 from viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIndexes));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow ImageItemsBinding's parameter order, not slot order. For example,
        // slot 6 (productsHiiv) is passed third and slot 5 (refundHitv) fourth, so a new id needs
        // its slot placed at the matching parameter with a matching cast.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (HPImageItemsView) bindings[6], (HPIconTextView) bindings[5], (HPIconTextView) bindings[3], (HPIconTextView) bindings[4], (HPIconTextView) bindings[7], (HPIconTextView) bindings[8], (HPIconTextView) bindings[9], (HPIconTextView) bindings[11], (HPIconTextView) bindings[12]);

        // invalidateAll at the end of this constructor overwrites this with 1.
        dirtyFlags = -1;

        // Both separators are mapped but not kept as fields
        View separator1 = (View) bindings[10];
        View separator2 = (View) bindings[13];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view after the root's own binding tag has been cleared
        // just above, so the view can be mapped back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    // methods
    @Override
    public final void invalidateAll() {
        synchronized ((Object) this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized ((Object) this) {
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


    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }


    @Override
    public final void executeBindings() {
        synchronized ((Object) this) {
            dirtyFlags = 0;
        }
    }
}
