/*
 * Binds the cart screen to its base binding: a back icon, the cart item list, an outlet status
 * banner, a delivery details view and an included layout. The static tables tell mapBindings where
 * each view goes, and slot 1 receives the included layout's own binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to that child binding,
 * held as includedCheckoutFooter. In dirtyFlags, bit 0x2 means everything is dirty, and bit 0x1
 * records a full change reported for local field 0.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.databinding.EmptyStateBinding;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView;

public final class CartFragmentBinding2 extends CartCheckoutBinding {
    public long dirtyFlags = -1;

    /**
     * Sized at 12 to match the slot count that is passed to mapBindings.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(12);

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Puts the binding of view_hp_no_cart_items_found, included under the root at slot 0, into
        // slot 1 of the bindings array.
        includedLayouts.setIncludes(0, new String[] {"view_hp_no_cart_items_found"}, new int[] {1}, new int[] {R.layout.view_hp_no_cart_items_found});
        viewIds.put(R.id.back_hiv, 2);
        viewIds.put(R.id.header_text_hptv, 3);
        viewIds.put(R.id.share_cart_htv, 4);
        viewIds.put(R.id.separator, 5);
        viewIds.put(R.id.cart_item_rv, 6);
        viewIds.put(R.id.hp_place_order_shadow, 7);
        viewIds.put(R.id.outlet_status_info_cl, 8);
        viewIds.put(R.id.left_hiv, 9);
        viewIds.put(R.id.message_hitv, 10);
        viewIds.put(R.id.checkout_delivery_details_hccv, 11);
    }

    public CartFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Builds the bindings array once, so the private constructor only has to cast its slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    // Views are collected once from the layout and then handed to the base binding.
    private CartFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (HPImageView) bindings[2],
                (RecyclerView) bindings[6],
                (HPCartCheckoutDeliveryDetailsView) bindings[11],
                (HPImageView) bindings[9],
                (HPIconTextView) bindings[10],
                (ConstraintLayout) bindings[8],
                (EmptyStateBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks this binding as the child's container, so the child's rebind requests are routed
        // through this screen.
        setContainedBinding(this.includedCheckoutFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks everything dirty, and bit 0x1 is left for onChangeNoCartItemsFound.
            dirtyFlags = 0x2L;
        }
        // The child keeps its own dirty state, so it has to be invalidated separately.
        includedCheckoutFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (includedCheckoutFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout follows the same lifecycle as the screen.
        this.includedCheckoutFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoCartItemsFound((EmptyStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoCartItemsFound(EmptyStateBinding NoCartItemsFound, int fieldId) {
        // field id 0 stands for a change of every field
        if (fieldId == 0) {
            // For example, after invalidateAll the flags are 0x2; a full change then makes them
            // 0x3, and executeBindings clears both bits.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The child's pending bindings run after this binding's flags are cleared, so one pass
        // covers both.
        executeBindingsOn(this.includedCheckoutFooter);
    }
}
