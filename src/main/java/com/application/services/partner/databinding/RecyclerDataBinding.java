/*
 * Data binding for a layout that is a single RecyclerView, with one Boolean variable that is
 * accepted but never applied to the view; dirtyFlags tracks pending rebinds.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDataBinding extends BaseDataBinding {
  public long dirtyFlags = -1L;

  public RecyclerDataBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings is asked for one slot and given no id map; slot 0 is cast to RecyclerView and
    // handed to BaseDataBinding.
    super(bindingComponent, root,
        (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    ((RecyclerView) rootView).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 19 is accepted. Its value is cast to Boolean, so a value of any other type
    // throws ClassCastException, and the value is then dropped. Other ids return false.
    if (19 == variableId) {
      Boolean value = (Boolean) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
