package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_title_with_tabs layout.
 */
public final class ViewTitleWithTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvHeader;

  @NonNull
  public final SushiTextView tvHeaderExtraInfo;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView budgetDetailsList;

  public ViewTitleWithTabsBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvHeader, @NonNull SushiTextView tvHeaderExtraInfo, @NonNull SushiTextView tvSubtitle, @NonNull TabLayout tabs, @NonNull View divider1, @NonNull RecyclerView budgetDetailsList) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvHeaderExtraInfo = tvHeaderExtraInfo;
    this.tvSubtitle = tvSubtitle;
    this.tabs = tabs;
    this.divider1 = divider1;
    this.budgetDetailsList = budgetDetailsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleWithTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleWithTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_with_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleWithTabsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvHeader;
      SushiTextView tvHeader = ViewBindings.findChildViewById(rootView, id_);
      if (tvHeader == null) {
        break missingId;
      }

      id_ = R.id.tvHeaderExtraInfo;
      SushiTextView tvHeaderExtraInfo = ViewBindings.findChildViewById(rootView, id_);
      if (tvHeaderExtraInfo == null) {
        break missingId;
      }

      id_ = R.id.tvSubtitle;
      SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubtitle == null) {
        break missingId;
      }

      id_ = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id_);
      if (tabs == null) {
        break missingId;
      }

      id_ = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id_);
      if (divider1 == null) {
        break missingId;
      }

      id_ = R.id.budgetDetailsList;
      RecyclerView budgetDetailsList = ViewBindings.findChildViewById(rootView, id_);
      if (budgetDetailsList == null) {
        break missingId;
      }

      return new ViewTitleWithTabsBinding((LinearLayout) rootView, tvHeader, tvHeaderExtraInfo, tvSubtitle, tabs, divider1, budgetDetailsList);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
