package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of single_image_item: an image in a bordered card with a play button for videos (SingleImageViewHolder).
 */
public final class SingleImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playButton;

  private SingleImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card, @NonNull ImageView image, @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = (MaterialCardView) l0.N(R.id.card, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) l0.N(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = (ImageView) l0.N(R.id.playButton, rootView);
      if (playButton == null) {
        break missingId;
      }

      return new SingleImageItemBinding((ConstraintLayout) rootView, card, image, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
