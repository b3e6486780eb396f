/*
 * Binds a text-with-separator layout. It maps text_tv and text_separator, plus the root, into a
 * three-slot array and passes them to TextOverlayBinding as container, separator and text. Its
 * binding state is one dirty flag, guarded by synchronized blocks on the binding.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TextSeparatorBinding extends TextOverlayBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.text_tv, 1);
        VIEW_IDS.put(R.id.text_separator, 2);
    }

    public TextSeparatorBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS));
    }

    // Views are mapped once and handed to this constructor.
    private TextSeparatorBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The separator in slot 2 is passed before the text in slot 1, following the parent
        // constructor's order rather than VIEW_IDS.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (View) bindings[2], (HPTextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(view);
        // Makes hasPendingBindings true from construction until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Index, object and field id are ignored; returning false tells the base class nothing
        // changed.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
