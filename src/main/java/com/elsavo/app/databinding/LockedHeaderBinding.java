/*
 * Binds a locked header layout that has no data variables. Six layout ids are mapped to array
 * slots, mapBindings fills the slots from the view tree, and the private constructor casts them
 * and hands them to the base class. After that a single dirty flag records whether a rebind is
 * pending, and invalidateAll at the end of construction schedules the first one.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class LockedHeaderBinding extends ImageFrameBinding {

  /**
   * Slots 1 to 6 hold the mapped ids; slot 0 stays free for the root view.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.application.services.partner.R.id.bg_image_hpiv, 1);
    viewIdMap.put(com.application.services.partner.R.id.upper_view_cl, 2);
    viewIdMap.put(com.application.services.partner.R.id.upper_view_hitv, 3);
    viewIdMap.put(com.application.services.partner.R.id.top_header_hitv, 4);
    viewIdMap.put(com.application.services.partner.R.id.locked_hpiv, 5);
    viewIdMap.put(com.application.services.partner.R.id.bottom_header_hpiv, 6);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public LockedHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // The size 7 covers the root at index 0 plus the six ids numbered 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }
  private LockedHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are not in slot order. For example, bottom_header_hpiv at slot 6 goes second, as
    // an HPIconTextView, and the FrameLayout at slot 0 goes fourth.
    super(bindingComponent, root, ((com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]), ((com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]), ((android.widget.FrameLayout) bindings[0]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]), ((com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]));
    // Clears the tag on frame before setRootTag stores this binding on root.
    this.frame.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is scheduled only after every field is set.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no values are written into views.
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
      // Reads the flag under the lock its writers use, so it sees a whole long value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set without storing it, since no variable fields exist.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
