package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of image_input: an image with a subtitle and an action button (ImageInputDelegate).
 */
public final class ImageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageInputImageView;

  @NonNull
  public final SushiTextView imageInputSubtitle;

  @NonNull
  public final SushiButton imageInputActionButton;

  private ImageInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageInputImageView, @NonNull SushiTextView imageInputSubtitle, @NonNull SushiButton imageInputActionButton) {
    this.rootView = rootView;
    this.imageInputImageView = imageInputImageView;
    this.imageInputSubtitle = imageInputSubtitle;
    this.imageInputActionButton = imageInputActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageInputImageView;
      ImageView imageInputImageView = (ImageView) l0.N(R.id.imageInputImageView, rootView);
      if (imageInputImageView == null) {
        break missingId;
      }

      id = R.id.imageInputSubtitle;
      SushiTextView imageInputSubtitle = (SushiTextView) l0.N(R.id.imageInputSubtitle, rootView);
      if (imageInputSubtitle == null) {
        break missingId;
      }

      id = R.id.imageInputActionButton;
      SushiButton imageInputActionButton = (SushiButton) l0.N(R.id.imageInputActionButton, rootView);
      if (imageInputActionButton == null) {
        break missingId;
      }

      return new ImageInputBinding((ConstraintLayout) rootView, imageInputImageView, imageInputSubtitle, imageInputActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
