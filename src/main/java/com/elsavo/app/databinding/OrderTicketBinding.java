/*
 * Gives typed access, through a single binding, to a layout that has more than one top-level view.
 * The public constructor takes every root and lets mapBindings fill 38 slots across all of them.
 * The private constructor passes the first root plus 30 cast slots to the base constructor. Eight
 * slots (the barriers, space_reorder, separator1 and orderStatusCl) are filled but not passed on.
 * With no variables or observed fields, invalidateAll, executeBindings and hasPendingBindings only
 * set, clear and read one dirty flag under this object's lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OrderTicketBinding extends ExpandedDetailsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 37 come from this map, and slot 0 is not listed. The array size of 38 is one more
    // than the largest slot.
    final SparseIntArray viewIdMap = new SparseIntArray();
    viewIdMap.put(com.application.services.partner.R.id.title0Hitv, 1);
    viewIdMap.put(com.application.services.partner.R.id.top_barrier, 2);
    viewIdMap.put(com.application.services.partner.R.id.payDueAmountGroup, 3);
    viewIdMap.put(com.application.services.partner.R.id.payableAmountHcb, 4);
    viewIdMap.put(com.application.services.partner.R.id.payableAmountTitleHitv, 5);
    viewIdMap.put(com.application.services.partner.R.id.payableAmountHitv, 6);
    viewIdMap.put(com.application.services.partner.R.id.bottom_barrier, 7);
    viewIdMap.put(com.application.services.partner.R.id.ticketCl, 8);
    viewIdMap.put(com.application.services.partner.R.id.title1Hitv, 9);
    viewIdMap.put(com.application.services.partner.R.id.title2Hitv, 10);
    viewIdMap.put(com.application.services.partner.R.id.orderStatusCl, 11);
    viewIdMap.put(com.application.services.partner.R.id.title3Hitv, 12);
    viewIdMap.put(com.application.services.partner.R.id.orderTypeLLc, 13);
    viewIdMap.put(com.application.services.partner.R.id.orderTypeIv, 14);
    viewIdMap.put(com.application.services.partner.R.id.orderTypeZtv, 15);
    viewIdMap.put(com.application.services.partner.R.id.title4Hitv, 16);
    viewIdMap.put(com.application.services.partner.R.id.title5Hitv, 17);
    viewIdMap.put(com.application.services.partner.R.id.tags_left_barrier, 18);
    viewIdMap.put(com.application.services.partner.R.id.paymentStatusTagHitv, 19);
    viewIdMap.put(com.application.services.partner.R.id.deliveryStatusTagHitv, 20);
    viewIdMap.put(com.application.services.partner.R.id.title6Hitv, 21);
    viewIdMap.put(com.application.services.partner.R.id.title7Hitv, 22);
    viewIdMap.put(com.application.services.partner.R.id.title8hitv, 23);
    viewIdMap.put(com.application.services.partner.R.id.title9Hitv, 24);
    viewIdMap.put(com.application.services.partner.R.id.title10Hitv, 25);
    viewIdMap.put(com.application.services.partner.R.id.title11Hitv, 26);
    viewIdMap.put(com.application.services.partner.R.id.barrier0, 27);
    viewIdMap.put(com.application.services.partner.R.id.title12Hitv, 28);
    viewIdMap.put(com.application.services.partner.R.id.title13Hitv, 29);
    viewIdMap.put(com.application.services.partner.R.id.title14Hitv, 30);
    viewIdMap.put(com.application.services.partner.R.id.title15Hitv, 31);
    viewIdMap.put(com.application.services.partner.R.id.content_bottom_barrier, 32);
    viewIdMap.put(com.application.services.partner.R.id.space_reorder, 33);
    viewIdMap.put(com.application.services.partner.R.id.separator1, 34);
    viewIdMap.put(com.application.services.partner.R.id.title16Hitv, 35);
    viewIdMap.put(com.application.services.partner.R.id.title17Hitv, 36);
    viewIdMap.put(com.application.services.partner.R.id.group_reorder, 37);
    sViewsWithIds = viewIdMap;
  }

  public OrderTicketBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // mapBindings searches every root in the array, so a view under any top-level view can fill a
    // slot.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 38, null, sViewsWithIds));
  }
  private OrderTicketBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] is the root the base constructor receives, while slot 0 is passed separately as a
    // ConstraintLayout. The argument order follows the base constructor, not the slot numbers. For
    // example, title0Hitv maps to slot 1 and becomes the 13th argument, cast to StaticTextView.
    super(bindingComponent, roots[0]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[6]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[1]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[25]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[26]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[28]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[29]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[30]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[31]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[35]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[36]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[23]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[24]
            );
    // mapBindings finds views through the tags the layout carries. Once a view is found, its tag
    // is cleared so the view's tag is free for other use.
    this.contentLayout.setTag(null);
    // Tags every root with this binding, not just the first, so a lookup from any of the top-level
    // views finds it.
    setRootTag(roots);
    // Replaces the all-ones start value with 0x1 and queues the first rebind. The field
    // initializer has already run, because it executes right after the base constructor returns.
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
    // requestRebind only schedules executeBindings. Until that runs, the flag stays 0x1 and
    // hasPendingBindings reports true.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the all-ones start value.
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
    // No observable fields are registered here, so every reported change returns false and queues
    // no rebind.
    return false;
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
