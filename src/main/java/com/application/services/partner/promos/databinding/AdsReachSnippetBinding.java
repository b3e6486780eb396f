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

/**
 * View references of the ads_metrics_snippet_view layout.
 */
public final class AdsReachSnippetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPerfPitch;

  @NonNull
  public final MaterialCardView carouselCard;

  public AdsReachSnippetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPerfPitch, @NonNull MaterialCardView carouselCard) {
    this.rootView = rootView;
    this.rvPerfPitch = rvPerfPitch;
    this.carouselCard = carouselCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsReachSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsReachSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_metrics_snippet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsReachSnippetBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.rvPerfPitch;
      RecyclerView rvPerfPitch = ViewBindings.findChildViewById(rootView, id_);
      if (rvPerfPitch == null) {
        break missingId;
      }

      id_ = R.id.carouselCard;
      MaterialCardView carouselCard = ViewBindings.findChildViewById(rootView, id_);
      if (carouselCard == null) {
        break missingId;
      }

      return new AdsReachSnippetBinding((LinearLayout) rootView, rvPerfPitch, carouselCard);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
