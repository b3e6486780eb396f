/*
 * Binds the editable input row layout to its base binding. mapBindings fills nine slots (the root
 * plus eight ids), and the constructor passes eight of them to the base class in the order its
 * parameters require. The layout declares no variables, so executeBindings only clears the flag
 * that invalidateAll sets. hasPendingBindings reports true from construction until that first bind
 * runs.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class EditInputBinding extends InputBarBinding {
    /**
     * Slot numbers run from 1 to 8; 0 is kept for the root LinearLayoutCompat, so mapBindings is
     * asked for 9 slots.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.root_llc, 1);
        EditInputBinding.viewIdMap.put(R.id.top_llc, 2);
        EditInputBinding.viewIdMap.put(R.id.input_et, 3);
        EditInputBinding.viewIdMap.put(R.id.edit_iv, 4);
        EditInputBinding.viewIdMap.put(R.id.save_mb, 5);
        EditInputBinding.viewIdMap.put(R.id.bottom_llc, 6);
        EditInputBinding.viewIdMap.put(R.id.label_2_tv, 7);
        EditInputBinding.viewIdMap.put(R.id.error_tv, 8);
    }
    
    public EditInputBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, EditInputBinding.viewIdMap));
    }

    private EditInputBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        // Base parameters are not in slot order. For example, slot 6 comes first and slot 1 sixth,
        // and both are LinearLayoutCompat, so a swap would still compile.
        super(dataBindingComponent, view, (LinearLayoutCompat)mapBindings[6], (AppCompatImageView)mapBindings[4], (HPIconTextView)mapBindings[8], (AppCompatEditText)mapBindings[3], (ZTextView)mapBindings[7], (LinearLayoutCompat)mapBindings[1], (MaterialButton)mapBindings[5], (ConstraintLayout)mapBindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayoutCompat)mapBindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
