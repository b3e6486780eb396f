/*
 * Binds a layout whose root is a MaterialCardView for AddToCartBinding. VIEW_IDS gives nineteen
 * ids slots 1 to 19, mapBindings walks root and fills a twenty-slot array, and the private
 * constructor casts slots into the base constructor's fifteen view arguments in that constructor's
 * own order. After the root tag is cleared and the binding is attached to root, invalidateAll
 * marks it dirty. executeBindings later only resets the flag, since there are no variables or
 * observed fields.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ProductItemBinding2 extends AddToCartBinding {

    /**
     * Slot numbers; the root is not listed because mapBindings places it in slot 0.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(com.application.services.partner.R.id.content_cl_mcv_cl, 1);
        VIEW_IDS.put(com.application.services.partner.R.id.top_nudge_info_hitv, 2);
        VIEW_IDS.put(com.application.services.partner.R.id.product_hiv, 3);
        VIEW_IDS.put(com.application.services.partner.R.id.add_ztv, 4);
        VIEW_IDS.put(com.application.services.partner.R.id.discount_offer_cl, 5);
        VIEW_IDS.put(com.application.services.partner.R.id.discount_offer_hitv, 6);
        VIEW_IDS.put(com.application.services.partner.R.id.product_name_hitv, 7);
        VIEW_IDS.put(com.application.services.partner.R.id.package_hitv, 8);
        VIEW_IDS.put(com.application.services.partner.R.id.separator, 9);
        VIEW_IDS.put(com.application.services.partner.R.id.new_unit_price_hitv, 10);
        VIEW_IDS.put(com.application.services.partner.R.id.old_unit_price_hitv, 11);
        VIEW_IDS.put(com.application.services.partner.R.id.offer_hitv_1, 12);
        VIEW_IDS.put(com.application.services.partner.R.id.offer_hitv_2, 13);
        VIEW_IDS.put(com.application.services.partner.R.id.add_to_cart_view, 14);
        VIEW_IDS.put(com.application.services.partner.R.id.view_similar_cl, 15);
        VIEW_IDS.put(com.application.services.partner.R.id.view_similar_hitv, 16);
        VIEW_IDS.put(com.application.services.partner.R.id.customise_cl, 17);
        VIEW_IDS.put(com.application.services.partner.R.id.customise_hitv, 18);
        VIEW_IDS.put(com.application.services.partner.R.id.moq_hitv, 19);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll turns it into 1, and
     * executeBindings into 0.
     */
    public long dirtyFlags = -1;

    public ProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: the root in 0 and nineteen ids in 1 to 19.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_IDS));
    }

    // Receives the views found under root, indexed as in VIEW_IDS
    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameters, not slot order: the add-to-cart view (14) and the
        // add text (4) come first, and the card root (0) is third. Ten of the arguments are
        // HPIconTextView, so a slot swap among them still compiles but binds the wrong view. Each
        // cast throws ClassCastException if the layout gives that id another type.
        super(bindingComponent, root,
                (HPAddToCartViewV2) bindings[14],
                (ZTextView) bindings[4],
                (MaterialCardView) bindings[0],
                (HPIconTextView) bindings[18],
                (HPIconTextView) bindings[6],
                (HPTextView) bindings[19],
                (HPIconTextView) bindings[10],
                (HPIconTextView) bindings[12],
                (HPIconTextView) bindings[13],
                (HPIconTextView) bindings[11],
                (HPIconTextView) bindings[8],
                (HPImageView) bindings[3],
                (HPIconTextView) bindings[7],
                (HPIconTextView) bindings[2],
                (HPIconTextView) bindings[16]);
        // card is an inherited field; its tag is cleared before setRootTag attaches this binding
        // to root.
        this.card.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locked against a concurrent executeBindings, which clears the same field.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist; any id is reported as set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, because there are no observed fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets dirtyFlags to 0, ending the pending state.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
