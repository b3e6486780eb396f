package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * The mealtime distribution row: the orders and sales pie charts, a separator, the tip card and the no-orders image.
 */
public final class MealtimeDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChartBinding pieChartOrders;

  @NonNull
  public final PieChartBinding pieChartSales;

  @NonNull
  public final View pieSeparator;

  @NonNull
  public final PieTipBinding pieTip;

  @NonNull
  public final NoOrdersImageBinding imgNoOrders;

  public MealtimeDistributionBinding(@NonNull LinearLayout rootView, @NonNull PieChartBinding pieChartOrders, @NonNull PieChartBinding pieChartSales, @NonNull View pieSeparator, @NonNull PieTipBinding pieTip, @NonNull NoOrdersImageBinding imgNoOrders) {
    this.rootView = rootView;
    this.pieChartOrders = pieChartOrders;
    this.pieChartSales = pieChartSales;
    this.pieSeparator = pieSeparator;
    this.pieTip = pieTip;
    this.imgNoOrders = imgNoOrders;
  }

  /** The orders and sales charts, under the names the centre-text listeners use. */
  @NonNull
  public PieChartBinding getPrimaryPieChart() {
    return pieChartOrders;
  }

  @NonNull
  public PieChartBinding getSecondaryPieChart() {
    return pieChartSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealtimeDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealtimeDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mealtime_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealtimeDistributionBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.pieChartOrders;
      View pieChartOrdersView = l0.N(id, rootView);
      if (pieChartOrdersView == null) {
        break missingId;
      }
      PieChartBinding pieChartOrders = PieChartBinding.bind(pieChartOrdersView);

      id = R.id.pieChartSales;
      View pieChartSalesView = l0.N(id, rootView);
      if (pieChartSalesView == null) {
        break missingId;
      }
      PieChartBinding pieChartSales = PieChartBinding.bind(pieChartSalesView);

      id = R.id.pieSeparator;
      View pieSeparator = l0.N(id, rootView);
      if (pieSeparator == null) {
        break missingId;
      }

      id = R.id.pieTip;
      View pieTipView = l0.N(id, rootView);
      if (pieTipView == null) {
        break missingId;
      }
      PieTipBinding pieTip = PieTipBinding.bind(pieTipView);

      id = R.id.imgNoOrders;
      View imgNoOrdersView = l0.N(id, rootView);
      if (imgNoOrdersView == null) {
        break missingId;
      }
      NoOrdersImageBinding imgNoOrders = NoOrdersImageBinding.bind(imgNoOrdersView);

      return new MealtimeDistributionBinding((LinearLayout) rootView, pieChartOrders, pieChartSales, pieSeparator, pieTip, imgNoOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
