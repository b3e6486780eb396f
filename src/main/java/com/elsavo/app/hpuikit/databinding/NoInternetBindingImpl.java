/*
 * Maps an inflated no-internet screen into an ActionButtonBinding and hands the parent only the
 * refresh button. The id table fills slots 1 to 4 and the root takes slot 0. The constructor then
 * clears the root's tag, records the binding on the root and schedules a rebind. With no
 * variables, that rebind just clears the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

public final class NoInternetBindingImpl extends ActionButtonBinding {

    public static final @Nullable SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_internet_hiv, 1);
        sViewsWithIds.put(R.id.no_internet_title, 2);
        sViewsWithIds.put(R.id.no_internet_sub_title, 3);
        sViewsWithIds.put(R.id.refresh_button, 4);
    }

    public NoInternetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NoInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 4, the refresh_button view, reaches the parent, cast to HPButton. A view of
        // another class at that id fails the cast here.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPButton) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Runs after mDirtyFlags' initializer, so the flag ends at 1 with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with the two writers, so the value seen is current.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this screen. Every id is answered true, and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag. No view changes on a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
