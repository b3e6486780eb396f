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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the ads_detail_fragment layout.
 */
public final class AdsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiButton btn2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SushiButton btn3;

  @NonNull
  public final SushiTextView tvSupport;

  @NonNull
  public final RecyclerView rvAdsDetailList;

  @NonNull
  public final SushiButton btn1;

  public AdsDetailFragmentBinding(@NonNull LinearLayout rootView, @NonNull SushiButton btn2, @NonNull Toolbar toolbar, @NonNull SushiButton btn3, @NonNull SushiTextView tvSupport, @NonNull RecyclerView rvAdsDetailList, @NonNull SushiButton btn1) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.toolbar = toolbar;
    this.btn3 = btn3;
    this.tvSupport = tvSupport;
    this.rvAdsDetailList = rvAdsDetailList;
    this.btn1 = btn1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsDetailFragmentBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.btn2;
      SushiButton btn2 = ViewBindings.findChildViewById(rootView, id_);
      if (btn2 == null) {
        break missingId;
      }

      id_ = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
      if (toolbar == null) {
        break missingId;
      }

      id_ = R.id.btn3;
      SushiButton btn3 = ViewBindings.findChildViewById(rootView, id_);
      if (btn3 == null) {
        break missingId;
      }

      id_ = R.id.tvSupport;
      SushiTextView tvSupport = ViewBindings.findChildViewById(rootView, id_);
      if (tvSupport == null) {
        break missingId;
      }

      id_ = R.id.rvAdsDetailList;
      RecyclerView rvAdsDetailList = ViewBindings.findChildViewById(rootView, id_);
      if (rvAdsDetailList == null) {
        break missingId;
      }

      id_ = R.id.btn1;
      SushiButton btn1 = ViewBindings.findChildViewById(rootView, id_);
      if (btn1 == null) {
        break missingId;
      }

      return new AdsDetailFragmentBinding((LinearLayout) rootView, btn2, toolbar, btn3, tvSupport, rvAdsDetailList, btn1);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
