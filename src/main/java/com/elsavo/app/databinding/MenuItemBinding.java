/*
 * Binds a menu row layout. mapBindings places five views by id into slots 1 to 5 and the root at
 * slot 0, and the private constructor passes all six to the base. The only state is the dirty-flag
 * long, which invalidateAll sets and executeBindings clears, both under the instance lock.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class MenuItemBinding extends com.elsavo.app.databinding.ItemTextImageBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_item_hiv, 1);
        sViewsWithIds.put(R.id.menu_item_htv, 2);
        sViewsWithIds.put(R.id.menu_item_special_htv, 3);
        sViewsWithIds.put(R.id.menu_item_new_htv, 4);
        sViewsWithIds.put(R.id.side_icon_hpiv, 5);
    }

    public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (the new label) is passed before slot 3 (the special label). Swapping the two ids
        // in the table above would swap which base field each view lands in.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
            );
        // Clears the tag on the base's container view before setRootTag stores this binding on the
        // root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in hasPendingBindings and executeBindings, so the flag is
        // always read and written under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
