/*
 * Binds a three-view layout to NestedScrollListBinding: a NestedScrollView root in slot 0 and two
 * id-mapped views in slots 1 and 2. The views are passed to the superclass in that order. The
 * binding holds no variables, so invalidation and execution only toggle a pending flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class FragmentAccountBinding extends NestedScrollListBinding {
    /**
     * rv_nav maps to slot 1 and version_hitv to slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_nav, 1);
        sparseIntArray.put(R.id.version_hitv, 2);
    }

    public FragmentAccountBinding(DataBindingComponent bindingComponent, View view) {
        // Array length 3 covers the root and the two ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentAccountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (NestedScrollView) bindings[0], (RecyclerView) bindings[1], (HPIconTextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the mapping tag on the scroll view once the slots are filled.
        this.scrollView.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass.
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
        // Checked under the lock; true from construction until executeBindings runs.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for any field id, since nothing is observed.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There are no expressions to apply, so resetting the flag ends the pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
