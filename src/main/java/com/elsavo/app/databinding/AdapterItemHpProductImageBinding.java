/*
 * Binds a product image card. The constructor finds the card's views once by id through
 * mapBindings and hands them to the ImageCardBinding constructor. After that the binding keeps
 * only a dirty flag. It has no variables or observable fields, so a binding pass does nothing but
 * clear that flag when executeBindings runs after invalidateAll has asked for a rebind.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

public final class AdapterItemHpProductImageBinding extends ImageCardBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  
  /**
   * Non-zero means a rebind is pending. It starts with every bit set, invalidateAll in the
   * constructor sets it to 1, and executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;
  
  static {
    VIEW_ID_MAP.put(R.id.container_cl, 1);
    VIEW_ID_MAP.put(R.id.image_cl, 2);
    VIEW_ID_MAP.put(R.id.image_mcv, 3);
    VIEW_ID_MAP.put(R.id.image_hriv, 4);
    VIEW_ID_MAP.put(R.id.play_hiv, 5);
  }
  
  public AdapterItemHpProductImageBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // The array size of 6 is one slot for the root at index 0 plus the five ids in VIEW_ID_MAP,
    // whose values 1 to 5 are their slots.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, null, VIEW_ID_MAP));
  }
  
  private AdapterItemHpProductImageBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, (ConstraintLayout)paramArrayOfObject[2], (HPRoundedImageView)paramArrayOfObject[4], (MaterialCardView)paramArrayOfObject[3], (HPImageView)paramArrayOfObject[5]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }
}
