/*
 * Binds a product card whose only retained child is an included shimmer binding. All other ids are
 * mapped into a 32-slot array but not stored. Each lifecycle step acts on this binding's dirty
 * flag and then on shimmerBinding: invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner all do this, so the placeholder stays in step with the card. No variables or
 * observable fields are bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;

public final class ProductCardBindingImpl extends DataBindingBase  {

    /**
     * Sized 32 to match the bindings array passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            new IncludedLayouts(32);
    /**
     * Id slots start at 3 because slot 0 is the root, slot 1 is the LinearLayout holding the
     * include, and slot 2 is the included binding.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
     */
    public long _dirtyFlags = -1L;
    public final GenericViewBinding shimmerBinding;

    static {
        String[] strArr = new String[]{"adapter_item_hp_listing_product_shimmer"};
        // Declares that the view in slot 1 contains one include. Its binding is placed in slot 2
        // and built from adapter_item_hp_listing_product_shimmer, so mapBindings creates the child
        // binding itself.
        includedLayouts.setIncludes(1, strArr, new int[]{2},
                new int[]{R.layout.adapter_item_hp_listing_product_shimmer});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.content_cl, 3);
        viewIdToIndex.put(R.id.product_iv, 4);
        viewIdToIndex.put(R.id.tag_tv, 5);
        viewIdToIndex.put(R.id.top_space, 6);
        viewIdToIndex.put(R.id.off_htv, 7);
        viewIdToIndex.put(R.id.title_tv, 8);
        viewIdToIndex.put(R.id.per_item_new_price_htv, 9);
        viewIdToIndex.put(R.id.delivery_hiv, 10);
        viewIdToIndex.put(R.id.delivery_htv, 11);
        viewIdToIndex.put(R.id.stepper, 12);
        viewIdToIndex.put(R.id.tnc_tv, 13);
        viewIdToIndex.put(R.id.price_barrier, 14);
        viewIdToIndex.put(R.id.price_cl, 15);
        viewIdToIndex.put(R.id.quantity_label_htv, 16);
        viewIdToIndex.put(R.id.quantity_htv, 17);
        viewIdToIndex.put(R.id.quantity_unit_htv, 18);
        viewIdToIndex.put(R.id.quantity_view_gp, 19);
        viewIdToIndex.put(R.id.price_label_htv, 20);
        viewIdToIndex.put(R.id.new_price_htv, 21);
        viewIdToIndex.put(R.id.old_price_htv, 22);
        viewIdToIndex.put(R.id.quantity_n_price_label_barrier, 23);
        viewIdToIndex.put(R.id.trial_price_break_up_cl, 24);
        viewIdToIndex.put(R.id.trial_price_break_up_htv, 25);
        viewIdToIndex.put(R.id.normal_price_break_up_htv, 26);
        viewIdToIndex.put(R.id.bulk_off_cl, 27);
        viewIdToIndex.put(R.id.bulk_off_iv, 28);
        viewIdToIndex.put(R.id.bulk_off_htv, 29);
        viewIdToIndex.put(R.id.error_hitv, 30);
        viewIdToIndex.put(R.id.shimmer_sfl, 31);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this._dirtyFlags = 1;
        }
        // The child is invalidated as well, so both bindings are reset and rebound together.
        this.shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this._dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the card, so a caller waiting on this
        // binding also waits for the shimmer.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this._dirtyFlags = 0;
        }
        // Runs the child's pass, which does nothing unless the child has pending bindings, after
        // this binding clears its own flag.
        ViewDataBinding.executeBindingsOn(this.shimmerBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the child and the card share one lifecycle.
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

    public ProductCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 32 slots: root, include holder, included binding, and ids 3 to 31.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 32, includedLayouts, viewIdToIndex));
    }

    private ProductCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        // mapBindings has already built this child binding from includedLayouts.
        GenericViewBinding shimmerViewBinding = (GenericViewBinding) bindings[2];
        shimmerBinding = shimmerViewBinding;
        // Links the child to this binding as its container before the root tag is set.
        setContainedBinding(shimmerViewBinding);
        setRootTag(view);
        // Must come after shimmerBinding is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }
}
