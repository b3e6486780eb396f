/*
 * Binds the cart screen layout through fifteen slots: slot 0 is the root ConstraintLayout, slot 1
 * is an included empty-cart binding, and slots 2 to 14 are views found by id. The public
 * constructor has mapBindings fill those slots from the inflated view. The private constructor
 * then casts them into base class fields, registers the included binding and marks everything
 * dirty. Dirty state lives in dirtyFlags under the object lock: invalidateAll sets bit 2 and a
 * change notice from the included binding sets bit 1. executeBindings clears both and then runs
 * the included binding's pending work.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.databinding.NoOrdersBinding;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView;
import com.elsavo.app.hpuikit.molecule.HPNudgeView;
import com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public final class FragmentCartBinding extends FragmentCartBaseBinding {

    /**
     * Tells mapBindings which slots hold included layouts rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps a view id to the slot index it occupies in the array built by mapBindings.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1;

    static {
        // Fifteen must match the slot count passed to mapBindings, so any slot index above 14
        // would not fit.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts = layouts;
        // The root (index 0) includes the empty-cart layout at binding index 1
        layouts.setIncludes(0, new String[]{"view_hp_no_cart_items_found_v2"}, new int[]{1}, new int[]{R.layout.view_hp_no_cart_items_found_v2});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Each id lands in the slot the private constructor reads; for example back_hiv goes to
        // slot 3 and is cast to HPImageView there.
        sparseIntArray.put(R.id.header_cl, 2);
        sparseIntArray.put(R.id.back_hiv, 3);
        sparseIntArray.put(R.id.header_text_hptv, 4);
        sparseIntArray.put(R.id.delete_mc, 5);
        sparseIntArray.put(R.id.move_mc, 6);
        sparseIntArray.put(R.id.move_hiv, 7);
        sparseIntArray.put(R.id.move_hitv, 8);
        sparseIntArray.put(R.id.swipe_layout_sv, 9);
        sparseIntArray.put(R.id.cart_item_rv, 10);
        sparseIntArray.put(R.id.hp_site_wide, 11);
        sparseIntArray.put(R.id.hp_nudge, 12);
        sparseIntArray.put(R.id.checkout_wrapper_hccv, 13);
        sparseIntArray.put(R.id.checkout_wrapper_gp, 14);
    }

    public FragmentCartBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns a 15-entry array indexed as laid out in
        // viewIds and includedLayouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, includedLayouts, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding is a separate ViewDataBinding, so it gets the same lifecycle owner
        // passed on explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        this.noItemsBinding.setLifecycleOwner(lifecycleOwner);
    }

    private FragmentCartBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts follow the slot table, so if a layout change gives a view a different type under
        // the same id, it fails here with a ClassCastException.
        super(dataBindingComponent, view, (HPImageView) objArr[3], (RecyclerView) objArr[10], (Group) objArr[14], (HPCartCheckoutView) objArr[13], (MaterialCardView) objArr[5], (HPTextView) objArr[4], (HPNudgeView) objArr[12], (HPSiteWideMessageView) objArr[11], (HPIconTextView) objArr[8], (HPImageView) objArr[7], (MaterialCardView) objArr[6], (HPRefreshView) objArr[9], (NoOrdersBinding) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.noItemsBinding);
        // Stores this binding in the root view's tag, which is how DataBindingUtil.getBinding
        // finds it again from the view.
        setRootTag(view);
        // Runs after the child is registered because invalidateAll also invalidates
        // noItemsBinding.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated from the flags here; resetting them is all this binding does
            // before handing off to the included one.
            this.dirtyFlags = 0;
        }
        // Executes the included binding's pending work as part of this same pass.
        ViewDataBinding.executeBindingsOn(this.noItemsBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true as soon as any bit is set here; only when this binding is clean does
            // the answer depend on the included binding.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.noItemsBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, replacing any bit 1 already recorded; either value still counts as
            // pending.
            this.dirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind also refreshes the empty-cart layout.
        this.noItemsBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the included binding, is watched; any other field id is reported as
        // unhandled.
        if (i != 0) {
            return false;
        }
        NoOrdersBinding noOrdersBinding = (NoOrdersBinding) obj;
        // Property id 0 stands for a change to the whole object; it sets bit 1 and returns true so
        // the library schedules a rebind, while any other property id is ignored.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and discards obj, so no variable set through this method affects
        // the views.
        return true;
    }
}
