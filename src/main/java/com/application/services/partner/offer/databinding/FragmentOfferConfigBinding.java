package com.application.services.partner.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the fragment_offer_config layout.
 */
public final class FragmentOfferConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View anchorView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SushiButton actionButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final NoContentView emptyView;

  @NonNull
  public final FrameLayout rootLayout;

  public FragmentOfferConfigBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull View anchorView, @NonNull LinearLayout group, @NonNull RecyclerView recyclerView, @NonNull SushiButton actionButton, @NonNull ProgressBar loadingView, @NonNull NoContentView emptyView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.anchorView = anchorView;
    this.group = group;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offer_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferConfigBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id_);
      if (appBar == null) {
        break missingId;
      }

      id_ = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
      if (toolbar == null) {
        break missingId;
      }

      id_ = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id_);
      if (anchorView == null) {
        break missingId;
      }

      id_ = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id_);
      if (group == null) {
        break missingId;
      }

      id_ = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id_);
      if (recyclerView == null) {
        break missingId;
      }

      id_ = R.id.actionButton;
      SushiButton actionButton = ViewBindings.findChildViewById(rootView, id_);
      if (actionButton == null) {
        break missingId;
      }

      id_ = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id_);
      if (loadingView == null) {
        break missingId;
      }

      id_ = R.id.emptyView;
      NoContentView emptyView = ViewBindings.findChildViewById(rootView, id_);
      if (emptyView == null) {
        break missingId;
      }

      id_ = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id_);
      if (rootLayout == null) {
        break missingId;
      }

      return new FragmentOfferConfigBinding((FrameLayout) rootView, appBar, toolbar, anchorView, group, recyclerView, actionButton, loadingView, emptyView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
