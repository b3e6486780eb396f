package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.PathProgressTextView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the image_text_subtitle_progress layout.
 */
public final class ImageTextSubtitleProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiIconTextView rightIcon;

  @NonNull
  public final PathProgressTextView pathProgressTextView;

  @NonNull
  public final PathProgressTextView progressView;

  public ImageTextSubtitleProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage, @NonNull SushiTextView title, @NonNull SushiIconTextView rightIcon, @NonNull PathProgressTextView pathProgressTextView, @NonNull PathProgressTextView progressView) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.title = title;
    this.rightIcon = rightIcon;
    this.pathProgressTextView = pathProgressTextView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextSubtitleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextSubtitleProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_subtitle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextSubtitleProgressBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id_);
      if (leftImage == null) {
        break missingId;
      }

      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.rightIcon;
      SushiIconTextView rightIcon = ViewBindings.findChildViewById(rootView, id_);
      if (rightIcon == null) {
        break missingId;
      }

      id_ = R.id.pathProgressTextView;
      PathProgressTextView pathProgressTextView = ViewBindings.findChildViewById(rootView, id_);
      if (pathProgressTextView == null) {
        break missingId;
      }

      id_ = R.id.progressView;
      PathProgressTextView progressView = ViewBindings.findChildViewById(rootView, id_);
      if (progressView == null) {
        break missingId;
      }

      return new ImageTextSubtitleProgressBinding((ConstraintLayout) rootView, leftImage, title, rightIcon, pathProgressTextView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
