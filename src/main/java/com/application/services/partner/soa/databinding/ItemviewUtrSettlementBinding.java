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
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * One UTR settlement row: the UTR number, settlement date, net receivable, settled amount, bank status and the report download button.
 */
public final class ItemviewUtrSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvUTR;

  @NonNull
  public final SushiTextView tvDate;

  @NonNull
  public final SushiTextView tvNetReceivable;

  @NonNull
  public final SushiTextView tvSettledAmount;

  @NonNull
  public final SushiTextView tvBankStatus;

  @NonNull
  public final SushiButton btnDownload;

  public ItemviewUtrSettlementBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvUTR, @NonNull SushiTextView tvDate, @NonNull SushiTextView tvNetReceivable, @NonNull SushiTextView tvSettledAmount, @NonNull SushiTextView tvBankStatus, @NonNull SushiButton btnDownload) {
    this.rootView = rootView;
    this.tvUTR = tvUTR;
    this.tvDate = tvDate;
    this.tvNetReceivable = tvNetReceivable;
    this.tvSettledAmount = tvSettledAmount;
    this.tvBankStatus = tvBankStatus;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUtrSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUtrSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_utr_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUtrSettlementBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvUTR;
      SushiTextView tvUTR = (SushiTextView) l0.N(id, rootView);
      if (tvUTR == null) {
        break missingId;
      }

      id = R.id.tvDate;
      SushiTextView tvDate = (SushiTextView) l0.N(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNetReceivable;
      SushiTextView tvNetReceivable = (SushiTextView) l0.N(id, rootView);
      if (tvNetReceivable == null) {
        break missingId;
      }

      id = R.id.tvSettledAmount;
      SushiTextView tvSettledAmount = (SushiTextView) l0.N(id, rootView);
      if (tvSettledAmount == null) {
        break missingId;
      }

      id = R.id.tvBankStatus;
      SushiTextView tvBankStatus = (SushiTextView) l0.N(id, rootView);
      if (tvBankStatus == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      SushiButton btnDownload = (SushiButton) l0.N(id, rootView);
      if (btnDownload == null) {
        break missingId;
      }

      return new ItemviewUtrSettlementBinding((LinearLayout) rootView, tvUTR, tvDate, tvNetReceivable, tvSettledAmount, tvBankStatus, btnDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
