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
import android.widget.ImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the ads_contract_guideline_item_view layout.
 */
public final class ContractGuidelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView guidelineDetailsRv;

  public ContractGuidelineBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitle, @NonNull ImageView ivIcon, @NonNull RecyclerView guidelineDetailsRv) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.guidelineDetailsRv = guidelineDetailsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_contract_guideline_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractGuidelineBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id_);
      if (ivIcon == null) {
        break missingId;
      }

      id_ = R.id.guidelineDetailsRv;
      RecyclerView guidelineDetailsRv = ViewBindings.findChildViewById(rootView, id_);
      if (guidelineDetailsRv == null) {
        break missingId;
      }

      return new ContractGuidelineBinding((LinearLayout) rootView, tvTitle, ivIcon, guidelineDetailsRv);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
