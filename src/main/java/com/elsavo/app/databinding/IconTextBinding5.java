/*
 * Fills LabelRowBinding from a three-slot layout: a LinearLayoutCompat root in slot 0, a TextView
 * in slot 1 and an HPIconTextView in slot 2. It tags the root and invalidates once. Its rebind
 * pass only clears the pending flag, because no variables or observables exist.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class IconTextBinding5 extends LabelRowBinding {
    /**
     * icon_font_tv and text_hitv map to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Accepts any id and discards the value.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon_font_tv, 1);
        sparseIntArray.put(R.id.text_hitv, 2);
    }

    public IconTextBinding5(DataBindingComponent bindingComponent, View view) {
        // Three slots and no includes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private IconTextBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayoutCompat) bindings[0], (TextView) bindings[1], (HPIconTextView) bindings[2]);
        // The -1 value is only transient; invalidateAll sets 1.
        this.mDirtyFlags = -1;
        // Clears rootLayout's mapping tag after the slots are read.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Guarded by the lock so the flag stays consistent with hasPendingBindings.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every field, since nothing is observed.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Resets the flag; the views keep what inflation gave them.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
