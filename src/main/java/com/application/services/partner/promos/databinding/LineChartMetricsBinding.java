package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * View references of the line_chart_metrics layout.
 */
public final class LineChartMetricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDataNotReady;

  @NonNull
  public final LineChart lineChart;

  public LineChartMetricsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDataNotReady, @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.ivDataNotReady = ivDataNotReady;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineChartMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineChartMetricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_chart_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineChartMetricsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.ivDataNotReady;
      ImageView ivDataNotReady = ViewBindings.findChildViewById(rootView, id_);
      if (ivDataNotReady == null) {
        break missingId;
      }

      id_ = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id_);
      if (lineChart == null) {
        break missingId;
      }

      return new LineChartMetricsBinding((LinearLayout) rootView, ivDataNotReady, lineChart);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
