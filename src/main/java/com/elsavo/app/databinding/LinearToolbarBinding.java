/*
 * Binds a layout whose root is a single LinearLayoutCompat. mapBindings is asked for one slot, the
 * root, and that view goes straight to BaseSingleFrameBinding. The constructor then clears
 * rootView's tag, records the binding on root and marks it dirty. No variables are bound, so the
 * other methods only set and report the flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LinearToolbarBinding extends BaseSingleFrameBinding {
  /** Non-zero while bindings still have to be executed. */
  public long dirtyFlags = -1L;

  public LinearToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // Passing null for the id table means only slot 0, the root, is filled.
    super(bindingComponent, root,
        (LinearLayoutCompat) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    ((LinearLayoutCompat) rootView).setTag(null);
    setRootTag(root);
    // Changes the flag from its initial -1 to 1 and schedules a rebind.
    invalidateAll();
  }

  /**
   * Clears the flag without writing to any view.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Nothing is observed, so no field change causes a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
