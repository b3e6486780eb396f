/*
 * Concrete binding for a pair of icon texts inside a LinearLayoutCompat root, built on
 * IconPairBindingBase. mapBindings fills three slots: the two icon texts go to the superclass and
 * the root is only untagged. A single dirty flag records pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class SerialNoteBinding extends IconPairBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.serial_hitv, 1);
        sViewsWithIds.put(R.id.note_hitv, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Any variable id is reported as handled and the value is dropped.
        return true;
    }

    public SerialNoteBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private SerialNoteBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot 2 (note_hitv) is passed before slot 1 (serial_hitv) to match the superclass
        // parameter order. Swapping them would put the note view where the serial view is
        // expected.
        super(dataBindingComponent, view, (HPIconTextView) mapBindings[2], (HPIconTextView) mapBindings[1]);
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
