/*
 * Binds a product listing card whose layout holds many views plus an included shimmer layout with
 * its own binding. The constructor maps every view into a 61-slot array, passes most of them to
 * the superclass, and keeps the included GenericViewBinding as a field linked as a child binding.
 * Calls about pending work, invalidation and the lifecycle owner are forwarded to that child, so
 * the card and its shimmer rebind together. No variables or observable fields exist, so a rebind
 * only clears the dirty flag and runs the child's bindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class ProductListingItemBinding extends ProductCardBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * -1 marks the binding pending until the constructor's invalidateAll sets it to 1;
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    /**
     * The included shimmer layout's binding, created by mapBindings in slot 2 and driven by this
     * binding for rebinds and lifecycle.
     */
    public final GenericViewBinding productShimmerBinding;

    static {
        // Sized to match the 61-slot bindings array that mapBindings fills.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(61);
        includedLayouts = includedLayouts2;
        // The view in slot 1 contains one include of adapter_item_hp_listing_product_shimmer,
        // whose binding is stored in slot 2; slots 0 to 2 are therefore taken before the id map
        // starts at 3.
        includedLayouts2.setIncludes(1, new String[]{"adapter_item_hp_listing_product_shimmer"}, new int[]{2}, new int[]{R.layout.adapter_item_hp_listing_product_shimmer});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Ids run from slot 3 to 60, which is why both the include table and mapBindings use 61.
        sparseIntArray.put(R.id.parent_cl, 3);
        sparseIntArray.put(R.id.card_header_bg_hpiv, 4);
        sparseIntArray.put(R.id.card_header_text_hitv, 5);
        sparseIntArray.put(R.id.cl_top_view, 6);
        sparseIntArray.put(R.id.delivery_description_hpiv, 7);
        sparseIntArray.put(R.id.delivery_description_hitv, 8);
        sparseIntArray.put(R.id.delivery_cta_hpiv, 9);
        sparseIntArray.put(R.id.reference_view, 10);
        sparseIntArray.put(R.id.cl_bottom_view, 11);
        sparseIntArray.put(R.id.offer_description_hitv, 12);
        sparseIntArray.put(R.id.composite_cta_hitv, 13);
        sparseIntArray.put(R.id.content_middle_container, 14);
        sparseIntArray.put(R.id.click_view, 15);
        sparseIntArray.put(R.id.product_name_htv, 16);
        sparseIntArray.put(R.id.quantity_display_value_hitv, 17);
        sparseIntArray.put(R.id.offer_exclusion_text_hitv, 18);
        sparseIntArray.put(R.id.container_attribute, 19);
        sparseIntArray.put(R.id.best_seller_cl, 20);
        sparseIntArray.put(R.id.best_seller_hitv, 21);
        sparseIntArray.put(R.id.best_seller_tag_image, 22);
        sparseIntArray.put(R.id.text_flipper_vf, 23);
        sparseIntArray.put(R.id.right_tag_hitv, 24);
        sparseIntArray.put(R.id.product_hiv, 25);
        sparseIntArray.put(R.id.add_ztv, 26);
        sparseIntArray.put(R.id.add_to_my_list_hpmv, 27);
        sparseIntArray.put(R.id.new_unit_price_htv, 28);
        sparseIntArray.put(R.id.price_subheading_hitv, 29);
        sparseIntArray.put(R.id.old_unit_price_htv, 30);
        sparseIntArray.put(R.id.order_scheduling_hitv, 31);
        sparseIntArray.put(R.id.tooltip_tag_triangle_hpiv, 32);
        sparseIntArray.put(R.id.tooltip_container_cl, 33);
        sparseIntArray.put(R.id.tooltip_tag_hitv, 34);
        sparseIntArray.put(R.id.tooltip_icon, 35);
        sparseIntArray.put(R.id.offer_container, 36);
        sparseIntArray.put(R.id.offer_hitv, 37);
        sparseIntArray.put(R.id.offer_cta_hitv, 38);
        sparseIntArray.put(R.id.separator_view, 39);
        sparseIntArray.put(R.id.offer_hitv_2, 40);
        sparseIntArray.put(R.id.offer_cta_hitv_2, 41);
        sparseIntArray.put(R.id.super_saver_offer_tag_hitv, 42);
        sparseIntArray.put(R.id.super_saver_offer_llc, 43);
        sparseIntArray.put(R.id.super_saver_offer_hitv, 44);
        sparseIntArray.put(R.id.super_saver_offer_cta_hitv, 45);
        sparseIntArray.put(R.id.bottom_space, 46);
        sparseIntArray.put(R.id.upper_view_barrier, 47);
        sparseIntArray.put(R.id.separator1, 48);
        sparseIntArray.put(R.id.space, 49);
        sparseIntArray.put(R.id.button_left_barrier, 50);
        sparseIntArray.put(R.id.button_bottom_barrier, 51);
        sparseIntArray.put(R.id.button_top_barrier, 52);
        sparseIntArray.put(R.id.stepper, 53);
        sparseIntArray.put(R.id.moq_hitv, 54);
        sparseIntArray.put(R.id.view_similar_hitv, 55);
        sparseIntArray.put(R.id.customise_cl, 56);
        sparseIntArray.put(R.id.customise_hitv, 57);
        sparseIntArray.put(R.id.padding_view_barrier, 58);
        sparseIntArray.put(R.id.padding_view_middle_card, 59);
        sparseIntArray.put(R.id.shimmer_sfl, 60);
    }

    public ProductListingItemBinding(DataBindingComponent component, View root) {
        // Passing includedLayouts makes mapBindings put the included layout's binding in slot 2
        // rather than a plain view.
        this(component, root, mapBindings(component, root, 61, includedLayouts, viewIdMap));
    }

    private ProductListingItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and each cast must
        // match the view at that slot: shimmer_sfl maps to slot 60 and is passed as a
        // ShimmerFrameLayout, and stepper maps to 53 as an HPStepperView.
        super(component, root, (HPMediaView) bindings[27], (StaticTextView) bindings[26], (ConstraintLayout) bindings[20], (HPIconTextView) bindings[21], (HPImageView) bindings[22], (HPImageView) bindings[4], (HPIconTextView) bindings[5], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[6], (View) bindings[15], (HPIconTextView) bindings[13], (LinearLayoutCompat) bindings[19], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[14], (HPIconTextView) bindings[57], (HPImageView) bindings[9], (HPIconTextView) bindings[8], (HPImageView) bindings[7], (HPTextView) bindings[54], (StaticTextView) bindings[28], (ConstraintLayout) bindings[36], (HPIconTextView) bindings[38], (HPIconTextView) bindings[41], (HPIconTextView) bindings[12], (HPIconTextView) bindings[18], (HPIconTextView) bindings[37], (HPIconTextView) bindings[40], (ZTextView) bindings[30], (ZTextView) bindings[31], (ConstraintLayout) bindings[3], (StaticTextView) bindings[29], (HPImageView) bindings[25], (HPTextView) bindings[16], (StaticTextView) bindings[17], (View) bindings[10], (HPIconTextView) bindings[24], (View) bindings[39], (ShimmerFrameLayout) bindings[60], (HPStepperView) bindings[53], (HPIconTextView) bindings[45], (HPIconTextView) bindings[44], (LinearLayoutCompat) bindings[43], (HPIconTextView) bindings[42], (ViewFlipper) bindings[23], (ConstraintLayout) bindings[33], (ZIconFontTextView) bindings[35], (ZTextView) bindings[34], (HPImageView) bindings[32], (HPIconTextView) bindings[55]);
        // Clears the tags of the superclass's quantityLayout view and of the slot-1 LinearLayout
        // that holds the include, once mapping is done.
        this.quantityLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        GenericViewBinding genericViewBinding = (GenericViewBinding) bindings[2];
        this.productShimmerBinding = genericViewBinding;
        // Makes this binding the child's container, so rebind requests from the shimmer binding
        // are routed through this one.
        setContainedBinding(genericViewBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the shimmer binding's pending bindings now, in the same pass, instead of waiting
        // for a separate rebind.
        executeBindingsOn(this.productShimmerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flag is checked first, under its lock; only when that flag is clear
        // does the child decide the result.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.productShimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Invalidating the child before requesting this binding's rebind lets one pass, through
        // executeBindingsOn, refresh both.
        this.productShimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any LiveData it observes follows this card's
        // lifecycle.
        this.productShimmerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
