/*
 * Binds a fourteen-slot layout to IconRowBinding, with one nested binding from an included layout
 * inside the LinearLayoutCompat in slot 1. The constructor registers that child, clears mapping
 * tags on the two outer layouts, then tags the root and invalidates. The lifecycle owner,
 * invalidation, pending checks and execution are all forwarded to the child. A change reported by
 * the child sets bit 1 here, so this binding rebinds too.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class PopupNpsBinding extends IconRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 3–13; slots 0–2 are the root, the include host and the included binding.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        // 14 entries, equal to the slot count.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includes;
        // layout_hp_nps is included inside slot 1 and its binding goes to slot 2, which the
        // constructor casts to BaseRatingItemBinding.
        includes.setIncludes(1, new String[]{"layout_hp_nps"}, new int[]{2}, new int[]{R.layout.layout_hp_nps});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.popup_cl, 3);
        sparseIntArray.put(R.id.header_fl, 4);
        sparseIntArray.put(R.id.header_cl, 5);
        sparseIntArray.put(R.id.header_hitv, 6);
        sparseIntArray.put(R.id.close_hiv, 7);
        sparseIntArray.put(R.id.separator_barrier, 8);
        sparseIntArray.put(R.id.separator, 9);
        sparseIntArray.put(R.id.middle_fl, 10);
        sparseIntArray.put(R.id.footer_fl, 11);
        sparseIntArray.put(R.id.send_feedback_cl, 12);
        sparseIntArray.put(R.id.send_feedback_hitv, 13);
    }

    public PopupNpsBinding(DataBindingComponent bindingComponent, View view) {
        // With sIncludes, mapBindings also creates the child binding for slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private PopupNpsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is a binding, not a view; the rest are views found by id. For example, close_hiv
        // from slot 7 is the first argument.
        super(bindingComponent, view, (HPImageView) bindings[7], (HPIconTextView) bindings[6], (BaseRatingItemBinding) bindings[2], (ConstraintLayout) bindings[12], (HPIconTextView) bindings[13]);
        this.mDirtyFlags = -1;
        // Makes this binding the child's parent.
        setContainedBinding(this.includedBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        // The root is registered after its tag is cleared.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The child is given the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full refresh; bit 1 is left for child changes.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so the full refresh reaches its views.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // The lock is released before the child is asked.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only field id 0, the included binding, is handled; other ids return false.
        if (i != 0) {
            return false;
        }
        BaseRatingItemBinding binding = (BaseRatingItemBinding) obj;
        // Only property id 0 dirties the binding; after a full invalidation, flags go from 2 to 3.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags are reset.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
}
