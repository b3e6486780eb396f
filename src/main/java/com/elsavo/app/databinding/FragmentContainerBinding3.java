/*
 * Binds a layout whose one tracked view is a FragmentContainerView at the root. It passes that
 * view to the base class and then keeps only a pending-rebind flag, because the layout declares no
 * variables.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class FragmentContainerBinding3 extends FragmentHostBinding2 {

  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public FragmentContainerBinding3(DataBindingComponent bindingComponent, View root) {
    // No id map is given, so the one-slot array holds only the root view, at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private FragmentContainerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((androidx.fragment.app.FragmentContainerView) bindings[0]));
    // Clears the container's tag before setRootTag records this binding on root.
    fragmentContainer.setTag(null);
    setRootTag(root);
    // Called last so the rebind request follows every assignment above.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only clears the flag; there are no expressions to evaluate.
      mDirtyFlags = 0L;
    }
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
  public final boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set without storing it; the class declares no variable
        // fields.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
