/*
 * Connects a four-slot layout to ButtonListBinding2: the ConstraintLayout root in slot 0, then a
 * RecyclerView, a LinearLayoutCompat container and a MaterialButton in slots 1–3. Construction
 * maps the views, tags the root and requests a rebind. The rebind only clears the pending flag,
 * because there is nothing to bind.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentItemScheduleBinding extends ButtonListBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Always reports success and ignores the object passed.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot order differs from argument order: the constructor passes slot 2, then 3, then 1.
        sparseIntArray.put(R.id.schedule_rv, 1);
        sparseIntArray.put(R.id.bottom_container, 2);
        sparseIntArray.put(R.id.bottom_mb, 3);
    }

    public FragmentItemScheduleBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots, the root plus three ids; null because no layouts are included.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentItemScheduleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayoutCompat) bindings[2], (MaterialButton) bindings[3], (RecyclerView) bindings[1]);
        // Starts with every bit set; invalidateAll on the last line lowers it to 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so the scheduled pass sees it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock executeBindings uses.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Resets to 0; the views are left as inflated.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
