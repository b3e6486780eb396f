package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.LottieImageView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View references of the layout_title_subtitle_button_right_image layout.
 */
public final class LayoutTitleSubtitleButtonRightImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTag topTag;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final SushiTextView subtitle2;

  @NonNull
  public final SushiButton button;

  @NonNull
  public final LottieImageView image;

  @NonNull
  public final SushiTextView footerText;

  public LayoutTitleSubtitleButtonRightImageBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTag topTag, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull SushiTextView subtitle2, @NonNull SushiButton button, @NonNull LottieImageView image, @NonNull SushiTextView footerText) {
    this.rootView = rootView;
    this.topTag = topTag;
    this.title = title;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.button = button;
    this.image = image;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleSubtitleButtonRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleSubtitleButtonRightImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_subtitle_button_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleSubtitleButtonRightImageBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.topTag;
      SushiTag topTag = ViewBindings.findChildViewById(rootView, id_);
      if (topTag == null) {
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

      id_ = R.id.subtitle2;
      SushiTextView subtitle2 = ViewBindings.findChildViewById(rootView, id_);
      if (subtitle2 == null) {
        break missingId;
      }

      id_ = R.id.button;
      SushiButton button = ViewBindings.findChildViewById(rootView, id_);
      if (button == null) {
        break missingId;
      }

      id_ = R.id.image;
      LottieImageView image = ViewBindings.findChildViewById(rootView, id_);
      if (image == null) {
        break missingId;
      }

      id_ = R.id.footerText;
      SushiTextView footerText = ViewBindings.findChildViewById(rootView, id_);
      if (footerText == null) {
        break missingId;
      }

      return new LayoutTitleSubtitleButtonRightImageBinding((ConstraintLayout) rootView, topTag, title, subtitle, subtitle2, button, image, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
