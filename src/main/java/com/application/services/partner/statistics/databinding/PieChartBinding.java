package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * One pie chart card of the mealtime distribution: title, subtitle, the chart and its legend rows.
 */
public final class PieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final LinearLayout legendContainer;

  public PieChartBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull PieChart pieChart, @NonNull LinearLayout legendContainer) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.pieChart = pieChart;
    this.legendContainer = legendContainer;
  }

  /** The chart, under the name the centre-text listeners use. */
  @NonNull
  public PieChart getChart() {
    return pieChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieChartBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SushiTextView subtitle = (SushiTextView) l0.N(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = (PieChart) l0.N(id, rootView);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout legendContainer = (LinearLayout) l0.N(id, rootView);
      if (legendContainer == null) {
        break missingId;
      }

      return new PieChartBinding((LinearLayout) rootView, title, subtitle, pieChart, legendContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
