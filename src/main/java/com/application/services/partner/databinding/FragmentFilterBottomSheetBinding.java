package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * The filter sheet: the category list, the filter values list and the apply and clear-all buttons.
 */
public final class FragmentFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategoryFilter;

  @NonNull
  public final RecyclerView rvItemFilter;

  @NonNull
  public final SushiButton btnApply;

  @NonNull
  public final SushiButton btnClearAll;

  public FragmentFilterBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCategoryFilter, @NonNull RecyclerView rvItemFilter, @NonNull SushiButton btnApply, @NonNull SushiButton btnClearAll) {
    this.rootView = rootView;
    this.rvCategoryFilter = rvCategoryFilter;
    this.rvItemFilter = rvItemFilter;
    this.btnApply = btnApply;
    this.btnClearAll = btnClearAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.rvCategoryFilter;
      RecyclerView rvCategoryFilter = (RecyclerView) l0.N(id, rootView);
      if (rvCategoryFilter == null) {
        break missingId;
      }

      id = R.id.rvItemFilter;
      RecyclerView rvItemFilter = (RecyclerView) l0.N(id, rootView);
      if (rvItemFilter == null) {
        break missingId;
      }

      id = R.id.btnApply;
      SushiButton btnApply = (SushiButton) l0.N(id, rootView);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClearAll;
      SushiButton btnClearAll = (SushiButton) l0.N(id, rootView);
      if (btnClearAll == null) {
        break missingId;
      }

      return new FragmentFilterBottomSheetBinding((FrameLayout) rootView, rvCategoryFilter, rvItemFilter, btnApply, btnClearAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
