/*
 * Binds a product row made of an image, three text views, a checkbox and a plain View inside a
 * root ConstraintLayout. mapBindings fills seven slots, the root at 0 and the six ids at 1 to 6,
 * and all six id slots go to the base class, checkbox first. No variables exist, so the bind
 * methods only track whether the first bind, scheduled by the constructor, has run.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class ProductItemBinding3 extends CheckBoxItemBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.product_hiv, 1);
        ProductItemBinding3.viewIdMap.put(R.id.product_hitv, 2);
        ProductItemBinding3.viewIdMap.put(R.id.qty_hitv, 3);
        ProductItemBinding3.viewIdMap.put(R.id.unavailable_hitv, 4);
        ProductItemBinding3.viewIdMap.put(R.id.product_cb, 5);
        ProductItemBinding3.viewIdMap.put(R.id.view_line, 6);
    }
    
    public ProductItemBinding3(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, ProductItemBinding3.viewIdMap));
    }

    private ProductItemBinding3(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        // Three arguments are HPIconTextView (slots 2, 3 and 4). They must stay in the base
        // parameter order, or the texts land on the wrong views without a compile error.
        super(dataBindingComponent, view, (MaterialCheckBox)mapBindings[5], (HPIconTextView)mapBindings[2], (HPImageView)mapBindings[1], (HPIconTextView)mapBindings[3], (HPIconTextView)mapBindings[4], (View)mapBindings[6]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        this.setRootTag(view);
        // Leaves mDirtyFlags at 1 and schedules the first rebind.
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
        // requestRebind schedules executeBindings for a later frame instead of running it now.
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
