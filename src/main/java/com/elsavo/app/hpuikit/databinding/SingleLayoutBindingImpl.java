/*
 * Binds a layout made of a single ConstraintLayout root to DataBindingBase, with no child views,
 * variables or observed fields. Construction maps the one root slot, clears its tag, stores the
 * binding on the root and requests a pass that only resets dirtyFlags.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.DataBindingBase;

public final class SingleLayoutBindingImpl extends  DataBindingBase {
  public long dirtyFlags = -1L;

  public SingleLayoutBindingImpl(final DataBindingComponent _bindingComponent, final View _root) {
    // One slot and no id map, since only the root, at index 0, is needed.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, null, null));
  }

  // Receives the root view mapped at index 0
  private SingleLayoutBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] bindings) {
    super(_bindingComponent, _root, 0);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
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
