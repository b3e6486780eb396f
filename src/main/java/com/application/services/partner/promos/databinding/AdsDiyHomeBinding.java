package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the promo_list_fragment layout.
 */
public final class AdsDiyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDeliveryPromo;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SushiButton btnCreatePromo;

  @NonNull
  public final LinearLayout refreshLayout;

  public AdsDiyHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDeliveryPromo, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SushiButton btnCreatePromo, @NonNull LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.rvDeliveryPromo = rvDeliveryPromo;
    this.swipeRefresh = swipeRefresh;
    this.btnCreatePromo = btnCreatePromo;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The list's empty/error state (inside refreshLayout); set by {@link #bind(View)}, null when the layout has none. */
  @Nullable
  public NoContentView noContentView;

  @NonNull
  public static AdsDiyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsDiyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsDiyHomeBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.rvDeliveryPromo;
      RecyclerView rvDeliveryPromo = ViewBindings.findChildViewById(rootView, id_);
      if (rvDeliveryPromo == null) {
        break missingId;
      }

      id_ = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id_);
      if (swipeRefresh == null) {
        break missingId;
      }

      id_ = R.id.btnCreatePromo;
      SushiButton btnCreatePromo = ViewBindings.findChildViewById(rootView, id_);
      if (btnCreatePromo == null) {
        break missingId;
      }

      id_ = R.id.refreshLayout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id_);
      if (refreshLayout == null) {
        break missingId;
      }

      AdsDiyHomeBinding binding = new AdsDiyHomeBinding((LinearLayout) rootView, rvDeliveryPromo, swipeRefresh, btnCreatePromo, refreshLayout);
      binding.noContentView = ViewBindings.findChildViewById(rootView, R.id.noContentView);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
