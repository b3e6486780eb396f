/*
 * Concrete binding for a category header with an image, a header text, a see-all text and a
 * RecyclerView. It maps the four tagged children into slots 1 to 4, passes them to
 * RecyclerImageTextBinding in that class's parameter order and clears the root's marker tag. No
 * variables are bound, so executeBindings only resets the dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class CategoryHeaderBinding extends RecyclerImageTextBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and these four ids fill slots 1 to 4, so mapBindings is called with a
    // size of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_hpiv, 1);
    sViewsWithIds.put(R.id.header_tv, 2);
    sViewsWithIds.put(R.id.see_all_tv, 3);
    sViewsWithIds.put(R.id.cat_row_rv, 4);
  }

  /**
   * Nonzero while a pass is pending; -1 at first, 0x1 after invalidateAll, 0 after
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public CategoryHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private CategoryHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor: list from slot 4, header text from slot 2,
    // image from slot 1, see-all text from slot 3.
    super(bindingComponent, root,
      (RecyclerView) bindings[4], (HPTextView) bindings[2], (HPImageView) bindings[1], (HPIconTextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can later be recovered from that view.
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
