/*
 * Binds a popup list item whose root and two icon text views are looked up by id once, when the
 * binding is built, and handed to the parent class as fields. It has no variables or expressions.
 * invalidateAll marks the binding dirty and asks for a rebind, executeBindings only clears that
 * mark, and hasPendingBindings reports whether the mark is still set.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class AdapterItemUniversalListPopupItemBinding extends UniversalListPopupItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pretext_hitv, 1);
        sViewsWithIds.put(R.id.text_hitv, 2);
    }

    public AdapterItemUniversalListPopupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array. Slot 0 is the root, and each view whose id is in
        // sViewsWithIds goes to its mapped slot, so pretext_hitv lands in bindings[1] and
        // text_hitv in bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AdapterItemUniversalListPopupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
        );
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return true;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
