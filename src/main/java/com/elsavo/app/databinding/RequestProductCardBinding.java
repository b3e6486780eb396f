/*
 * Binds a request product card layout that has no data variables. It maps six layout ids to array
 * slots, casts four of them into the base class, and then tracks only a pending-rebind flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class RequestProductCardBinding extends CardThreeTextBinding {

  /**
   * Slots 1 to 6 hold the mapped ids; slot 0 is reserved for the root view.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.application.services.partner.R.id.content_mcv, 1);
    viewIdMap.put(com.application.services.partner.R.id.image_iv, 2);
    viewIdMap.put(com.application.services.partner.R.id.title_hitv, 3);
    viewIdMap.put(com.application.services.partner.R.id.subtitle_hitv, 4);
    viewIdMap.put(com.application.services.partner.R.id.request_product_cl, 5);
    viewIdMap.put(com.application.services.partner.R.id.request_product_hitv, 6);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public RequestProductCardBinding(DataBindingComponent bindingComponent, View root) {
    // The size 7 gives the root slot 0 plus ids 1 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }
  private RequestProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order here is not slot order. subtitle_hitv (slot 4) is passed third and title_hitv
    // (slot 3) last, so any change to viewIdMap needs a matching change to these indices.
    super(bindingComponent, root, ((com.google.android.material.card.MaterialCardView) bindings[1]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]));
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on root so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // Called last so the rebind request comes after every field and tag is set.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets bit 0 only; any non-zero value keeps hasPendingBindings true until executeBindings
      // runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the lock its writers use, so the long is never seen half-written.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
    // Reports any variable id as set without storing it, since the class declares no variable
    // fields.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
