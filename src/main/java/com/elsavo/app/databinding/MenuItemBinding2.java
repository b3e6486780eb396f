/*
 * Binds a menu item row by passing the root layout and the text view to its superclass, and tracks
 * pending bindings with one flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class MenuItemBinding2 extends DualViewBinding {
    public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        ID_VIEW_MAP.put(R.id.menu_item_hiv, 1);
        ID_VIEW_MAP.put(R.id.menu_item_htv, 2);
    }

    public MenuItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, menu_item_hiv at 1 and menu_item_htv at 2; only slots 0 and 2
        // reach the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ID_VIEW_MAP));
    }

    private MenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (HPTextView) bindings[2]);
        ((ConstraintLayout) this.leftView).setTag((Object) null);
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
            // Nothing is bound, so a pass consists only of clearing the flag, after which
            // hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
