/*
 * Concrete binding for an offer row. It maps a three-slot array, passes the ConstraintLayouts in
 * slot 1 and slot 0 to DualViewBinding, and clears the marker tag through the base field
 * rightView. With no variables, the dirty flag only marks the initial empty pass.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class OfferBinding extends DualViewBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and these two ids fill slots 1 and 2, so mapBindings is called with a
    // size of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.offer_cl, 1);
    sViewsWithIds.put(R.id.offer_hitv, 2);
  }

  public long mDirtyFlags = -1L;

  public OfferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private OfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is passed first and slot 0 second, matching the base constructor's parameter order.
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0]);
    ((ConstraintLayout) this.rightView).setTag(null);
    // Stores this binding on the root view after its marker tag is gone.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is written to the views; clearing the flag makes hasPendingBindings return
        // false.
        mDirtyFlags = 0;
    }
  }
}
