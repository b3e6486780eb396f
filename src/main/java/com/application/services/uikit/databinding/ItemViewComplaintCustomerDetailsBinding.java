package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A header text over up to three cards, each with an icon and a text.
 */
public final class ItemViewComplaintCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvCustomerDetails;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final SushiTextView tvConvince1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final SushiTextView tvConvince2;

  @NonNull
  public final MaterialCardView card3;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final SushiTextView tvConvince3;

  public ItemViewComplaintCustomerDetailsBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvCustomerDetails, @NonNull LinearLayout innerLayout, @NonNull MaterialCardView card1, @NonNull ImageView ivIcon1, @NonNull SushiTextView tvConvince1, @NonNull MaterialCardView card2, @NonNull ImageView ivIcon2, @NonNull SushiTextView tvConvince2, @NonNull MaterialCardView card3, @NonNull ImageView ivIcon3, @NonNull SushiTextView tvConvince3) {
    this.rootView = rootView;
    this.tvCustomerDetails = tvCustomerDetails;
    this.innerLayout = innerLayout;
    this.card1 = card1;
    this.ivIcon1 = ivIcon1;
    this.tvConvince1 = tvConvince1;
    this.card2 = card2;
    this.ivIcon2 = ivIcon2;
    this.tvConvince2 = tvConvince2;
    this.card3 = card3;
    this.ivIcon3 = ivIcon3;
    this.tvConvince3 = tvConvince3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewComplaintCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewComplaintCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_complaint_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewComplaintCustomerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvCustomerDetails;
      SushiTextView tvCustomerDetails = (SushiTextView) l0.N(id, rootView);
      if (tvCustomerDetails == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      LinearLayout innerLayout = (LinearLayout) l0.N(id, rootView);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = (MaterialCardView) l0.N(id, rootView);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = (ImageView) l0.N(id, rootView);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.tvConvince1;
      SushiTextView tvConvince1 = (SushiTextView) l0.N(id, rootView);
      if (tvConvince1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = (MaterialCardView) l0.N(id, rootView);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = (ImageView) l0.N(id, rootView);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.tvConvince2;
      SushiTextView tvConvince2 = (SushiTextView) l0.N(id, rootView);
      if (tvConvince2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = (MaterialCardView) l0.N(id, rootView);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      ImageView ivIcon3 = (ImageView) l0.N(id, rootView);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.tvConvince3;
      SushiTextView tvConvince3 = (SushiTextView) l0.N(id, rootView);
      if (tvConvince3 == null) {
        break missingId;
      }

      return new ItemViewComplaintCustomerDetailsBinding((LinearLayout) rootView, tvCustomerDetails, innerLayout, card1, ivIcon1, tvConvince1, card2, ivIcon2, tvConvince2, card3, ivIcon3, tvConvince3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
