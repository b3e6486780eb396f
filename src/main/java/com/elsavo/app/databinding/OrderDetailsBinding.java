/*
 * Binds an order details layout to the fields of OrderItemBinding2: a status media view, title and
 * description texts, an order history link, product images, and item, order id and amount texts.
 * Nothing here evaluates expressions, so binding amounts to finding the views once in the
 * constructor. The constructor then keeps a single dirty flag that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each under this object's lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class OrderDetailsBinding extends OrderItemBinding2 {
  /**
   * Holds 14 id-to-slot entries, numbered 1 to 14, which is why mapBindings is asked for 15 slots
   * with slot 0 kept for the root. For example, R.id.products_hiiv maps to 11, and bindings[11] is
   * cast to HPImageItemsView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.status_hmv, 1);
    sViewsWithIds.put(R.id.content_ll, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_subtitle, 4);
    sViewsWithIds.put(R.id.info_hitv, 5);
    sViewsWithIds.put(R.id.tv_description, 6);
    sViewsWithIds.put(R.id.tv_view_order_history, 7);
    sViewsWithIds.put(R.id.tv_order_numbers_label, 8);
    sViewsWithIds.put(R.id.content_ll_bottom_line, 9);
    sViewsWithIds.put(R.id.order_details_cl, 10);
    sViewsWithIds.put(R.id.products_hiiv, 11);
    sViewsWithIds.put(R.id.item_text_hitv, 12);
    sViewsWithIds.put(R.id.order_id_text_hitv, 13);
    sViewsWithIds.put(R.id.amount_text_hitv, 14);
  }

  public long mDirtyFlags = -1L;

  public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  // Receives the views found by mapBindings
  private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are ordered by the parent constructor's parameters, not by slot. The amount
    // text in slot 14 comes first and the history link in slot 7 comes last, so reordering them
    // would hand the wrong views to the parent's fields.
    super(bindingComponent, root
        , (HPIconTextView) bindings[14]
        , (HPIconTextView) bindings[5]
        , (HPIconTextView) bindings[12]
        , (ConstraintLayout) bindings[10]
        , (HPIconTextView) bindings[13]
        , (HPImageItemsView) bindings[11]
        , (HPMediaView) bindings[1]
        , (HPTextView) bindings[6]
        , (HPTextView) bindings[8]
        , (HPTextView) bindings[4]
        , (HPTextView) bindings[3]
        , (HPIconTextView) bindings[7]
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
    // Schedules a rebind through the base class rather than calling executeBindings directly.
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, because this binding observes no fields.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is the only effect, since no view properties are bound here.
      mDirtyFlags = 0;
    }
  }
}
