package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;

/**
 * View references of the bottom_sheet_category_timings layout.
 */
public final class CategoryTimingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTimings;

  public CategoryTimingsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvTimings) {
    this.rootView = rootView;
    this.rvTimings = rvTimings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTimingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_category_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTimingsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.rvTimings;
      RecyclerView rvTimings = ViewBindings.findChildViewById(rootView, id_);
      if (rvTimings == null) {
        break missingId;
      }

      return new CategoryTimingsBinding((ConstraintLayout) rootView, rvTimings);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
