/*
 * Binds a product card layout to ContainerBinding, which receives only one view: the bulk-offer
 * ConstraintLayout. The id table still lists 27 views so that mapBindings places each in its own
 * slot, but every other slot is dropped after construction. The root's tag is cleared, the binding
 * is attached to the root, and a first rebind is requested, which only clears the dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class ProductCardBinding4 extends ContainerBinding {
  /**
   * Ids map to slots 1 to 27 with no gaps, because slot 0 is reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_cl, 1);
    sViewsWithIds.put(R.id.title_htv, 2);
    sViewsWithIds.put(R.id.sub_title_htv, 3);
    sViewsWithIds.put(R.id.product_hiv, 4);
    sViewsWithIds.put(R.id.off_htv, 5);
    sViewsWithIds.put(R.id.product_name_htv, 6);
    sViewsWithIds.put(R.id.per_item_new_price_htv, 7);
    sViewsWithIds.put(R.id.barrier_0, 8);
    sViewsWithIds.put(R.id.delivery_hiv, 9);
    sViewsWithIds.put(R.id.delivery_htv, 10);
    sViewsWithIds.put(R.id.price_cl, 11);
    sViewsWithIds.put(R.id.quantity_label_htv, 12);
    sViewsWithIds.put(R.id.quantity_htv, 13);
    sViewsWithIds.put(R.id.quantity_unit_htv, 14);
    sViewsWithIds.put(R.id.quantity_view_gp, 15);
    sViewsWithIds.put(R.id.price_label_htv, 16);
    sViewsWithIds.put(R.id.new_price_htv, 17);
    sViewsWithIds.put(R.id.old_price_htv, 18);
    sViewsWithIds.put(R.id.quantity_n_price_label_barrier, 19);
    sViewsWithIds.put(R.id.price_error_htv, 20);
    sViewsWithIds.put(R.id.stepper, 21);
    sViewsWithIds.put(R.id.tnc_tv, 22);
    sViewsWithIds.put(R.id.barrier_1, 23);
    sViewsWithIds.put(R.id.bulk_off_cl, 24);
    sViewsWithIds.put(R.id.bulk_off_iv, 25);
    sViewsWithIds.put(R.id.bulk_off_htv, 26);
    sViewsWithIds.put(R.id.separator_2, 27);
  }

  public long mDirtyFlags = -1L;

  public ProductCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 28 slots hold the root plus the 27 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
  }

  private ProductCardBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[24] is the view with id bulk_off_cl, cast to ConstraintLayout. Changing the table's
    // 24 without changing this index would pass a different view.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[24]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is accepted and ignored, since the card declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is applied to the views; only the pending state is cleared, so hasPendingBindings
    // turns false.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
}
