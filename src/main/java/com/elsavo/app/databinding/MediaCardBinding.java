/*
 * Gives typed access to the views of a card layout through one binding, with no data variables or
 * observed fields. The public constructor has mapBindings fill 14 slots: slot 0 is the root and
 * slots 1 to 13 come from sViewsWithIds. The private constructor casts the slots and passes them
 * to the base constructor in the base's parameter order, not slot order. invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and read one dirty flag under this
 * object's lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MediaCardBinding extends MediaListBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdMap = new SparseIntArray();
    // Slots are numbered in the order listed. The array size of 14 passed to mapBindings is one
    // more than the largest slot.
    viewIdMap.put(com.application.services.partner.R.id.transparent_top_view, 1);
    viewIdMap.put(com.application.services.partner.R.id.cross_hiv, 2);
    viewIdMap.put(com.application.services.partner.R.id.content_cl, 3);
    viewIdMap.put(com.application.services.partner.R.id.background_media_mcv, 4);
    viewIdMap.put(com.application.services.partner.R.id.background_media_hpiv, 5);
    viewIdMap.put(com.application.services.partner.R.id.foreground_media_hpmv, 6);
    viewIdMap.put(com.application.services.partner.R.id.image_bottom_barrier, 7);
    viewIdMap.put(com.application.services.partner.R.id.heading_hitv, 8);
    viewIdMap.put(com.application.services.partner.R.id.sub_heading_hitv, 9);
    viewIdMap.put(com.application.services.partner.R.id.data_mcv, 10);
    viewIdMap.put(com.application.services.partner.R.id.data_rv, 11);
    viewIdMap.put(com.application.services.partner.R.id.primary_cta_mb, 12);
    viewIdMap.put(com.application.services.partner.R.id.bottom_space, 13);
    sViewsWithIds = viewIdMap;
  }

  public MediaCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  /**
   * Slot 0, the root, is also passed as a ConstraintLayout argument, so the layout root must be a
   * ConstraintLayout or the cast throws. Likewise, slot 6 must be an HPMediaView and slot 11 a
   * RecyclerView.
   */
  private MediaCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (android.view.View) bindings[1]
            );
    // mapBindings locates views through the tags the layout carries. Once a view is found, its tag
    // is cleared so the view's tag is free for other use.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound from expressions, so a rebind only has to clear the flag.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind only schedules executeBindings. The flag stays 0x1 until that runs, so
    // hasPendingBindings reports true in between.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the all-ones value the field starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
