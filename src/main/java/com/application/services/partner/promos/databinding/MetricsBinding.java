package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the metrics_card layout.
 */
public final class MetricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRevenue;

  @NonNull
  public final SushiTextView performanceTitle;

  @NonNull
  public final MaterialCardView revenueCard;

  public MetricsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRevenue, @NonNull SushiTextView performanceTitle, @NonNull MaterialCardView revenueCard) {
    this.rootView = rootView;
    this.rvRevenue = rvRevenue;
    this.performanceTitle = performanceTitle;
    this.revenueCard = revenueCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metrics_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.rvRevenue;
      RecyclerView rvRevenue = ViewBindings.findChildViewById(rootView, id_);
      if (rvRevenue == null) {
        break missingId;
      }

      id_ = R.id.performanceTitle;
      SushiTextView performanceTitle = ViewBindings.findChildViewById(rootView, id_);
      if (performanceTitle == null) {
        break missingId;
      }

      id_ = R.id.revenueCard;
      MaterialCardView revenueCard = ViewBindings.findChildViewById(rootView, id_);
      if (revenueCard == null) {
        break missingId;
      }

      return new MetricsBinding((LinearLayout) rootView, rvRevenue, performanceTitle, revenueCard);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
