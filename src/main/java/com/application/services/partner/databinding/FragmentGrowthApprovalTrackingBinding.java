package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;

/**
 * The approval tracking screen: its title bar (refreshLayout), the filter chips, the tracking
 * list, the no-content view and the loading container over the list.
 */
public final class FragmentGrowthApprovalTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar refreshLayout;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoContentView emptyView;

  @NonNull
  public final FrameLayout container;

  public FragmentGrowthApprovalTrackingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar refreshLayout,
      @NonNull RecyclerView filterRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull NoContentView emptyView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.filterRecyclerView = filterRecyclerView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrowthApprovalTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_growth_approval_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrowthApprovalTrackingBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.refreshLayout;
      Toolbar refreshLayout = (Toolbar) l0.N(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = (RecyclerView) l0.N(id, rootView);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) l0.N(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      NoContentView emptyView = (NoContentView) l0.N(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) l0.N(id, rootView);
      if (container == null) {
        break missingId;
      }

      return new FragmentGrowthApprovalTrackingBinding((LinearLayout) rootView, refreshLayout,
          filterRecyclerView, recyclerView, emptyView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
