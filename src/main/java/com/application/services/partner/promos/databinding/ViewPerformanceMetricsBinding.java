package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;

/**
 * View references of the view_performance_metrics layout.
 */
public final class ViewPerformanceMetricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPerfMetrics;

  @NonNull
  public final ImageView ivDataNotReady;

  public ViewPerformanceMetricsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPerfMetrics, @NonNull ImageView ivDataNotReady) {
    this.rootView = rootView;
    this.rvPerfMetrics = rvPerfMetrics;
    this.ivDataNotReady = ivDataNotReady;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerformanceMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerformanceMetricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_performance_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerformanceMetricsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.rvPerfMetrics;
      RecyclerView rvPerfMetrics = ViewBindings.findChildViewById(rootView, id_);
      if (rvPerfMetrics == null) {
        break missingId;
      }

      id_ = R.id.ivDataNotReady;
      ImageView ivDataNotReady = ViewBindings.findChildViewById(rootView, id_);
      if (ivDataNotReady == null) {
        break missingId;
      }

      return new ViewPerformanceMetricsBinding((LinearLayout) rootView, rvPerfMetrics, ivDataNotReady);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
