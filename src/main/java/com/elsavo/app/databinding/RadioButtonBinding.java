/*
 * Wraps a layout that is a single RadioButton and gives it the data-binding lifecycle with nothing
 * to bind. mapBindings returns only the root, which BaseSingleFrameBinding keeps as rootView, and
 * the flag methods only note whether a queued rebind has run.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

public final class RadioButtonBinding extends BaseSingleFrameBinding {

    public long mDirtyFlags;

    private RadioButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (RadioButton) objArr[0]);

        // The button is the root, so this clears the root's binding tag.
        this.rootView.setTag(null);
        setRootTag(view);

        mDirtyFlags = -1;
        invalidateAll();
    }

    public RadioButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        // One slot and no id table, because the root is the only view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Check if any pending bindings exist
    // Returns true if it does, false if none exists
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) == (0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Every variable id is reported as accepted and then ignored.
        return true;
    }
}
