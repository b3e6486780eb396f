/*
 * Fills the ten view slots of ActivityOrderSchedulingBinding from an inflated layout. Nine ids map
 * to slots 1–9 and the root sits in slot 0. The constructor casts each slot into the superclass,
 * then tags the root and schedules a rebind. With no variables or observed fields, its single
 * dirty flag only marks whether a pass is pending.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ActivityOrderSchedulingBinding2 extends ActivityOrderSchedulingBinding {
    /**
     * mapBindings consults this id-to-slot table; slot 0 is reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Accepts any variable id and keeps nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.back_hiv, 2);
        sparseIntArray.put(R.id.tv_title, 3);
        sparseIntArray.put(R.id.top_container, 4);
        sparseIntArray.put(R.id.product_hiv, 5);
        sparseIntArray.put(R.id.title_hitv, 6);
        sparseIntArray.put(R.id.subtitle_hitv, 7);
        sparseIntArray.put(R.id.suffix_icon, 8);
        sparseIntArray.put(R.id.main_container, 9);
    }

    public ActivityOrderSchedulingBinding2(DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root plus the nine entries above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private ActivityOrderSchedulingBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root slot is also passed on as a ConstraintLayout, so bindings[0] appears both here
        // and in the tag reset below. The toolbar, from slot 1, lands as the eighth view argument.
        super(bindingComponent, view, (HPImageView) bindings[2], (FragmentContainerView) bindings[9], (HPImageView) bindings[5], (ConstraintLayout) bindings[0], (ZTextView) bindings[7], (AppCompatTextView) bindings[8], (ZTextView) bindings[6], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (ZTextView) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Sets 1 under the lock so hasPendingBindings and executeBindings agree, then asks for a
        // pass.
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
     * Nothing is observed, so no notification marks the binding dirty.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the flag is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
