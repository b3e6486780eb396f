/*
 * Binds a layout made of a back image and a list to the fields of ImageListBinding, with no
 * variables or expressions to evaluate. The constructor looks up the views once through
 * mapBindings and then marks the binding dirty. The dirty flag, read and written under this
 * object's lock, is the only state shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class BackDataListBinding extends ImageListBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns, with slot 0 kept for the
   * root, so two ids need an array of size 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back_hpiv, 1);
    sViewsWithIds.put(R.id.data_rv, 2);
  }

  public long mDirtyFlags = -1L;

  public BackDataListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // Receives the views found by mapBindings
  private BackDataListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (HPImageView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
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
  public final boolean setVariable(int variableId, Object variable)  {
    // Stores nothing and returns true for every variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag is the whole rebind here, and afterwards hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
