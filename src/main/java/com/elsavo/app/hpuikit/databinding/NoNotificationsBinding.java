/*
 * Binds the empty-notifications view. mapBindings gathers five slots from the root, and the
 * constructor hands the root LinearLayout (slot 0) and the view at slot 4 to the superclass, then
 * marks the binding dirty. mDirtyFlags, guarded by the instance lock, is the only state:
 * executeBindings clears it, and invalidateAll sets it and schedules a rebind.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPTextView;

public final class NoNotificationsBinding extends NoNotificationsBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ids map to slots 1–4; the size 5 passed to mapBindings below must stay one past the
        // highest slot so that slot 4 fits in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.no_notifications_hiv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.no_notifications_title, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.no_notifications_sub_title, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.refresh_button, 4);
    }

    public NoNotificationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NoNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (refresh_button) is passed first and slot 0 second, following the superclass
        // parameter order; if the view at slot 4 is not an HPTextView, the cast throws.
        super(bindingComponent, root, (HPTextView) bindings[4], (LinearLayout) bindings[0]);
        // The tag is cleared before setRootTag attaches this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
