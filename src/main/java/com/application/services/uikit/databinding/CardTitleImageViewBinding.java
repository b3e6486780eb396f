package com.application.services.uikit.databinding;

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
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the card_title_image_view layout.
 */
public final class CardTitleImageViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SushiTextView txtTitle;

  @NonNull
  public final SushiTextView txtSubtitle;

  public CardTitleImageViewBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout llContainer, @NonNull ImageView ivImage, @NonNull SushiTextView txtTitle, @NonNull SushiTextView txtSubtitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.ivImage = ivImage;
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTitleImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTitleImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_title_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTitleImageViewBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id_);
      if (llContainer == null) {
        break missingId;
      }

      id_ = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id_);
      if (ivImage == null) {
        break missingId;
      }

      id_ = R.id.txtTitle;
      SushiTextView txtTitle = ViewBindings.findChildViewById(rootView, id_);
      if (txtTitle == null) {
        break missingId;
      }

      id_ = R.id.txtSubtitle;
      SushiTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (txtSubtitle == null) {
        break missingId;
      }

      return new CardTitleImageViewBinding((MaterialCardView) rootView, llContainer, ivImage, txtTitle, txtSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
