package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * The growth home tab (growth_home_fragment): its toolbar with the drawer button and the
 * pull-to-refresh list of growth cards. The tooltip overlay of the same layout is bound by
 * PlayerTipBinding.
 */
public final class GrowthHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imgNavDrawer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvCampaigns;

  private GrowthHomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView imgNavDrawer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView rvCampaigns) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgNavDrawer = imgNavDrawer;
    this.swipeRefresh = swipeRefresh;
    this.rvCampaigns = rvCampaigns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.growth_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imgNavDrawer;
      ImageView imgNavDrawer = (ImageView) l0.N(id, rootView);
      if (imgNavDrawer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) l0.N(id, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.rvCampaigns;
      RecyclerView rvCampaigns = (RecyclerView) l0.N(id, rootView);
      if (rvCampaigns == null) {
        break missingId;
      }

      return new GrowthHomeFragmentBinding((ConstraintLayout) rootView, toolbar, imgNavDrawer,
          swipeRefresh, rvCampaigns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
