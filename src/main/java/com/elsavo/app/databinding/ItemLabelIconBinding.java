/*
 * Binds a row layout made of a left and a right icon, a label and a text view, and a bottom
 * separator. It finds these by id in the inflated tree and hands them, with the root
 * ConstraintLayout, to LabelIconBaseBinding. Its binding cycle only sets and clears one dirty
 * flag, since it has no variables or observables.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemLabelIconBinding extends LabelIconBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.left_icon, 1);
        VIEW_IDS.put(R.id.label_hitv, 2);
        VIEW_IDS.put(R.id.text_hitv, 3);
        VIEW_IDS.put(R.id.right_icon, 4);
        VIEW_IDS.put(R.id.bottom_separator, 5);
    }

    public ItemLabelIconBinding(DataBindingComponent dataBindingComponent, View view) {
        // Uses six slots, index 0 for the root and 1 to 5 from VIEW_IDS; an id absent from the
        // inflated tree leaves its slot null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    // Views are mapped once and handed to this constructor.
    private ItemLabelIconBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts check each slot's type: bindings[1] and bindings[4] must be icon views and
        // bindings[2] and bindings[3] text views. A layout whose views have other types fails here
        // with a ClassCastException.
        super(dataBindingComponent, view, (View) bindings[5], (ZTextView) bindings[2], (StaticIconView) bindings[1], (ConstraintLayout) bindings[0], (StaticIconView) bindings[4], (ZTextView) bindings[3]);
        // Clears the plain tag of the root container, slot 0, before the binding is attached with
        // setRootTag.
        this.containerLayout.setTag(null);
        setRootTag(view);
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Ignores its arguments; with no observables, false tells the base class nothing changed.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
