package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the promo_add_more_cust_item layout.
 */
public final class PromoAddMoreCustItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiButton btnValueSelector;

  @NonNull
  public final SushiTextView tvTitle;

  public PromoAddMoreCustItemBinding(@NonNull LinearLayout rootView, @NonNull SushiButton btnValueSelector, @NonNull SushiTextView tvTitle) {
    this.rootView = rootView;
    this.btnValueSelector = btnValueSelector;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoAddMoreCustItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoAddMoreCustItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_add_more_cust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoAddMoreCustItemBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.btnValueSelector;
      SushiButton btnValueSelector = ViewBindings.findChildViewById(rootView, id_);
      if (btnValueSelector == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      return new PromoAddMoreCustItemBinding((LinearLayout) rootView, btnValueSelector, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
