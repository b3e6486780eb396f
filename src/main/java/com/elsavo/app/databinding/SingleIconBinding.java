/*
 * Binds a layout whose root is a single HPIconTextView. mapBindings is asked for one slot and that
 * root view is cast and passed to BaseSingleFrameBinding. The constructor clears rootView's tag,
 * registers the binding on root and marks it dirty. No variables are bound, so the other methods
 * only maintain the dirty flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class SingleIconBinding extends BaseSingleFrameBinding {
  /** Non-zero while bindings still have to be executed. */
  public long dirtyFlags = -1L;

  public SingleIconBinding(DataBindingComponent bindingComponent, View root) {
    // With no id table only slot 0 is filled, and a root of another class throws
    // ClassCastException here.
    super(bindingComponent, root,
        (HPIconTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    ((HPIconTextView) rootView).setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 1 and requests the first rebind.
    invalidateAll();
  }

  /**
   * Only resets the flag; no view is written.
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

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Accepts any id and value without storing them.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
