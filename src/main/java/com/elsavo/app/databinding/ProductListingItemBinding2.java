/*
 * Binds a product listing item whose layout has forty-six views mapped by id plus one included
 * shimmer layout. Thirty-one of those views go to the superclass, and the included binding is kept
 * in its own field here. Each of invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner passes on to the shimmer binding, so the two act as one unit. The outer
 * binding has no variables or observed fields of its own.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

public final class ProductListingItemBinding2 extends StepperOrderBinding {

  /**
   * Records that the view in slot 1 holds an include whose binding goes into slot 2. The 49 is the
   * total slot count.
   */
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(49);
    String[] layouts = new String[]{"adapter_item_hp_listing_product_shimmer"};
    // The first argument is the slot of the view that holds the include (1). The binding made for
    // adapter_item_hp_listing_product_shimmer is stored at slot 2.
    includes.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.adapter_item_hp_listing_product_shimmer});

    viewIds = new SparseIntArray();
    // Fills slots 3 to 48. With the root at 0, the container at 1 and the include at 2, that makes
    // all 49 slots.
    viewIds.put(R.id.content_cl, 3);
    viewIds.put(R.id.ftb_background_view, 4);
    viewIds.put(R.id.mcv_top_view, 5);
    viewIds.put(R.id.delivery_description_hitv, 6);
    viewIds.put(R.id.reference_view, 7);
    viewIds.put(R.id.mcv_bottom_view, 8);
    viewIds.put(R.id.offer_description_hitv, 9);
    viewIds.put(R.id.composite_cta_hitv, 10);
    viewIds.put(R.id.mcv_middle_container, 11);
    viewIds.put(R.id.content_clv, 12);
    viewIds.put(R.id.click_view, 13);
    viewIds.put(R.id.product_name_htv, 14);
    viewIds.put(R.id.quantity_display_value_hitv, 15);
    viewIds.put(R.id.best_seller_cl, 16);
    viewIds.put(R.id.best_seller_hitv, 17);
    viewIds.put(R.id.best_seller_tag_image, 18);
    viewIds.put(R.id.ctl_right_tag, 19);
    viewIds.put(R.id.right_tag_hitv, 20);
    viewIds.put(R.id.product_hiv, 21);
    viewIds.put(R.id.new_unit_price_htv, 22);
    viewIds.put(R.id.old_unit_price_htv, 23);
    viewIds.put(R.id.price_subheading_hitv, 24);
    viewIds.put(R.id.offer_container, 25);
    viewIds.put(R.id.offer_hitv, 26);
    viewIds.put(R.id.offer_cta_hitv, 27);
    viewIds.put(R.id.separator_view, 28);
    viewIds.put(R.id.offer_hitv_2, 29);
    viewIds.put(R.id.offer_cta_hitv_2, 30);
    viewIds.put(R.id.super_saver_offer_tag_hitv, 31);
    viewIds.put(R.id.super_saver_offer_llc, 32);
    viewIds.put(R.id.super_saver_offer_hitv, 33);
    viewIds.put(R.id.super_saver_offer_cta_hitv, 34);
    viewIds.put(R.id.bottom_space, 35);
    viewIds.put(R.id.upper_view_barrier, 36);
    viewIds.put(R.id.separator1, 37);
    viewIds.put(R.id.space, 38);
    viewIds.put(R.id.stepper, 39);
    viewIds.put(R.id.moq_hitv, 40);
    viewIds.put(R.id.view_similar_cl, 41);
    viewIds.put(R.id.view_similar_hitv, 42);
    viewIds.put(R.id.customise_cl, 43);
    viewIds.put(R.id.customise_hitv, 44);
    viewIds.put(R.id.padding_view_barrier, 45);
    viewIds.put(R.id.padding_view_middle_card, 46);
    viewIds.put(R.id.padding_vw, 47);
    viewIds.put(R.id.shimmer_sfl, 48);
  }

  /**
   * Binding of the included shimmer layout, taken from slot 2. The lifecycle methods below pass
   * their calls on to it.
   */
  public final GenericViewBinding shimmerBinding;

  public long dirtyFlags = -1L;

  public ProductListingItemBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 49, includes, viewIds));
  }

  private ProductListingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout)bindings[16], (HPIconTextView)bindings[17], (HPImageView)bindings[18], (HPIconTextView)bindings[10], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[19], (HPIconTextView)bindings[44], (HPIconTextView)bindings[6], (MaterialCardView)bindings[8], (MaterialCardView)bindings[5], (HPTextView)bindings[40], (HPTextView)bindings[22], (ConstraintLayout)bindings[25], (HPIconTextView)bindings[27], (HPIconTextView)bindings[30], (HPIconTextView)bindings[9], (HPIconTextView)bindings[26], (HPIconTextView)bindings[29], (HPTextView)bindings[23], (HPTextView)bindings[24], (HPImageView)bindings[21], (HPTextView)bindings[14], (HPIconTextView)bindings[15], (View)bindings[7], (HPIconTextView)bindings[20], (View)bindings[28], (HPStepperView)bindings[39], (HPIconTextView)bindings[34], (HPIconTextView)bindings[33], (LinearLayoutCompat)bindings[32], (HPIconTextView)bindings[31]);
    ((ConstraintLayout)bindings[0]).setTag((Object)null);
    ((LinearLayout)bindings[1]).setTag((Object)null);
    // mapBindings already built this binding through the includes table, so it exists before the
    // constructor body runs.
    shimmerBinding = (GenericViewBinding)bindings[2];
    // Makes this binding the container of the shimmer binding, so rebind requests from the
    // included layout go through this binding's scheduling.
    setContainedBinding(shimmerBinding);
    setRootTag(root);
    // Must come after the shimmerBinding assignment, because this class's invalidateAll calls a
    // method on that field.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }

    // This binding's flag is cleared inside the lock. The child's pending bindings then run
    // outside it.
    executeBindingsOn(shimmerBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) return true;
    }

    // Reached only when this binding's own flag is 0, so pending work in the included layout alone
    // still returns true.
    if (shimmerBinding.hasPendingBindings()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }

    // Invalidating the child before requestRebind means the scheduled pass finds both bindings
    // dirty.
    shimmerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included layout the same lifecycle owner as this binding.
    shimmerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
