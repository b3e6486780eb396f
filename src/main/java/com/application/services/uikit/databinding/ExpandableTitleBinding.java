package com.application.services.uikit.databinding;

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
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the expandable_title layout.
 */
public final class ExpandableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiIconTextView expandableTitleIcon;

  @NonNull
  public final RecyclerView rvList;

  public ExpandableTitleBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView, @NonNull SushiTextView tvTitle, @NonNull SushiIconTextView expandableTitleIcon, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvTitle = tvTitle;
    this.expandableTitleIcon = expandableTitleIcon;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTitleBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id_);
      if (cardView == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.expandableTitleIcon;
      SushiIconTextView expandableTitleIcon = ViewBindings.findChildViewById(rootView, id_);
      if (expandableTitleIcon == null) {
        break missingId;
      }

      id_ = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id_);
      if (rvList == null) {
        break missingId;
      }

      return new ExpandableTitleBinding((LinearLayout) rootView, cardView, tvTitle, expandableTitleIcon, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
