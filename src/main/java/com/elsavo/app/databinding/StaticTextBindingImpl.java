/*
 * Binds a layout with several root views to StaticTextBinding. Only tagged views are mapped, into
 * two slots: slot 0 holds the text view and slot 1 holds the divider. Both have their tags
 * cleared, and a dirty flag set by invalidateAll and cleared by executeBindings is the only state.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class StaticTextBindingImpl
        extends StaticTextBinding {
    public long mDirtyFlags = -1;

    public StaticTextBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // No id map is passed, so only the two tagged views fill the 2-slot array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
    }

    private StaticTextBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the main root. The divider and text views are stored by the superclass
        // as fields, which the next two lines use.
        super(bindingComponent, roots[0], (View) bindings[1], (StaticTextView) bindings[0]);
        this.divider.setTag((Object) null);
        this.text.setTag((Object) null);
        // Tags every root, not only the first, so the binding can be found from any of them.
        setRootTag(roots);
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
            // Any non-zero flag, including the starting -1, counts as pending.
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
