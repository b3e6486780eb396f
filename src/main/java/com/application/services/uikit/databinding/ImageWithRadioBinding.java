package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A card with a top image, title, subtitle and a radio button.
 */
public final class ImageWithRadioBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final RadioButton radio;

  public ImageWithRadioBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout rootConstraint, @NonNull ImageView topImage, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.rootConstraint = rootConstraint;
    this.topImage = topImage;
    this.title = title;
    this.subtitle = subtitle;
    this.radio = radio;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageWithRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_with_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithRadioBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.rootConstraint;
      ConstraintLayout rootConstraint = (ConstraintLayout) l0.N(id, rootView);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = (ImageView) l0.N(id, rootView);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SushiTextView subtitle = (SushiTextView) l0.N(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = (RadioButton) l0.N(id, rootView);
      if (radio == null) {
        break missingId;
      }

      return new ImageWithRadioBinding((MaterialCardView) rootView, rootConstraint, topImage, title, subtitle, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
