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
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_offer_card layout.
 */
public final class OfferCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SushiTextView footer;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final SushiTextView title;

  public OfferCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout container, @NonNull SushiTextView footer, @NonNull SushiTextView subtitle, @NonNull SushiTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.footer = footer;
    this.subtitle = subtitle;
    this.title = title;
  }

  /** The card itself, as the offer rows size and click it. */
  @NonNull
  public MaterialCardView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_offer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCardBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.offer_card_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id_);
      if (container == null) {
        break missingId;
      }

      id_ = R.id.offer_card_footer;
      SushiTextView footer = ViewBindings.findChildViewById(rootView, id_);
      if (footer == null) {
        break missingId;
      }

      id_ = R.id.offer_card_subtitle;
      SushiTextView subtitle = ViewBindings.findChildViewById(rootView, id_);
      if (subtitle == null) {
        break missingId;
      }

      id_ = R.id.offer_card_title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      return new OfferCardBinding((MaterialCardView) rootView, container, footer, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
