/*
 * Concrete binding for a layout with a single LinearLayoutCompat root and no other tagged views,
 * so mapBindings gets one slot and no id table. It holds no variables, and its dirty flag only
 * marks the first pass as pending until executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public final class EmptyStateBinding2 extends LinearRootBinding {

  public long mDirtyFlags = -1L;

  public EmptyStateBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 of the one-element array is the root layout handed to LinearRootBinding.
    super(bindingComponent, root,
      (LinearLayoutCompat) mapBindings(bindingComponent, root, 1, null, null)[0]);
    // this.root is the base-class field set from slot 0, not the root parameter; its marker tag is
    // cleared before setRootTag tags the root view with this binding.
    this.root.setTag(null);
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
        mDirtyFlags = 0;
    }
  }
}
