/*
 * Binds a layout whose root is itself a FragmentContainerView, with no id table and no variables.
 * A dirty flag tracks whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding5 extends FragmentContainerBinding4 {
  public long dirtyFlags = -1L;

  public FragmentContainerBinding5(DataBindingComponent bindingComponent, View root) {
    // With a count of 1 and no id table, only the root is mapped, into slot 0, so the container
    // handed to the superclass is the root view.
    super(bindingComponent, root, (FragmentContainerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Every id is accepted and nothing is stored.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the pending state; no views are written.
      this.dirtyFlags = 0;
    }
  }
}
