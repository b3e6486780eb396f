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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the promo_details layout.
 */
public final class PromoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvInsight;

  @NonNull
  public final SushiTextView tvConstraintError;

  @NonNull
  public final LinearLayout llDropdowns;

  @NonNull
  public final SushiTextView tvSubtitle;

  public PromoDetailsBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvInsight, @NonNull SushiTextView tvConstraintError, @NonNull LinearLayout llDropdowns, @NonNull SushiTextView tvSubtitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvInsight = tvInsight;
    this.tvConstraintError = tvConstraintError;
    this.llDropdowns = llDropdowns;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDetailsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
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

      id_ = R.id.tvConstraintError;
      SushiTextView tvConstraintError = ViewBindings.findChildViewById(rootView, id_);
      if (tvConstraintError == null) {
        break missingId;
      }

      id_ = R.id.llDropdowns;
      LinearLayout llDropdowns = ViewBindings.findChildViewById(rootView, id_);
      if (llDropdowns == null) {
        break missingId;
      }

      id_ = R.id.tvSubtitle;
      SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new PromoDetailsBinding((LinearLayout) rootView, tvTitle, tvInsight, tvConstraintError, llDropdowns, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
