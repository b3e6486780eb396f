package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the ads_progress_info_view layout.
 */
public final class AdsProgressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbPerf;

  @NonNull
  public final SushiTextView tvAdsStatus;

  public AdsProgressInfoBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbPerf, @NonNull SushiTextView tvAdsStatus) {
    this.rootView = rootView;
    this.pbPerf = pbPerf;
    this.tvAdsStatus = tvAdsStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsProgressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsProgressInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_progress_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsProgressInfoBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.pbPerf;
      ProgressBar pbPerf = ViewBindings.findChildViewById(rootView, id_);
      if (pbPerf == null) {
        break missingId;
      }

      id_ = R.id.tvAdsStatus;
      SushiTextView tvAdsStatus = ViewBindings.findChildViewById(rootView, id_);
      if (tvAdsStatus == null) {
        break missingId;
      }

      return new AdsProgressInfoBinding((LinearLayout) rootView, pbPerf, tvAdsStatus);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
