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
 * View references of the promo_date_selector_view layout.
 */
public final class PromoDateSelectorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiButton btnStartDate;

  @NonNull
  public final SushiButton btnEndDate;

  @NonNull
  public final LinearLayout insightContainer;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvInsight;

  @NonNull
  public final SushiTextView tvErrorMsg;

  @NonNull
  public final SushiTextView tvStartDate;

  @NonNull
  public final SushiTextView tvSubTitle;

  @NonNull
  public final SushiTextView tvEndDate;

  public PromoDateSelectorViewBinding(@NonNull LinearLayout rootView, @NonNull SushiButton btnStartDate, @NonNull SushiButton btnEndDate, @NonNull LinearLayout insightContainer, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvInsight, @NonNull SushiTextView tvErrorMsg, @NonNull SushiTextView tvStartDate, @NonNull SushiTextView tvSubTitle, @NonNull SushiTextView tvEndDate) {
    this.rootView = rootView;
    this.btnStartDate = btnStartDate;
    this.btnEndDate = btnEndDate;
    this.insightContainer = insightContainer;
    this.tvTitle = tvTitle;
    this.tvInsight = tvInsight;
    this.tvErrorMsg = tvErrorMsg;
    this.tvStartDate = tvStartDate;
    this.tvSubTitle = tvSubTitle;
    this.tvEndDate = tvEndDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDateSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoDateSelectorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_date_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDateSelectorViewBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.btnStartDate;
      SushiButton btnStartDate = ViewBindings.findChildViewById(rootView, id_);
      if (btnStartDate == null) {
        break missingId;
      }

      id_ = R.id.btnEndDate;
      SushiButton btnEndDate = ViewBindings.findChildViewById(rootView, id_);
      if (btnEndDate == null) {
        break missingId;
      }

      id_ = R.id.insightContainer;
      LinearLayout insightContainer = ViewBindings.findChildViewById(rootView, id_);
      if (insightContainer == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.tvInsight;
      SushiTextView tvInsight = ViewBindings.findChildViewById(rootView, id_);
      if (tvInsight == null) {
        break missingId;
      }

      id_ = R.id.tvErrorMsg;
      SushiTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id_);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id_ = R.id.tvStartDate;
      SushiTextView tvStartDate = ViewBindings.findChildViewById(rootView, id_);
      if (tvStartDate == null) {
        break missingId;
      }

      id_ = R.id.tvSubTitle;
      SushiTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubTitle == null) {
        break missingId;
      }

      id_ = R.id.tvEndDate;
      SushiTextView tvEndDate = ViewBindings.findChildViewById(rootView, id_);
      if (tvEndDate == null) {
        break missingId;
      }

      return new PromoDateSelectorViewBinding((LinearLayout) rootView, btnStartDate, btnEndDate, insightContainer, tvTitle, tvInsight, tvErrorMsg, tvStartDate, tvSubTitle, tvEndDate);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
