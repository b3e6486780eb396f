package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.AutoScrollableRecyclerView;
import com.application.services.uikit.customviews.indicator.CircleIndicator;
import com.google.android.play.core.splitinstall.l0;

/**
 * A carousel of banners: the auto-scrolling list and its page indicator.
 */
public final class LayoutCarouselBannersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScrollableRecyclerView recyclerView;

  @NonNull
  public final CircleIndicator indicator;

  public LayoutCarouselBannersBinding(@NonNull FrameLayout rootView, @NonNull AutoScrollableRecyclerView recyclerView, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_carousel_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselBannersBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.recyclerView;
      AutoScrollableRecyclerView recyclerView = (AutoScrollableRecyclerView) l0.N(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = (CircleIndicator) l0.N(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      return new LayoutCarouselBannersBinding((FrameLayout) rootView, recyclerView, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
