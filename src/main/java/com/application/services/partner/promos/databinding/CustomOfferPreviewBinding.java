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
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_custom_offer_preview layout.
 */
public final class CustomOfferPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  /** The preview's title, card, tag icon and card texts, set by {@link #bind(View)}. */
  public SushiTextView title;

  public MaterialCardView card;

  public SushiIconTextView tagIcon;

  public SushiTextView cardTitle;

  public SushiTextView cardSubtitle;

  public CustomOfferPreviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOfferPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOfferPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_offer_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOfferPreviewBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.cardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id_);
      if (cardContainer == null) {
        break missingId;
      }

      CustomOfferPreviewBinding binding = new CustomOfferPreviewBinding((LinearLayout) rootView, cardContainer);
      binding.title = ViewBindings.findChildViewById(rootView, R.id.title);
      binding.card = ViewBindings.findChildViewById(rootView, R.id.card);
      binding.tagIcon = ViewBindings.findChildViewById(rootView, R.id.tagIcon);
      binding.cardTitle = ViewBindings.findChildViewById(rootView, R.id.cardTitle);
      binding.cardSubtitle = ViewBindings.findChildViewById(rootView, R.id.cardSubtitle);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
