/*
 * Binds a layout whose root is a single HPIconTextView and passes that view to IconRowBinding4.
 * mapBindings fills a one-slot array with the root, the icon's tag is cleared, the binding is
 * stored on the root, and invalidateAll marks it dirty. With no variables or observed fields,
 * executeBindings only clears the flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class IconTextBinding3 extends IconRowBinding4 {
  public long mDirtyFlags = -1L;

  public IconTextBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // With size 1 and no id table, only the root is collected, in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private IconTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (HPIconTextView) bindings[0]
        );
    this.icon.setTag(null);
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
        mDirtyFlags = 0L;
    }
  }
}
