/*
 * Binds a layout whose root is a single FragmentContainerView, passed to the base binding as its
 * container. The layout has no variables, so the dirty flag only records a pending first bind, set
 * by invalidateAll and cleared by executeBindings.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public final class ActivityHpOrderListingV3Binding extends FragmentContainerBinding2
{
    public long mDirtyFlags;

    public ActivityHpOrderListingV3Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, mapBindings fills only slot 0, the root, into a one-element array.
        super(bindingComponent, root, (FragmentContainerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Set after the base constructor returns, with every bit on, so a pending bind is reported
        // until executeBindings clears it.
        this.mDirtyFlags = -1;
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
