/*
 * Binds a checkout card layout to HeaderCardBinding2 without any data variables. The public
 * constructor maps seven view slots out of the tree, and the private one casts slots 0, 1, 2, 3
 * and 6 to the superclass's view types. invalidateAll schedules a rebind, and executeBindings
 * answers it by only clearing dirtyFlags.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.databinding.HeaderCardBinding2;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class CartCheckoutBindingImpl2 extends HeaderCardBinding2  {
  /**
   * Maps each child view id to its slot in the bindings array; slot 0 holds the root view, so the
   * ids start at 1.
   */
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, so hasPendingBindings is true from construction;
   * invalidateAll narrows it to 1 and executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public CartCheckoutBindingImpl2(final DataBindingComponent _bindingComponent, final View _root) {
    // Seven is the array size: slots 0 to 6, matching the highest index in viewIdIndexMap.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, null, viewIdIndexMap));
  }

  // Receives the views mapped once by index, in the order of viewIdIndexMap
  private CartCheckoutBindingImpl2(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] bindings) {
    super(_root, ((ProgressBar) bindings[6]), ((CardView) bindings[0]),
        ((ConstraintLayout) bindings[1]), ((HPTextView) bindings[2]), ((HPTextView) bindings[3]),
        _bindingComponent
        );
    ((CardView) cardView).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  static {
    viewIdIndexMap.put(R.id.cart_wrapper_cl, 1);
    viewIdIndexMap.put(R.id.orders_amount_htv, 2);
    viewIdIndexMap.put(R.id.orders_count_htv, 3);
    viewIdIndexMap.put(R.id.go_to_cart_htv, 4);
    viewIdIndexMap.put(R.id.pay_now_hiv, 5);
    viewIdIndexMap.put(R.id.checkout_progress, 6);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags =1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags !=0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int _index, final Object _localFieldObject,
      final int _fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int _index, final Object _variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
