package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View references of the ads_diy_home_fragment layout.
 */
public final class AdsDiyHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpAdsCampaign;

  @NonNull
  public final ProgressBar pbHome;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivOverflow;

  @NonNull
  public final TabLayout tabLayout;

  public AdsDiyHomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vpAdsCampaign, @NonNull ProgressBar pbHome, @NonNull Toolbar toolbar, @NonNull ImageView ivOverflow, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.vpAdsCampaign = vpAdsCampaign;
    this.pbHome = pbHome;
    this.toolbar = toolbar;
    this.ivOverflow = ivOverflow;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsDiyHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsDiyHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_diy_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsDiyHomeFragmentBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.vpAdsCampaign;
      ViewPager2 vpAdsCampaign = ViewBindings.findChildViewById(rootView, id_);
      if (vpAdsCampaign == null) {
        break missingId;
      }

      id_ = R.id.pbHome;
      ProgressBar pbHome = ViewBindings.findChildViewById(rootView, id_);
      if (pbHome == null) {
        break missingId;
      }

      id_ = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
      if (toolbar == null) {
        break missingId;
      }

      id_ = R.id.ivOverflow;
      ImageView ivOverflow = ViewBindings.findChildViewById(rootView, id_);
      if (ivOverflow == null) {
        break missingId;
      }

      id_ = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id_);
      if (tabLayout == null) {
        break missingId;
      }

      return new AdsDiyHomeFragmentBinding((LinearLayout) rootView, vpAdsCampaign, pbHome, toolbar, ivOverflow, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
