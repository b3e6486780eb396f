/*
 * Binds a layout of three view slots that holds an icon and a text view. The public constructor
 * looks the views up by the ids in VIEW_ID_MAP. The private one casts slots 1 and 2 for the base
 * binding. A dirty flag is the only state: invalidateAll sets it and executeBindings clears it. No
 * variables are bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class IconTextBinding4 extends IconLabelBinding3 {
    
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    static {
        // Slot 0 is the root LinearLayoutCompat, so the mapped ids start at 1.
        VIEW_ID_MAP.put(R.id.icon_iv, 1);
        VIEW_ID_MAP.put(R.id.text_hitv, 2);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    
    public IconTextBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size 3 is one above the highest slot, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
    }
    
    // Views are looked up once and then handed to the base binding
    private IconTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root first and the binding component last.
        super(root,
                ((AppCompatImageView) bindings[1]),
                ((HPIconTextView) bindings[2]),
                bindingComponent);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag becomes 1 and a rebind is requested; the next executeBindings then resets it to
        // 0.
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the -1 start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
