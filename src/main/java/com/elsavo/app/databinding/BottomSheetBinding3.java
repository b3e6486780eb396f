/*
 * Binds a bottom sheet layout of 19 id'd views plus its root to the fields of
 * RestaurantCardBinding, and declares no variables or expressions. Construction runs mapBindings
 * once, hands the cast views to the parent, tags the root with this binding and then calls
 * invalidateAll. After that, mDirtyFlags is the only state that changes. invalidateAll sets it to
 * 1 and schedules a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * sets it back to 0.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class BottomSheetBinding3 extends RestaurantCardBinding {
  /**
   * Filled once in the static block with ids mapped to slots 1 through 19. Slot 0 is left for the
   * root, which is why mapBindings is asked for 20 entries. For example, R.id.data_rv maps to 11,
   * and bindings[11] is passed to the parent as a RecyclerView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.transparent_top_view, 1);
    sViewsWithIds.put(R.id.cross_hiv, 2);
    sViewsWithIds.put(R.id.content_cl, 3);
    sViewsWithIds.put(R.id.background_media_mcv, 4);
    sViewsWithIds.put(R.id.background_media_hpiv, 5);
    sViewsWithIds.put(R.id.foreground_media_hpmv, 6);
    sViewsWithIds.put(R.id.image_bottom_barrier, 7);
    sViewsWithIds.put(R.id.heading_hitv, 8);
    sViewsWithIds.put(R.id.sub_heading_hitv, 9);
    sViewsWithIds.put(R.id.data_mcv, 10);
    sViewsWithIds.put(R.id.data_rv, 11);
    sViewsWithIds.put(R.id.bottom_cl, 12);
    sViewsWithIds.put(R.id.nudge_llc, 13);
    sViewsWithIds.put(R.id.icon_image, 14);
    sViewsWithIds.put(R.id.label_tv, 15);
    sViewsWithIds.put(R.id.view_line, 16);
    sViewsWithIds.put(R.id.secondary_cta_mb, 17);
    sViewsWithIds.put(R.id.primary_cta_mb, 18);
    sViewsWithIds.put(R.id.progress, 19);
  }

  /**
   * Starts at -1, but the invalidateAll call at the end of the constructor replaces it with 1
   * before the object is returned.
   */
  public long mDirtyFlags = -1L;

  public BottomSheetBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  // Receives the views found by mapBindings
  private BottomSheetBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order, so slot 5
    // comes first and slot 1 comes last. If a view's type in the layout differs from its cast
    // here, construction throws ClassCastException.
    super(bindingComponent, root
        , (HPImageView) bindings[5]
        , (MaterialCardView) bindings[4]
        , (ConstraintLayout) bindings[12]
        , (LinearLayoutCompat) bindings[0]
        , (ConstraintLayout) bindings[3]
        , (HPImageView) bindings[2]
        , (MaterialCardView) bindings[10]
        , (RecyclerView) bindings[11]
        , (HPMediaView) bindings[6]
        , (HPIconTextView) bindings[8]
        , (ZRoundedImageView) bindings[14]
        , (ZTextView) bindings[15]
        , (LinearLayoutCompat) bindings[13]
        , (MaterialButton) bindings[18]
        , (ConstraintLayout) bindings[19]
        , (MaterialButton) bindings[17]
        , (HPIconTextView) bindings[9]
        , (View) bindings[1]
        );
    // Clears the plain tag on badgeContainer, a field that the parent binding now holds.
    this.badgeContainer.setTag(null);
    setRootTag(root);
    // Leaves a pending rebind, so hasPendingBindings is true until executeBindings runs.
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
}
