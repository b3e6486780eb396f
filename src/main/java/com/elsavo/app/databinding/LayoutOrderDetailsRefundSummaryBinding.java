/*
 * Binds a refund summary card that contains three refund item rows, each with its own
 * TwoIconBinding. The parent finds its own views by id and the rows through sIncludes. It then
 * passes every lifecycle call, invalidation, pending check and binding pass on to the three child
 * bindings, so the rows stay in step with the card.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class LayoutOrderDetailsRefundSummaryBinding extends CardBaseBinding3 {
  /**
   * 13 slots: the root at 0, the container at 1, the three rows at 2 to 4, and the eight ids of
   * VIEW_ID_MAP at 5 to 12.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
  
  public static final SparseIntArray VIEW_ID_MAP;
  
  public final TwoIconBinding refundItem1;
  
  public final TwoIconBinding refundItem2;
  
  public final TwoIconBinding refundItem3;
  
  public long mDirtyFlags = -1L;
  
  static {
    // Three refund item rows are included into the container at binding index 1.
    String[] arrayOfString = new String[3];
    arrayOfString[0] = "layout_refund_item";
    arrayOfString[1] = "layout_refund_item";
    arrayOfString[2] = "layout_refund_item";
    // The int array gives the rows slots 2, 3 and 4, and the layout array names layout_refund_item
    // for each. The constructor casts exactly these slots to TwoIconBinding.
    sIncludes.setIncludes(1, arrayOfString, new int[] { 2, 3, 4 }, new int[] { R.layout.layout_refund_item, R.layout.layout_refund_item, R.layout.layout_refund_item });
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.refundSummaryMcv, 5);
    VIEW_ID_MAP.put(R.id.refundTitleHitv, 6);
    VIEW_ID_MAP.put(R.id.refundSeeDetailsHitv, 7);
    VIEW_ID_MAP.put(R.id.refundSubtitleHitv, 8);
    VIEW_ID_MAP.put(R.id.refundSeparator, 9);
    VIEW_ID_MAP.put(R.id.refundSeparator2, 10);
    VIEW_ID_MAP.put(R.id.totalRefundLabelHitv, 11);
    VIEW_ID_MAP.put(R.id.totalRefundValueHitv, 12);
  }
  
  public LayoutOrderDetailsRefundSummaryBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 13, sIncludes, VIEW_ID_MAP));
  }
  
  private LayoutOrderDetailsRefundSummaryBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, (HPIconTextView)paramArrayOfObject[8], (LinearLayoutCompat)paramArrayOfObject[1], (MaterialCardView)paramArrayOfObject[5]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    this.refundItem1 = (TwoIconBinding)paramArrayOfObject[2];
    // setContainedBinding links each child to this parent, so the child's rebind requests go
    // through the parent.
    setContainedBinding(this.refundItem1);
    this.refundItem2 = (TwoIconBinding)paramArrayOfObject[3];
    setContainedBinding(this.refundItem2);
    this.refundItem3 = (TwoIconBinding)paramArrayOfObject[4];
    setContainedBinding(this.refundItem3);
    ((LinearLayoutCompat)this.contentView).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    // Children are bound after the parent's flag is cleared and outside the lock, so a child's
    // pass never runs while this binding's monitor is held.
    ViewDataBinding.executeBindingsOn(this.refundItem1);
    ViewDataBinding.executeBindingsOn(this.refundItem2);
    ViewDataBinding.executeBindingsOn(this.refundItem3);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    } 
    // The card counts as pending when its own flag or any row's flag is set. The checks stop at
    // the first true.
    if (this.refundItem1.hasPendingBindings()) {
      return true;
    }
    if (this.refundItem2.hasPendingBindings()) {
      return true;
    }
    if (this.refundItem3.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    // The rows are invalidated before requestRebind, so the scheduled pass finds all three dirty.
    this.refundItem1.invalidateAll();
    this.refundItem2.invalidateAll();
    this.refundItem3.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    // Each row gets the same owner, so the card and its rows follow one lifecycle.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.refundItem1.setLifecycleOwner(paramLifecycleOwner);
    this.refundItem2.setLifecycleOwner(paramLifecycleOwner);
    this.refundItem3.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }
}
