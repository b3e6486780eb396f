package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * The single-category filter sheet: close button, the filter list, and the clear-all and apply buttons.
 */
public final class FragmentSingleCatFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibCloseFilters;

  @NonNull
  public final RecyclerView rvItemFilter;

  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final Button btnApply;

  private FragmentSingleCatFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibCloseFilters, @NonNull RecyclerView rvItemFilter, @NonNull Button btnClearAll, @NonNull Button btnApply) {
    this.rootView = rootView;
    this.ibCloseFilters = ibCloseFilters;
    this.rvItemFilter = rvItemFilter;
    this.btnClearAll = btnClearAll;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleCatFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleCatFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_cat_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleCatFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibCloseFilters;
      ImageButton ibCloseFilters = (ImageButton) l0.N(id, rootView);
      if (ibCloseFilters == null) {
        break missingId;
      }

      id = R.id.rvItemFilter;
      RecyclerView rvItemFilter = (RecyclerView) l0.N(id, rootView);
      if (rvItemFilter == null) {
        break missingId;
      }

      id = R.id.btnClearAll;
      Button btnClearAll = (Button) l0.N(id, rootView);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = (Button) l0.N(id, rootView);
      if (btnApply == null) {
        break missingId;
      }

      return new FragmentSingleCatFilterBinding((LinearLayout) rootView, ibCloseFilters, rvItemFilter, btnClearAll, btnApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
