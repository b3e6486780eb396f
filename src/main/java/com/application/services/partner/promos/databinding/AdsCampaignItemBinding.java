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
import com.zomato.sushilib.atoms.buttons.SushiButton;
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
  public final AdStatusViewBinding adStatusView;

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

  @NonNull
  public final LinearLayout mainCL;

  @NonNull
  public final View spaceView;

  public AdsCampaignItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAdsBasicInfo, @NonNull AdStatusViewBinding adStatusView, @NonNull SushiTextView tvMenuOpenTips, @NonNull SushiTextView viewPerformanceTv, @NonNull SushiTextView viewDetailsTv, @NonNull LinearLayout menuOpenTipsContainer, @NonNull SushiTextView adsStatus, @NonNull SushiTextView adsTitle, @NonNull LinearLayout mainCL, @NonNull View spaceView) {
    this.rootView = rootView;
    this.rvAdsBasicInfo = rvAdsBasicInfo;
    this.adStatusView = adStatusView;
    this.tvMenuOpenTips = tvMenuOpenTips;
    this.viewPerformanceTv = viewPerformanceTv;
    this.viewDetailsTv = viewDetailsTv;
    this.menuOpenTipsContainer = menuOpenTipsContainer;
    this.adsStatus = adsStatus;
    this.adsTitle = adsTitle;
    this.mainCL = mainCL;
    this.spaceView = spaceView;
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
      View adStatusViewRoot = ViewBindings.findChildViewById(rootView, id_);
      if (adStatusViewRoot == null) {
        break missingId;
      }
      AdStatusViewBinding adStatusView = AdStatusViewBinding.bind(adStatusViewRoot);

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

      id_ = R.id.mainCL;
      LinearLayout mainCL = ViewBindings.findChildViewById(rootView, id_);
      if (mainCL == null) {
        break missingId;
      }

      id_ = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id_);
      if (spaceView == null) {
        break missingId;
      }

      return new AdsCampaignItemBinding((LinearLayout) rootView, rvAdsBasicInfo, adStatusView, tvMenuOpenTips, viewPerformanceTv, viewDetailsTv, menuOpenTipsContainer, adsStatus, adsTitle, mainCL, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The included creation-status block (id adStatusView): a title row (icon and text) in
   * topContainer, the reasons list and the two action buttons in btnLayout.
   */
  public static final class AdStatusViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final SushiTextView adsStatusIconTv;

    @NonNull
    public final SushiTextView adsStatusTv;

    @NonNull
    public final RecyclerView adsStatusReasonRv;

    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final SushiButton actionButton1;

    @NonNull
    public final SushiButton actionButton2;

    public AdStatusViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topContainer, @NonNull SushiTextView adsStatusIconTv, @NonNull SushiTextView adsStatusTv, @NonNull RecyclerView adsStatusReasonRv, @NonNull LinearLayout btnLayout, @NonNull SushiButton actionButton1, @NonNull SushiButton actionButton2) {
      this.rootView = rootView;
      this.topContainer = topContainer;
      this.adsStatusIconTv = adsStatusIconTv;
      this.adsStatusTv = adsStatusTv;
      this.adsStatusReasonRv = adsStatusReasonRv;
      this.btnLayout = btnLayout;
      this.actionButton1 = actionButton1;
      this.actionButton2 = actionButton2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static AdStatusViewBinding bind(@NonNull View rootView) {
      int id_;
      missingId: {
        id_ = R.id.topContainer;
        LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id_);
        if (topContainer == null) {
          break missingId;
        }

        id_ = R.id.adsStatusIconTv;
        SushiTextView adsStatusIconTv = ViewBindings.findChildViewById(rootView, id_);
        if (adsStatusIconTv == null) {
          break missingId;
        }

        id_ = R.id.adsStatusTv;
        SushiTextView adsStatusTv = ViewBindings.findChildViewById(rootView, id_);
        if (adsStatusTv == null) {
          break missingId;
        }

        id_ = R.id.adsStatusReasonRv;
        RecyclerView adsStatusReasonRv = ViewBindings.findChildViewById(rootView, id_);
        if (adsStatusReasonRv == null) {
          break missingId;
        }

        id_ = R.id.btnLayout;
        LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id_);
        if (btnLayout == null) {
          break missingId;
        }

        id_ = R.id.actionButton1;
        SushiButton actionButton1 = ViewBindings.findChildViewById(rootView, id_);
        if (actionButton1 == null) {
          break missingId;
        }

        id_ = R.id.actionButton2;
        SushiButton actionButton2 = ViewBindings.findChildViewById(rootView, id_);
        if (actionButton2 == null) {
          break missingId;
        }

        return new AdStatusViewBinding((LinearLayout) rootView, topContainer, adsStatusIconTv, adsStatusTv, adsStatusReasonRv, btnLayout, actionButton1, actionButton2);
      }
      String missingId = rootView.getResources().getResourceName(id_);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
