package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_offer_banner layout.
 */
public final class OfferBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView offerBannerImage;

  @NonNull
  public final SushiTextView offerBannerText;

  public OfferBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView offerBannerImage, @NonNull SushiTextView offerBannerText) {
    this.rootView = rootView;
    this.offerBannerImage = offerBannerImage;
    this.offerBannerText = offerBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_offer_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferBannerBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.offerBannerImage;
      ImageView offerBannerImage = ViewBindings.findChildViewById(rootView, id_);
      if (offerBannerImage == null) {
        break missingId;
      }

      id_ = R.id.offerBannerText;
      SushiTextView offerBannerText = ViewBindings.findChildViewById(rootView, id_);
      if (offerBannerText == null) {
        break missingId;
      }

      return new OfferBannerBinding((LinearLayout) rootView, offerBannerImage, offerBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
