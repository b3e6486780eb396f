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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_ads_history layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class AdsBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final ProgressBar pbLoading;

  public final Toolbar toolbar;

  public final RecyclerView rvAdsBillingInfo;

  public final SushiButton btnEdit;

  public final SushiTextView tvSupport;

  public final SushiButton btnConfirm;

  public final RecyclerView list;

  public final SushiButton btnCreateNow;

  public final SwipeRefreshLayout swipeRefresh;

  public final NoContentView ncv;

  public final RecyclerView recyclerView;

  public final ImageView ivClose;

  public final SushiButton btnActionSecondary;

  public final SushiButton btnActionPrimary;

  public final RecyclerView selectedItemsRV;

  public final SushiButton btnFilter;

  /** A row of views (the promo history page's applied-filter chips), a list in the ads history layout. */
  public final ViewGroup rvFiltersList;

  public AdsBillingBinding(@NonNull LinearLayout rootView, ProgressBar pbLoading, Toolbar toolbar, RecyclerView rvAdsBillingInfo, SushiButton btnEdit, SushiTextView tvSupport, SushiButton btnConfirm, RecyclerView list, SushiButton btnCreateNow, SwipeRefreshLayout swipeRefresh, NoContentView ncv, RecyclerView recyclerView, ImageView ivClose, SushiButton btnActionSecondary, SushiButton btnActionPrimary, RecyclerView selectedItemsRV, SushiButton btnFilter, ViewGroup rvFiltersList) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.rvAdsBillingInfo = rvAdsBillingInfo;
    this.btnEdit = btnEdit;
    this.tvSupport = tvSupport;
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.btnCreateNow = btnCreateNow;
    this.swipeRefresh = swipeRefresh;
    this.ncv = ncv;
    this.recyclerView = recyclerView;
    this.ivClose = ivClose;
    this.btnActionSecondary = btnActionSecondary;
    this.btnActionPrimary = btnActionPrimary;
    this.selectedItemsRV = selectedItemsRV;
    this.btnFilter = btnFilter;
    this.rvFiltersList = rvFiltersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ads_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsBillingBinding bind(@NonNull View rootView) {
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pbLoading);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    RecyclerView rvAdsBillingInfo = ViewBindings.findChildViewById(rootView, R.id.rvAdsBillingInfo);
    SushiButton btnEdit = ViewBindings.findChildViewById(rootView, R.id.btnEdit);
    SushiTextView tvSupport = ViewBindings.findChildViewById(rootView, R.id.tvSupport);
    SushiButton btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
    SushiButton btnCreateNow = ViewBindings.findChildViewById(rootView, R.id.btnCreateNow);
    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
    NoContentView ncv = ViewBindings.findChildViewById(rootView, R.id.ncv);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
    SushiButton btnActionSecondary = ViewBindings.findChildViewById(rootView, R.id.btnActionSecondary);
    SushiButton btnActionPrimary = ViewBindings.findChildViewById(rootView, R.id.btnActionPrimary);
    RecyclerView selectedItemsRV = ViewBindings.findChildViewById(rootView, R.id.selectedItemsRV);
    SushiButton btnFilter = ViewBindings.findChildViewById(rootView, R.id.btnFilter);
    ViewGroup rvFiltersList = ViewBindings.findChildViewById(rootView, R.id.rvFiltersList);
    return new AdsBillingBinding((LinearLayout) rootView, pbLoading, toolbar, rvAdsBillingInfo, btnEdit, tvSupport, btnConfirm, list, btnCreateNow, swipeRefresh, ncv, recyclerView, ivClose, btnActionSecondary, btnActionPrimary, selectedItemsRV, btnFilter, rvFiltersList);
  }
}
