package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the ads_preview_fragment layout.
 */
public final class AdsPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rvAdsPreview;

  @NonNull
  public final SushiButton btnEdit;

  @NonNull
  public final SushiButton btnNext;

  @NonNull
  public final SushiButton btnCreateAd;

  public AdsPreviewFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView rvAdsPreview, @NonNull SushiButton btnEdit, @NonNull SushiButton btnNext, @NonNull SushiButton btnCreateAd) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvAdsPreview = rvAdsPreview;
    this.btnEdit = btnEdit;
    this.btnNext = btnNext;
    this.btnCreateAd = btnCreateAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsPreviewFragmentBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
      if (toolbar == null) {
        break missingId;
      }

      id_ = R.id.rvAdsPreview;
      RecyclerView rvAdsPreview = ViewBindings.findChildViewById(rootView, id_);
      if (rvAdsPreview == null) {
        break missingId;
      }

      id_ = R.id.btnEdit;
      SushiButton btnEdit = ViewBindings.findChildViewById(rootView, id_);
      if (btnEdit == null) {
        break missingId;
      }

      id_ = R.id.btnNext;
      SushiButton btnNext = ViewBindings.findChildViewById(rootView, id_);
      if (btnNext == null) {
        break missingId;
      }

      id_ = R.id.btnCreateAd;
      SushiButton btnCreateAd = ViewBindings.findChildViewById(rootView, id_);
      if (btnCreateAd == null) {
        break missingId;
      }

      return new AdsPreviewFragmentBinding((LinearLayout) rootView, toolbar, rvAdsPreview, btnEdit, btnNext, btnCreateAd);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
