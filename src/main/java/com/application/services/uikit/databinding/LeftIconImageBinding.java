/*
 * Holds a MaterialCardView root and the composite icon, title and subtitle view inside it. inflate
 * builds both from a layout, while the constructor accepts an existing pair.
 */
package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.application.services.uikit.customviews.LeftIconImageTitleSubtitleRightIconView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class LeftIconImageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LeftIconImageTitleSubtitleRightIconView iconView;

  public LeftIconImageBinding(@NonNull MaterialCardView rootView,
      @NonNull LeftIconImageTitleSubtitleRightIconView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the card (layout_left_icon_image_card) and binds its composite view. */
  @NonNull
  public static LeftIconImageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the card itself. addView then attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.application.services.partner.R.layout.layout_left_icon_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The child comes from View.findViewById and is cast to the composite view type before
    // construction.
    return new LeftIconImageBinding((MaterialCardView) root,
        (LeftIconImageTitleSubtitleRightIconView) root.findViewById(com.application.services.partner.R.id.iconView));
  }

}
