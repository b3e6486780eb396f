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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_offer_details layout.
 */
public final class OfferDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView offerDetailsTitle;

  @NonNull
  public final SushiTextView offerDetailsSubtitle;

  @NonNull
  public final RecyclerView offerDetailsRv;

  @NonNull
  public final View lineSeparator;

  public OfferDetailsBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView offerDetailsTitle, @NonNull SushiTextView offerDetailsSubtitle, @NonNull RecyclerView offerDetailsRv, @NonNull View lineSeparator) {
    this.rootView = rootView;
    this.offerDetailsTitle = offerDetailsTitle;
    this.offerDetailsSubtitle = offerDetailsSubtitle;
    this.offerDetailsRv = offerDetailsRv;
    this.lineSeparator = lineSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.offerDetailsTitle;
      SushiTextView offerDetailsTitle = ViewBindings.findChildViewById(rootView, id_);
      if (offerDetailsTitle == null) {
        break missingId;
      }

      id_ = R.id.offerDetailsSubtitle;
      SushiTextView offerDetailsSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (offerDetailsSubtitle == null) {
        break missingId;
      }

      id_ = R.id.offerDetailsRv;
      RecyclerView offerDetailsRv = ViewBindings.findChildViewById(rootView, id_);
      if (offerDetailsRv == null) {
        break missingId;
      }

      id_ = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id_);
      if (lineSeparator == null) {
        break missingId;
      }

      return new OfferDetailsBinding((LinearLayout) rootView, offerDetailsTitle, offerDetailsSubtitle, offerDetailsRv, lineSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
