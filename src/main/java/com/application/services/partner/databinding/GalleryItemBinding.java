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
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of gallery_item: one gallery page, an image with a play button for videos.
 */
public final class GalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView touchImageView;

  @NonNull
  public final ImageView playButton;

  private GalleryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView touchImageView, @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.touchImageView = touchImageView;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.touchImageView;
      ImageView touchImageView = (ImageView) l0.N(R.id.touchImageView, rootView);
      if (touchImageView == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = (ImageView) l0.N(R.id.playButton, rootView);
      if (playButton == null) {
        break missingId;
      }

      return new GalleryItemBinding((ConstraintLayout) rootView, touchImageView, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
