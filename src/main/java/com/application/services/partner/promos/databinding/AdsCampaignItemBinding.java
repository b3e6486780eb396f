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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the ads_campaign_item layout.
 */
public final class AdsCampaignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAdsBasicInfo;

  @NonNull
  public final View adStatusView;

  @NonNull
  public final SushiTextView tvMenuOpenTips;

  @NonNull
  public final SushiTextView viewPerformanceTv;

  @NonNull
  public final SushiTextView viewDetailsTv;

  @NonNull
  public final LinearLayout menuOpenTipsContainer;

  @NonNull
  public final SushiTextView adsStatus;

  @NonNull
  public final SushiTextView adsTitle;

  public AdsCampaignItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAdsBasicInfo, @NonNull View adStatusView, @NonNull SushiTextView tvMenuOpenTips, @NonNull SushiTextView viewPerformanceTv, @NonNull SushiTextView viewDetailsTv, @NonNull LinearLayout menuOpenTipsContainer, @NonNull SushiTextView adsStatus, @NonNull SushiTextView adsTitle) {
    this.rootView = rootView;
    this.rvAdsBasicInfo = rvAdsBasicInfo;
    this.adStatusView = adStatusView;
    this.tvMenuOpenTips = tvMenuOpenTips;
    this.viewPerformanceTv = viewPerformanceTv;
    this.viewDetailsTv = viewDetailsTv;
    this.menuOpenTipsContainer = menuOpenTipsContainer;
    this.adsStatus = adsStatus;
    this.adsTitle = adsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsCampaignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsCampaignItemBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.rvAdsBasicInfo;
      RecyclerView rvAdsBasicInfo = ViewBindings.findChildViewById(rootView, id_);
      if (rvAdsBasicInfo == null) {
        break missingId;
      }

      id_ = R.id.adStatusView;
      View adStatusView = ViewBindings.findChildViewById(rootView, id_);
      if (adStatusView == null) {
        break missingId;
      }

      id_ = R.id.tvMenuOpenTips;
      SushiTextView tvMenuOpenTips = ViewBindings.findChildViewById(rootView, id_);
      if (tvMenuOpenTips == null) {
        break missingId;
      }

      id_ = R.id.viewPerformanceTv;
      SushiTextView viewPerformanceTv = ViewBindings.findChildViewById(rootView, id_);
      if (viewPerformanceTv == null) {
        break missingId;
      }

      id_ = R.id.viewDetailsTv;
      SushiTextView viewDetailsTv = ViewBindings.findChildViewById(rootView, id_);
      if (viewDetailsTv == null) {
        break missingId;
      }

      id_ = R.id.menuOpenTipsContainer;
      LinearLayout menuOpenTipsContainer = ViewBindings.findChildViewById(rootView, id_);
      if (menuOpenTipsContainer == null) {
        break missingId;
      }

      id_ = R.id.adsStatus;
      SushiTextView adsStatus = ViewBindings.findChildViewById(rootView, id_);
      if (adsStatus == null) {
        break missingId;
      }

      id_ = R.id.adsTitle;
      SushiTextView adsTitle = ViewBindings.findChildViewById(rootView, id_);
      if (adsTitle == null) {
        break missingId;
      }

      return new AdsCampaignItemBinding((LinearLayout) rootView, rvAdsBasicInfo, adStatusView, tvMenuOpenTips, viewPerformanceTv, viewDetailsTv, menuOpenTipsContainer, adsStatus, adsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
