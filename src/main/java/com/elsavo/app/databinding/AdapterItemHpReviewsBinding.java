/*
 * Binds a reviews list item whose views include a header text, a RecyclerView and a
 * ShimmerFrameLayout. The constructor finds them by id with mapBindings and passes them to
 * ListShimmerBinding. No variables are bound, so the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class AdapterItemHpReviewsBinding extends ListShimmerBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static {
    VIEW_ID_MAP.put(R.id.content_cl, 1);
    VIEW_ID_MAP.put(R.id.header_tv, 2);
    VIEW_ID_MAP.put(R.id.reviews_rv, 3);
    VIEW_ID_MAP.put(R.id.shimmer_sfl, 4);
    VIEW_ID_MAP.put(R.id.title_v, 5);
  }
  
  public AdapterItemHpReviewsBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings returns six slots: the root at 0, then content_cl, header_tv, reviews_rv,
    // shimmer_sfl and title_v at 1 to 5, as VIEW_ID_MAP maps them.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, null, VIEW_ID_MAP));
  }
  
  private AdapterItemHpReviewsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, (ConstraintLayout)paramArrayOfObject[1], (HPTextView)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[3], (ShimmerFrameLayout)paramArrayOfObject[4]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    // invalidateAll sets the flags to 1 and calls requestRebind, so hasPendingBindings stays true
    // until the scheduled executeBindings sets them to 0.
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
    // Returning false means no field change ever marks this binding dirty.
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }
}
