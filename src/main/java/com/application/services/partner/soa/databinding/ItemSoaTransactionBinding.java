package com.application.services.partner.soa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A transaction row of the statement: order id, date and time, order and settlement status, payment mode and the amount breakup rows.
 */
public final class ItemSoaTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvOrderId;

  @NonNull
  public final SushiTextView tvDateTime;

  @NonNull
  public final SushiTextView tvOrderStatus;

  @NonNull
  public final SushiTextView tvSettlementStatus;

  @NonNull
  public final SushiTextView tvPaymentMode;

  @NonNull
  public final LinearLayout llBreakups;

  public ItemSoaTransactionBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvOrderId, @NonNull SushiTextView tvDateTime, @NonNull SushiTextView tvOrderStatus, @NonNull SushiTextView tvSettlementStatus, @NonNull SushiTextView tvPaymentMode, @NonNull LinearLayout llBreakups) {
    this.rootView = rootView;
    this.tvOrderId = tvOrderId;
    this.tvDateTime = tvDateTime;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSettlementStatus = tvSettlementStatus;
    this.tvPaymentMode = tvPaymentMode;
    this.llBreakups = llBreakups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoaTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoaTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_soa_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoaTransactionBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvOrderId;
      SushiTextView tvOrderId = (SushiTextView) l0.N(id, rootView);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      SushiTextView tvDateTime = (SushiTextView) l0.N(id, rootView);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      SushiTextView tvOrderStatus = (SushiTextView) l0.N(id, rootView);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvSettlementStatus;
      SushiTextView tvSettlementStatus = (SushiTextView) l0.N(id, rootView);
      if (tvSettlementStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      SushiTextView tvPaymentMode = (SushiTextView) l0.N(id, rootView);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.llBreakups;
      LinearLayout llBreakups = (LinearLayout) l0.N(id, rootView);
      if (llBreakups == null) {
        break missingId;
      }

      return new ItemSoaTransactionBinding((LinearLayout) rootView, tvOrderId, tvDateTime, tvOrderStatus, tvSettlementStatus, tvPaymentMode, llBreakups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
