/*
 * Binds an order detail block of label and value texts for order number, date, OTP, items and
 * price inside a ConstraintLayout root, with no variables. The public constructor has mapBindings
 * fill nine slots, and the private constructor passes five of the texts to OrderDetailBindingBase.
 * The dirty-flag methods track whether a queued rebind is still outstanding.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class OrderDetailBinding extends OrderDetailBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // From slot 3 to 8 each label is followed by its value, so odd slots hold labels and even
        // slots values; slot 1 is the order number and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_no, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_otp_label, 3);
        sViewsWithIds.put(R.id.tv_otp, 4);
        sViewsWithIds.put(R.id.tv_items_label, 5);
        sViewsWithIds.put(R.id.tv_items, 6);
        sViewsWithIds.put(R.id.tv_price_label, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
    }

    public long mDirtyFlags;

    private OrderDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments are date (2), items (6), order number (1), OTP (4), price (8); the label slots
        // 3, 5 and 7 are not passed.
        super(dataBindingComponent, view, (com.elsavo.app.hpuikit.atom.HPTextView) objArr[2], (com.elsavo.app.hpuikit.atom.HPTextView) objArr[6], (com.elsavo.app.hpuikit.atom.HPTextView) objArr[1], (com.elsavo.app.hpuikit.atom.HPTextView) objArr[4], (com.elsavo.app.hpuikit.atom.HPTextView) objArr[8]);

        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);

        mDirtyFlags = -1;
        invalidateAll();
    }

    public OrderDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // 9 is the root plus eight ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Queues one rebind; the flag drops back to 0 only when executeBindings runs.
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
}
