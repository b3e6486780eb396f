/*
 * Binds a place-order sheet to its base binding; the sheet has a background view, a content
 * container, a header, a close icon, an item list and a place-order view. The root
 * ConstraintLayout at slot 0 is passed to the base and read back as rootLayout to clear its tag.
 * One dirty bit tracks rebinding. There are no variables or observed fields, so executeBindings
 * only clears that bit.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;

public final class PlaceOrderSheetBinding extends PlaceOrderSheetBindingBase {
    public long dirtyFlags = -1;

    /**
     * Holds the slot for each view id, numbered 1 to 9, after the root at slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.background_view, 1);
        viewIds.put(R.id.content_cl, 2);
        viewIds.put(R.id.header_htv, 3);
        viewIds.put(R.id.close_hiv, 4);
        viewIds.put(R.id.separator_barrier, 5);
        viewIds.put(R.id.separator, 6);
        viewIds.put(R.id.item_rv, 7);
        viewIds.put(R.id.hp_place_order_shadow, 8);
        viewIds.put(R.id.place_order_hccv, 9);
    }

    public PlaceOrderSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    // Views are collected once from the layout and then handed to the base binding.
    private PlaceOrderSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (View) bindings[1],
                (HPImageView) bindings[4],
                (ConstraintLayout) bindings[2],
                (HPTextView) bindings[3],
                (RecyclerView) bindings[7],
                (HPPlaceOrderView) bindings[9],
                (ConstraintLayout) bindings[0]);
        // rootLayout is the bindings[0] given to the base, so this clears the root's tag now that
        // mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Nothing is stored, and true is returned for any id and value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change report can never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass.
            this.dirtyFlags = 0;
        }
    }
}
