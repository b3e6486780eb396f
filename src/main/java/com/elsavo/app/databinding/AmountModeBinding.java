/*
 * Binds a layout whose root is a ConstraintLayout holding two HPIconTextView views, found by the
 * ids mode_hitv and amount_hitv, and passes them to IconTextsBinding2. The public constructor maps
 * the view tree once, and the private one casts the mapped slots and registers this binding on the
 * root. With no variables, a rebind only clears the dirty flag: invalidateAll sets it to 1 and
 * schedules a rebind, and executeBindings resets it to 0.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class AmountModeBinding extends IconTextsBinding2 {

    /**
     * Tells mapBindings which slot each id fills: mode_hitv goes to slot 1 and amount_hitv to slot
     * 2, while slot 0 holds the root.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mode_hitv, 1);
        sparseIntArray.put(R.id.amount_hitv, 2);
    }

    public AmountModeBinding(DataBindingComponent dataBindingComponent, View view) {
        // Views are mapped once and handed on to the constructor below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewsWithIds));
    }

    private AmountModeBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot 2 (amount_hitv) is passed before slot 1 (mode_hitv), so this argument order, not
        // the id table, decides which view the superclass gets in each position.
        super(dataBindingComponent, view, (HPIconTextView) mapBindings[2], (HPIconTextView) mapBindings[1], (ConstraintLayout) mapBindings[0]);
        // Clears the root view's layout tag, which mapBindings has already read.
        this.container.setTag((Object) null);
        setRootTag(view);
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
            return this.dirtyFlags != 0;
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
