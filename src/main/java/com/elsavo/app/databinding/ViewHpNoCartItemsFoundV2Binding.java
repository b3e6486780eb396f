/*
 * Binds a layout that has a root ConstraintLayout and no id-mapped views. The constructor maps a
 * single slot, stores the root as rootLayout, swaps its marker tag for this binding and marks the
 * binding dirty. Pending state is one bit: invalidateAll sets it and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ViewHpNoCartItemsFoundV2Binding extends ViewHpNoCartItemsFoundV2BaseBinding {

    /**
     * The initial -1 reports pending work until the first execution.
     */
    public long dirtyFlags = -1;

    public ViewHpNoCartItemsFoundV2Binding(DataBindingComponent dataBindingComponent, View view) {
        // With one slot and no id table, mapBindings returns only the root at index 0, which
        // becomes rootLayout.
        super(dataBindingComponent, view, (ConstraintLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        // Clears the marker tag that mapBindings reads on the root, before setRootTag stores this
        // binding there.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No data is bound, so executing only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so every change notice is reported as unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and keeps no value.
        return true;
    }
}
