/*
 * Wires a scrolling layout to its base binding, reading the views from the array that mapBindings
 * builds: a delivery status list, a card, an icon and heading texts. No variables or fields are
 * observed, so the only state is the dirty flag. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether that reset has happened
 * yet.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class ChatDetailsBinding extends CardRecyclerBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * The -1 initializer never survives construction, because invalidateAll in the constructor
     * body overwrites it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.deliveryStatusRv, 1);
        VIEW_ID_MAP.put(R.id.separator2, 2);
        VIEW_ID_MAP.put(R.id.chatDetailsMcv, 3);
        VIEW_ID_MAP.put(R.id.chatHiv, 4);
        VIEW_ID_MAP.put(R.id.chatHeadingHitv, 5);
        VIEW_ID_MAP.put(R.id.chatSubHeadingHitv, 6);
    }

    public ChatDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }

    private ChatDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the first mapped id, is the list and is passed last. The base parameter order,
        // not the slot order, decides which index goes where.
        super(bindingComponent, root, (MaterialCardView) bindings[3], (HPIconTextView) bindings[5],
                (HPImageView) bindings[4], (HPIconTextView) bindings[6], (RecyclerView) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
