package com.application.services.partner.soa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View references of the itemview_transaction_accounting layout: a transaction row with its date, order id, payment
 * mode, order and settlement status tags and the three amount breakup rows.
 */
public final class ItemviewTransactionAccountingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final SushiTextView tvDate;

  public final SushiTextView tvOrderId;

  public final SushiTextView tvPaymentMode;

  public final SushiTag statusTag;

  public final SushiTag settledTag;

  public final SushiTextView tvGrossRevenue;

  public final SushiTextView tvGrossRevenueAmount;

  public final SushiTextView tvReceivable;

  public final SushiTextView tvReceivableAmount;

  public final SushiTextView tvUnsettled;

  public final SushiTextView tvUnsettledAmount;

  public ItemviewTransactionAccountingBinding(@NonNull LinearLayout rootView, SushiTextView tvDate, SushiTextView tvOrderId, SushiTextView tvPaymentMode, SushiTag statusTag, SushiTag settledTag, SushiTextView tvGrossRevenue, SushiTextView tvGrossRevenueAmount, SushiTextView tvReceivable, SushiTextView tvReceivableAmount, SushiTextView tvUnsettled, SushiTextView tvUnsettledAmount) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvPaymentMode = tvPaymentMode;
    this.statusTag = statusTag;
    this.settledTag = settledTag;
    this.tvGrossRevenue = tvGrossRevenue;
    this.tvGrossRevenueAmount = tvGrossRevenueAmount;
    this.tvReceivable = tvReceivable;
    this.tvReceivableAmount = tvReceivableAmount;
    this.tvUnsettled = tvUnsettled;
    this.tvUnsettledAmount = tvUnsettledAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewTransactionAccountingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewTransactionAccountingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_transaction_accounting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewTransactionAccountingBinding bind(@NonNull View rootView) {
    return new ItemviewTransactionAccountingBinding((LinearLayout) rootView,
        (SushiTextView) rootView.findViewById(R.id.tvDate),
        (SushiTextView) rootView.findViewById(R.id.tvOrderId),
        (SushiTextView) rootView.findViewById(R.id.tvPaymentMode),
        (SushiTag) rootView.findViewById(R.id.statusTag),
        (SushiTag) rootView.findViewById(R.id.settledTag),
        (SushiTextView) rootView.findViewById(R.id.tvGrossRevenue),
        (SushiTextView) rootView.findViewById(R.id.tvGrossRevenueAmount),
        (SushiTextView) rootView.findViewById(R.id.tvReceivable),
        (SushiTextView) rootView.findViewById(R.id.tvReceivableAmount),
        (SushiTextView) rootView.findViewById(R.id.tvUnsettled),
        (SushiTextView) rootView.findViewById(R.id.tvUnsettledAmount));
  }
}
