/*
 * Binds a layout whose root is itself a FrameLayout, passing that root to its superclass as the
 * container view and tracking pending bindings with one flag.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class SingleFrameBinding2 extends FrameContainerBinding2 {
    public long mDirtyFlags = -1;

    public SingleFrameBinding2(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id map, only the root is mapped; bindings[0] must be a FrameLayout,
        // or the cast throws.
        super(bindingComponent, root, (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the tag through the inherited container field before setRootTag records this
        // binding on the root.
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
