package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.application.services.uikit.customviews.LeftIconImageTitleSubtitleRightIconView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Card root wrapping one composite icon, title and subtitle view.
 */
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

}
