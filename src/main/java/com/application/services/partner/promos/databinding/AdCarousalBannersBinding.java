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
import com.application.services.uikit.customviews.indicator.CircleIndicator;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;

/**
 * View references of the ad_carousal_banners layout.
 */
public final class AdCarousalBannersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SushiIconTextView leftArrow;

  @NonNull
  public final SushiIconTextView rightArrow;

  @NonNull
  public final CircleIndicator indicator;

  public AdCarousalBannersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SushiIconTextView leftArrow, @NonNull SushiIconTextView rightArrow, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCarousalBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCarousalBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_carousal_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCarousalBannersBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id_);
      if (recyclerView == null) {
        break missingId;
      }

      id_ = R.id.leftArrow;
      SushiIconTextView leftArrow = ViewBindings.findChildViewById(rootView, id_);
      if (leftArrow == null) {
        break missingId;
      }

      id_ = R.id.rightArrow;
      SushiIconTextView rightArrow = ViewBindings.findChildViewById(rootView, id_);
      if (rightArrow == null) {
        break missingId;
      }

      id_ = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id_);
      if (indicator == null) {
        break missingId;
      }

      return new AdCarousalBannersBinding((LinearLayout) rootView, recyclerView, leftArrow, rightArrow, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
