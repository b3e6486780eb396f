package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_round_image_tag_text layout.
 */
public final class LayoutRoundImageTagTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final SushiTextView tag;

  @NonNull
  public final SushiTextView topLeftTag;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  public LayoutRoundImageTagTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imageContainer, @NonNull ImageView image, @NonNull ImageView overlayImage, @NonNull SushiTextView tag, @NonNull SushiTextView topLeftTag, @NonNull SushiTextView title, @NonNull SushiTextView subtitle) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.image = image;
    this.overlayImage = overlayImage;
    this.tag = tag;
    this.topLeftTag = topLeftTag;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoundImageTagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoundImageTagTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_round_image_tag_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoundImageTagTextBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id_);
      if (imageContainer == null) {
        break missingId;
      }

      id_ = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id_);
      if (image == null) {
        break missingId;
      }

      id_ = R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id_);
      if (overlayImage == null) {
        break missingId;
      }

      id_ = R.id.tag;
      SushiTextView tag = ViewBindings.findChildViewById(rootView, id_);
      if (tag == null) {
        break missingId;
      }

      id_ = R.id.topLeftTag;
      SushiTextView topLeftTag = ViewBindings.findChildViewById(rootView, id_);
      if (topLeftTag == null) {
        break missingId;
      }

      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.subtitle;
      SushiTextView subtitle = ViewBindings.findChildViewById(rootView, id_);
      if (subtitle == null) {
        break missingId;
      }

      return new LayoutRoundImageTagTextBinding((LinearLayout) rootView, imageContainer, image, overlayImage, tag, topLeftTag, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
