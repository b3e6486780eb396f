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
 * View references of the layout_title_subtitle_right_image layout.
 */
public final class LayoutTitleSubtitleRightImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final ImageView image;

  public LayoutTitleSubtitleRightImageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerLayout, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull ImageView image) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleSubtitleRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleSubtitleRightImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_subtitle_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleSubtitleRightImageBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id_);
      if (containerLayout == null) {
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

      id_ = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id_);
      if (image == null) {
        break missingId;
      }

      return new LayoutTitleSubtitleRightImageBinding((FrameLayout) rootView, containerLayout, title, subtitle, image);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
