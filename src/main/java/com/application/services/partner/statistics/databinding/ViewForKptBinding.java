package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The food-ready / kitchen-prep time row: title, date range, banner, the two cards, the no-orders image and the order total.
 */
public final class ViewForKptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvDateRange;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final KptCardBinding viewKPT;

  @NonNull
  public final KptCardBinding viewFOR;

  @NonNull
  public final NoOrdersImageBinding imgNoOrders;

  @NonNull
  public final SushiTextView tvTotalOrder;

  @NonNull
  public final SushiTextView tvLearnMore;

  public ViewForKptBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvDateRange, @NonNull ImageView ivBanner, @NonNull KptCardBinding viewKPT, @NonNull KptCardBinding viewFOR, @NonNull NoOrdersImageBinding imgNoOrders, @NonNull SushiTextView tvTotalOrder, @NonNull SushiTextView tvLearnMore) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDateRange = tvDateRange;
    this.ivBanner = ivBanner;
    this.viewKPT = viewKPT;
    this.viewFOR = viewFOR;
    this.imgNoOrders = imgNoOrders;
    this.tvTotalOrder = tvTotalOrder;
    this.tvLearnMore = tvLearnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForKptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForKptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_for_kpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForKptBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      SushiTextView tvDateRange = (SushiTextView) l0.N(id, rootView);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = (ImageView) l0.N(id, rootView);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.viewKPT;
      View viewKPTView = l0.N(id, rootView);
      if (viewKPTView == null) {
        break missingId;
      }
      KptCardBinding viewKPT = KptCardBinding.bind(viewKPTView);

      id = R.id.viewFOR;
      View viewFORView = l0.N(id, rootView);
      if (viewFORView == null) {
        break missingId;
      }
      KptCardBinding viewFOR = KptCardBinding.bind(viewFORView);

      id = R.id.imgNoOrders;
      View imgNoOrdersView = l0.N(id, rootView);
      if (imgNoOrdersView == null) {
        break missingId;
      }
      NoOrdersImageBinding imgNoOrders = NoOrdersImageBinding.bind(imgNoOrdersView);

      id = R.id.tvTotalOrder;
      SushiTextView tvTotalOrder = (SushiTextView) l0.N(id, rootView);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      SushiTextView tvLearnMore = (SushiTextView) l0.N(id, rootView);
      if (tvLearnMore == null) {
        break missingId;
      }

      return new ViewForKptBinding((LinearLayout) rootView, tvTitle, tvDateRange, ivBanner, viewKPT, viewFOR, imgNoOrders, tvTotalOrder, tvLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
