/*
 * Binds a four-slot layout to AvatarRowBinding: a ConstraintLayout root, a plain View, a
 * ZRoundedImageView and a ZTextView. The constructor casts each slot into the superclass, clears
 * the root's mapping tag, attaches itself to the root and invalidates. With no variables or
 * observables, rebinding only clears the pending flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class UnderlinedTextBinding extends AvatarRowBinding {
    /**
     * underline_view, icon_ziv and text_ztv get slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * True for every id; the value is dropped.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.underline_view, 1);
        sparseIntArray.put(R.id.icon_ziv, 2);
        sparseIntArray.put(R.id.text_ztv, 3);
    }

    public UnderlinedTextBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots, none for included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private UnderlinedTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order in this call is 0, 2, 3, 1, so the underline view is the last argument.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (ZRoundedImageView) bindings[2], (ZTextView) bindings[3], (View) bindings[1]);
        // All bits are set briefly, until invalidateAll sets 1.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Set under the lock before the rebind request.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Pending until executeBindings resets the flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * False for any field, since none is registered.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // The pass consists only of this reset.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
