package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.IconFont;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_popup_banner layout.
 */
public final class PopupBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SushiButton popupBannerButton;

  @NonNull
  public final IconFont popupBannerDismissIcon;

  @NonNull
  public final ImageView popupBannerImage;

  @NonNull
  public final FrameLayout popupBannerLayout;

  @NonNull
  public final SushiTextView popupBannerSubtitle;

  @NonNull
  public final SushiTextView popupBannerTitle;

  /** The same views under the names the popup dialog reads. */
  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SushiButton button;

  @NonNull
  public final IconFont font;

  @NonNull
  public final FrameLayout layout;

  public PopupBannerBinding(@NonNull MaterialCardView rootView, @NonNull SushiButton popupBannerButton, @NonNull IconFont popupBannerDismissIcon, @NonNull ImageView popupBannerImage, @NonNull FrameLayout popupBannerLayout, @NonNull SushiTextView popupBannerSubtitle, @NonNull SushiTextView popupBannerTitle) {
    this.rootView = rootView;
    this.popupBannerButton = popupBannerButton;
    this.popupBannerDismissIcon = popupBannerDismissIcon;
    this.popupBannerImage = popupBannerImage;
    this.popupBannerLayout = popupBannerLayout;
    this.popupBannerSubtitle = popupBannerSubtitle;
    this.popupBannerTitle = popupBannerTitle;
    this.title = popupBannerTitle;
    this.subtitle = popupBannerSubtitle;
    this.image = popupBannerImage;
    this.button = popupBannerButton;
    this.font = popupBannerDismissIcon;
    this.layout = popupBannerLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBannerBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.popupBannerButton;
      SushiButton popupBannerButton = ViewBindings.findChildViewById(rootView, id_);
      if (popupBannerButton == null) {
        break missingId;
      }

      id_ = R.id.popupBannerDismissIcon;
      IconFont popupBannerDismissIcon = ViewBindings.findChildViewById(rootView, id_);
      if (popupBannerDismissIcon == null) {
        break missingId;
      }

      id_ = R.id.popupBannerImage;
      ImageView popupBannerImage = ViewBindings.findChildViewById(rootView, id_);
      if (popupBannerImage == null) {
        break missingId;
      }

      id_ = R.id.popupBannerLayout;
      FrameLayout popupBannerLayout = ViewBindings.findChildViewById(rootView, id_);
      if (popupBannerLayout == null) {
        break missingId;
      }

      id_ = R.id.popupBannerSubtitle;
      SushiTextView popupBannerSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (popupBannerSubtitle == null) {
        break missingId;
      }

      id_ = R.id.popupBannerTitle;
      SushiTextView popupBannerTitle = ViewBindings.findChildViewById(rootView, id_);
      if (popupBannerTitle == null) {
        break missingId;
      }

      return new PopupBannerBinding((MaterialCardView) rootView, popupBannerButton, popupBannerDismissIcon, popupBannerImage, popupBannerLayout, popupBannerSubtitle, popupBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
