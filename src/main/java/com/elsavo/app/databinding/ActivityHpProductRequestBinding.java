/*
 * Binds a layout whose only tracked view is the root FrameLayout, which FrameBinding2 keeps as
 * frameContainer. It holds no variables, so mDirtyFlags only records whether a rebind is still
 * pending.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class ActivityHpProductRequestBinding extends FrameBinding2 {

    public long mDirtyFlags;

    public ActivityHpProductRequestBinding(DataBindingComponent component, View parent) {
        // With a count of 1 and no id map, mapBindings fills just slot 0, the root.
        super(component, parent, (FrameLayout) mapBindings(component, parent, 1, null, null)[0]);
        mDirtyFlags = -1L;
        // Clears the root's layout tag before setRootTag stores this binding on the view.
        frameContainer.setTag(null);
        setRootTag(parent);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules the rebind after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
