/*
 * Binds the refund order status layout to the fields that OrderStatusBinding declares.
 * VIEWS_WITH_IDS numbers 17 views from 1 to 17, and the public constructor has mapBindings fill an
 * 18-slot array from root. The private constructor casts each slot in the parent's parameter
 * order, clears rootLayout's tag, records the binding on root and calls invalidateAll. No
 * variables or observed fields exist, so executeBindings, hasPendingBindings and invalidateAll
 * only clear, read and set one dirty flag under the binding's lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RefundOrderStatusBinding extends OrderStatusBinding {
  /** Maps view ids to their index in the bindings array. */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  /** Non-zero while bindings still have to be executed. */
  public long dirtyFlags = -1L;

  static {
    // Slot 0 is kept for the root, so 17 entries here mean 18 slots in the public constructor.
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.refundOrderStatusMcv, 1);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.refundOrderStatusCl, 2);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.refundOrderStatusTitleHitv, 3);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.refundOrderStatusSubtitleHitv, 4);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.refundOrderStatusImageHpmv, 5);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.otpContainerMcv, 6);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.otpHitv, 7);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.deliveryInfoMcv, 8);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.tv_order_status, 9);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.deliveryInfoHeaderHitv, 10);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.deliveryInfoSubHeaderHitv, 11);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.trackingInfoHitv, 12);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.ctaSeparator, 13);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.ctaHitv, 14);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.infoIconHpiv, 15);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.bottom_space, 16);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.ratingSeparator, 17);
  }

  public RefundOrderStatusBinding(DataBindingComponent bindingComponent, View root) {
    // Any slot whose view is not found in root stays null in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEWS_WITH_IDS));
  }

  private RefundOrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow OrderStatusBinding's parameter order: the root from slot 0 first as a
    // ConstraintLayout, then slot 14 (ctaHitv), then slot 13 (ctaSeparator) as a plain View. A
    // view whose class differs from its cast throws ClassCastException.
    super(bindingComponent, root,
        (ConstraintLayout) bindings[0],
        (HPIconTextView) bindings[14],
        (View) bindings[13],
        (HPIconTextView) bindings[10],
        (MaterialCardView) bindings[8],
        (HPIconTextView) bindings[11],
        (HPImageView) bindings[15],
        (MaterialCardView) bindings[6],
        (HPIconTextView) bindings[7],
        (HPMediaView) bindings[5],
        (MaterialCardView) bindings[1],
        (HPIconTextView) bindings[4],
        (HPIconTextView) bindings[3],
        (HPIconTextView) bindings[12],
        (ZTextView) bindings[9]);
    // This runs after super returns, so rootLayout is already assigned.
    rootLayout.setTag(null);
    // Stores this binding on root so the library can find it from the view.
    setRootTag(root);
    // Moves the flag from -1 to 1 and schedules the first rebind.
    invalidateAll();
  }

  /**
   * With nothing to bind, executing only marks the binding clean.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Returns true for any non-zero flag, so both the initial -1 and a later 1 count as pending.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * The flag is written inside the lock and requestRebind is called after it, so a rebind always
   * finds the flag set.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * No observable fields are registered, so this always declines.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Every variable id is accepted and then discarded.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
