/*
 * Binds a previous-order card: a CardView root with date, amount and day texts and a reorder
 * icon-text. It can also inflate that layout itself. The public constructor has mapBindings fill
 * six slots, which the private constructor passes into AdapterItemHpPreviousOrderBinding. inflate
 * instead goes through inflateInternal with the default binding component. The flag methods only
 * mark whether a queued rebind has run.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class OrderCardBinding extends AdapterItemHpPreviousOrderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // tv_view_items sits in slot 3 between the date and reorder ids; slot 0 is the CardView
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_amount_items, 2);
        sViewsWithIds.put(R.id.tv_view_items, 3);
        sViewsWithIds.put(R.id.tv_day_purchase, 4);
        sViewsWithIds.put(R.id.tv_reorder, 5);
    }

    public long mDirtyFlags;

    private OrderCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are picked to fit the base parameters, not in order: card (0), amount (2), date
        // (1), day (4), reorder (5).
        super(dataBindingComponent, view, (androidx.cardview.widget.CardView) objArr[0], (com.elsavo.app.hpuikit.atom.HPTextView) objArr[2], (com.elsavo.app.hpuikit.atom.HPTextView) objArr[1], (com.elsavo.app.hpuikit.atom.HPTextView) objArr[4], (com.elsavo.app.hpuikit.atom.HPIconTextView) objArr[5]);

        this.container.setTag(null);
        setRootTag(view);

        mDirtyFlags = -1;
        // mDirtyFlags is left at 1 with a rebind queued, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    public OrderCardBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Check if any pending bindings exist
    // Returns true if it does, false if none exists
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) == (0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }

    /**
     * Inflates adapter_item_hp_previous_order and binds it with the default binding component.
     */
    public static OrderCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result is cast to OrderCardBinding here, so the binding created for
        // adapter_item_hp_previous_order must be this class or a ClassCastException follows; with
        // attachToRoot false the view is not added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_previous_order, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
