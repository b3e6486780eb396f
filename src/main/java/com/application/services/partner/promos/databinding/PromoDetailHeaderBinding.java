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
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View references of the promo_detail_header layout.
 */
public final class PromoDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvExpiring;

  @NonNull
  public final SushiTag promoStatus;

  @NonNull
  public final SushiTextView promoResName;

  @NonNull
  public final SushiTextView promoTitle;

  @NonNull
  public final SushiTextView promoSubtitleTv;

  public PromoDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvExpiring, @NonNull SushiTag promoStatus, @NonNull SushiTextView promoResName, @NonNull SushiTextView promoTitle, @NonNull SushiTextView promoSubtitleTv) {
    this.rootView = rootView;
    this.tvExpiring = tvExpiring;
    this.promoStatus = promoStatus;
    this.promoResName = promoResName;
    this.promoTitle = promoTitle;
    this.promoSubtitleTv = promoSubtitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDetailHeaderBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvExpiring;
      SushiTextView tvExpiring = ViewBindings.findChildViewById(rootView, id_);
      if (tvExpiring == null) {
        break missingId;
      }

      id_ = R.id.promoStatus;
      SushiTag promoStatus = ViewBindings.findChildViewById(rootView, id_);
      if (promoStatus == null) {
        break missingId;
      }

      id_ = R.id.promoResName;
      SushiTextView promoResName = ViewBindings.findChildViewById(rootView, id_);
      if (promoResName == null) {
        break missingId;
      }

      id_ = R.id.promoTitle;
      SushiTextView promoTitle = ViewBindings.findChildViewById(rootView, id_);
      if (promoTitle == null) {
        break missingId;
      }

      id_ = R.id.promoSubtitleTv;
      SushiTextView promoSubtitleTv = ViewBindings.findChildViewById(rootView, id_);
      if (promoSubtitleTv == null) {
        break missingId;
      }

      return new PromoDetailHeaderBinding((LinearLayout) rootView, tvExpiring, promoStatus, promoResName, promoTitle, promoSubtitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
