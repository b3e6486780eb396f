/*
 * Binds a layout made of a root ConstraintLayout, a cta_cl ConstraintLayout and a cta_hitv
 * icon-text view. It finds those views by id and passes them up to IconTextLayoutBinding. With no
 * variables or observables, its binding cycle is a single dirty flag: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CtaBinding extends IconTextLayoutBinding {
    /**
     * Maps each layout id to its slot in the array returned by mapBindings; slot 0 holds the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding reports pending work until executeBindings
     * runs.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.cta_cl, 1);
        VIEW_IDS.put(R.id.cta_hitv, 2);
    }

    public CtaBinding(DataBindingComponent dataBindingComponent, View view) {
        // Uses three slots, the root plus the two ids in VIEW_IDS; null means the layout has no
        // included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS));
    }

    // Views are mapped once and handed to this constructor.
    private CtaBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[1], (HPIconTextView) bindings[2], dataBindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Once the root's plain tag is cleared, this stores the binding on the root view so
        // DataBindingUtil.getBinding can find it.
        setRootTag(view);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
