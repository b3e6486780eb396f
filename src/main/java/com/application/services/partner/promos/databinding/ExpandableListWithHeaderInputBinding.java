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
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the promo_expandable_value_selector layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class ExpandableListWithHeaderInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final RecyclerView rvGenericList;

  public final SushiIconTextView tvExpandableIcon;

  public final SushiTextView tvTitle;

  public final SushiTextView tvInsight;

  public final SushiTextView tvSubtitle;

  public ExpandableListWithHeaderInputBinding(@NonNull LinearLayout rootView, RecyclerView recyclerView, RecyclerView rvGenericList, SushiIconTextView tvExpandableIcon, SushiTextView tvTitle, SushiTextView tvInsight, SushiTextView tvSubtitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rvGenericList = rvGenericList;
    this.tvExpandableIcon = tvExpandableIcon;
    this.tvTitle = tvTitle;
    this.tvInsight = tvInsight;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListWithHeaderInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableListWithHeaderInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_expandable_value_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListWithHeaderInputBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    RecyclerView rvGenericList = ViewBindings.findChildViewById(rootView, R.id.rvGenericList);
    SushiIconTextView tvExpandableIcon = ViewBindings.findChildViewById(rootView, R.id.tvExpandableIcon);
    SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    SushiTextView tvInsight = ViewBindings.findChildViewById(rootView, R.id.tvInsight);
    SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
    return new ExpandableListWithHeaderInputBinding((LinearLayout) rootView, recyclerView, rvGenericList, tvExpandableIcon, tvTitle, tvInsight, tvSubtitle);
  }
}
