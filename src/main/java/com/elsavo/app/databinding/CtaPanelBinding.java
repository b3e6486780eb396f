/*
 * Binds a cta panel layout that declares no data variables. The static viewIdMap assigns each
 * layout id a slot, mapBindings fills those slots from the view tree, and the private constructor
 * casts the slots by index and hands them to the base class, so the map and the casts must agree.
 * After construction only mDirtyFlags changes: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class CtaPanelBinding extends ViewFlipperGuidelineBinding {

  /**
   * Slots run from 1 to 17 with no gaps; slot 0 is left for the root view, which mapBindings
   * places there.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.application.services.partner.R.id.bg_image_hpiv, 1);
    viewIdMap.put(com.application.services.partner.R.id.inner_container_cl, 2);
    viewIdMap.put(com.application.services.partner.R.id.dismiss_icon_guideline_top, 3);
    viewIdMap.put(com.application.services.partner.R.id.dismiss_icon_guideline_start, 4);
    viewIdMap.put(com.application.services.partner.R.id.dismiss_icon_hpiv, 5);
    viewIdMap.put(com.application.services.partner.R.id.cta_guideline_top, 6);
    viewIdMap.put(com.application.services.partner.R.id.cta_guideline_start, 7);
    viewIdMap.put(com.application.services.partner.R.id.cta_llc, 8);
    viewIdMap.put(com.application.services.partner.R.id.cta_hitv, 9);
    viewIdMap.put(com.application.services.partner.R.id.cta_image_hpiv, 10);
    viewIdMap.put(com.application.services.partner.R.id.delivery_time_line_guideline_top, 11);
    viewIdMap.put(com.application.services.partner.R.id.delivery_time_line_guideline_start, 12);
    viewIdMap.put(com.application.services.partner.R.id.delivery_time_line_hitv, 13);
    viewIdMap.put(com.application.services.partner.R.id.view_flipper_guideline_top, 14);
    viewIdMap.put(com.application.services.partner.R.id.view_flipper_guideline_start, 15);
    viewIdMap.put(com.application.services.partner.R.id.text_view_flipper_cl, 16);
    viewIdMap.put(com.application.services.partner.R.id.text_vf, 17);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public CtaPanelBinding(DataBindingComponent bindingComponent, View root) {
    // The size 18 is the 17 mapped ids plus the root slot; a smaller size would leave the highest
    // slot, 17 for text_vf, outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
  }
  private CtaPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match viewIdMap. For example, text_vf is slot 17 and is cast to
    // ViewFlipper, and slot 0 is the root ConstraintLayout.
    super(bindingComponent, root, (HPImageView) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[7],
        (Guideline) bindings[6], (HPIconTextView) bindings[9], (HPImageView) bindings[10],
        (LinearLayoutCompat) bindings[8], (Guideline) bindings[12], (Guideline) bindings[11],
        (HPIconTextView) bindings[13], (Guideline) bindings[4], (Guideline) bindings[3], (HPImageView) bindings[5],
        (ViewFlipper) bindings[17], (ConstraintLayout) bindings[16], (Guideline) bindings[15],
        (Guideline) bindings[14]);
    layout.setTag(null);
    // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding(root) can
    // return it later.
    setRootTag(root);
    // Comes last so the first rebind is requested only after every view field and tag is in place.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only clears the flag, because there are no variables or expressions to write into the
      // views.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets bit 0 only. Any non-zero value makes hasPendingBindings return true until
      // executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock that invalidateAll and executeBindings write it under,
      // so the check never sees a half-written long.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set without storing it, since the class declares no variable
        // fields.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }
}
