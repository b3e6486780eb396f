/*
 * Binds the rating item layout onto BaseRatingItemBinding: six ids get slots 1 to 6, mapBindings
 * fills a seven-slot array from the ConstraintLayout root, and the private constructor casts all
 * six views into the parent's constructor. A single mDirtyFlags long tracks rebinds; invalidateAll
 * sets it and executeBindings clears it, binding nothing else.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class RatingItemBinding extends BaseRatingItemBinding {
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image_hiv, 1);
    sViewsWithIds.put(R.id.description_hitv, 2);
    sViewsWithIds.put(R.id.rating_ll, 3);
    sViewsWithIds.put(R.id.left_hitv, 4);
    sViewsWithIds.put(R.id.right_hitv, 5);
    sViewsWithIds.put(R.id.rating_gp, 6);
  }

  public RatingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private RatingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the parent's order, not slot order (2, 1, 4, 6, 3, 5); a view of another
    // type at an id makes its cast throw ClassCastException.
    super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the field initializer, replacing the all-ones mDirtyFlags with 1 and requesting
    // the first rebind.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
