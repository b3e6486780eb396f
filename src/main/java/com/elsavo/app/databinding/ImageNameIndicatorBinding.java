/*
 * Binds a card layout holding two images, a name and an indicator view to the fields of
 * CardBaseBinding, with no variables to set. The constructor finds the views once through
 * mapBindings, casts each one to the type the parent expects, and clears the container's plain
 * tag. It then attaches this binding to the root and marks it dirty. mDirtyFlags, guarded by this
 * object's lock, is the one value that the rebind methods read and reset.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class ImageNameIndicatorBinding extends CardBaseBinding {
  /**
   * Maps four ids to slots 1 to 4 and leaves slot 0 for the root, so mapBindings is asked for 5
   * entries. For example, R.id.indicator maps to 4 and is passed to the parent as a plain View.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_bg_hpiv, 1);
    sViewsWithIds.put(R.id.image_hpiv, 2);
    sViewsWithIds.put(R.id.name_hitv, 3);
    sViewsWithIds.put(R.id.indicator, 4);
  }

  public long mDirtyFlags = -1L;

  public ImageNameIndicatorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Receives the views found by mapBindings
  private ImageNameIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (HPImageView) bindings[1]
        , (HPImageView) bindings[2]
        , (View) bindings[4]
        , (HPIconTextView) bindings[3]
        );
    // containerLayout is the field set from bindings[0] just above, so this clears the root's
    // plain tag.
    this.containerLayout.setTag(null);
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
      // Stays true from construction until executeBindings resets the flag to 0.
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
}
