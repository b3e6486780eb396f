/*
 * Binds a message row. mapBindings fills three slots, only the icon-text message view from slot 1
 * goes to the base, and the root LinearLayoutCompat's tag is cleared. No variables are bound, so
 * each rebind just zeroes the dirty flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class MessageBinding extends com.elsavo.app.databinding.SingleIconBinding3  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_hitv, 1);
        // The highest slot, 2, sets the array size of 3 passed to mapBindings below.
        sViewsWithIds.put(R.id.bottom_separator, 2);
    }

    public MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            );
        // View mapped by the layout but not kept by the base binding
        android.view.View bottomSeparator = (android.view.View) bindings[2];
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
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

    /**
     * Returns true for any id without storing the value or marking anything dirty, so setting a
     * variable never schedules a rebind.
     */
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
