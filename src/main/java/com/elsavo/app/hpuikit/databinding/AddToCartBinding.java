/*
 * Wraps an inflated add-to-cart view tree as a data binding. The public constructor asks
 * mapBindings to collect the views into a four-slot array, and the private constructor hands those
 * slots to the superclass and marks the binding dirty. mDirtyFlags is the only state, and
 * invalidateAll, executeBindings and hasPendingBindings each read or write it under the instance
 * lock. No variables or observed fields are bound, so a rebind pass only clears the flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class AddToCartBinding extends AbstractIconImageBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs; invalidateAll then sets it to 1 and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps layout view ids to slots 1–3 of the array that mapBindings fills; slot 0 holds the
        // root container, and the array length 4 passed below is one past the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.cta_hitv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.add_hiv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.progress_bar, 3);
    }

    public AddToCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddToCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 2, 1, 0, 3 to match the superclass parameters rather than
        // slot order; each cast must agree with the view type inflated at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, (HPImageView) bindings[2], (HPIconTextView) bindings[1],
                (ConstraintLayout) bindings[0], (ProgressBar) bindings[3]);
        // Clears the root container's tag before setRootTag stores this binding on root, so the
        // binding can be looked up from that view.
        container.setTag(null);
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
        // Runs outside the lock and after the flag is set, so the pass it schedules finds the
        // binding dirty.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so field callbacks never trigger a rebind; only
        // invalidateAll marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
