/*
 * Binds an order item product layout that has no data variables. viewIdMap assigns fifteen layout
 * ids to array slots, mapBindings fills those slots from the view tree, and the private
 * constructor casts twelve slots, the root among them, into the base class. After that only the
 * dirty flag changes: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class OrderItemProductBinding extends AddItemBinding {

  /**
   * Slot numbers run from 1 to 15 with no gaps; 0 stays free for the root view.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.application.services.partner.R.id.separator1, 1);
    viewIdMap.put(com.application.services.partner.R.id.space1, 2);
    viewIdMap.put(com.application.services.partner.R.id.product_iv, 3);
    viewIdMap.put(com.application.services.partner.R.id.off_hitv, 4);
    viewIdMap.put(com.application.services.partner.R.id.title_hitv, 5);
    viewIdMap.put(com.application.services.partner.R.id.quantity_label_hitv, 6);
    viewIdMap.put(com.application.services.partner.R.id.quantity_delivered_hitv, 7);
    viewIdMap.put(com.application.services.partner.R.id.quantity_ordered_hitv, 8);
    viewIdMap.put(com.application.services.partner.R.id.quantity_view_gp, 9);
    viewIdMap.put(com.application.services.partner.R.id.price_label_hitv, 10);
    viewIdMap.put(com.application.services.partner.R.id.price_delivered_hitv, 11);
    viewIdMap.put(com.application.services.partner.R.id.price_ordered_hitv, 12);
    viewIdMap.put(com.application.services.partner.R.id.quantity_n_price_label_barrier, 13);
    viewIdMap.put(com.application.services.partner.R.id.product_msg_hitv, 14);
    viewIdMap.put(com.application.services.partner.R.id.add_haiv, 15);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public OrderItemProductBinding(DataBindingComponent bindingComponent, View root) {
    // The size 16 is the 15 mapped ids plus the root slot. Any id added to viewIdMap needs this
    // count raised by one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
  }
  private OrderItemProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must agree with viewIdMap. For example, add_haiv at slot 15 becomes the HPAddItemView
    // passed first, and title_hitv at slot 5 is passed last.
    super(bindingComponent, root, ((com.elsavo.app.hpuikit.molecule.HPAddItemView) bindings[15]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]), ((com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]));
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding(root) can
    // find it later.
    setRootTag(root);
    // Runs after the tags are set, so the first rebind request sees a fully built binding.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only clears the flag, because there are no variables or expressions to push into views.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets bit 0; any non-zero value counts as pending until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock that invalidateAll and executeBindings use, so a check
      // never sees a half-written long.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set without storing it, since the class declares no variable
        // fields.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever needs a rebind.
    return false;
  }
}
