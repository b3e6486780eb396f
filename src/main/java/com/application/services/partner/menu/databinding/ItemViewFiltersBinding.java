package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;

/**
 * View references of the item_view_filters layout.
 */
public final class ItemViewFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootLayout;

  public ItemViewFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView filtersList, @NonNull View divider, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.filtersList = filtersList;
    this.divider = divider;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFiltersBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.filtersList;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id_);
      if (filtersList == null) {
        break missingId;
      }

      id_ = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id_);
      if (divider == null) {
        break missingId;
      }

      id_ = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id_);
      if (rootLayout == null) {
        break missingId;
      }

      return new ItemViewFiltersBinding((ConstraintLayout) rootView, filtersList, divider, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
