package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_promo_history_btn layout.
 */
public final class ViewPromoHistoryBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvViewPromoHistory;

  public ViewPromoHistoryBtnBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvViewPromoHistory) {
    this.rootView = rootView;
    this.tvViewPromoHistory = tvViewPromoHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoHistoryBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoHistoryBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_promo_history_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoHistoryBtnBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvViewPromoHistory;
      SushiTextView tvViewPromoHistory = ViewBindings.findChildViewById(rootView, id_);
      if (tvViewPromoHistory == null) {
        break missingId;
      }

      return new ViewPromoHistoryBtnBinding((LinearLayout) rootView, tvViewPromoHistory);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
