package com.application.services.uikit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Card root of in_app_popup_view: banner, title, subtitle, the two buttons and the close icon.
 */
public final class InAppPopupViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SushiButton btnNegative;

  @NonNull
  public final SushiButton btnPositive;

  @NonNull
  public final MaterialCardView closeIcon;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final SushiTextView tvSubTitle;

  @NonNull
  public final SushiTextView tvTitle;

  public InAppPopupViewBinding(@NonNull MaterialCardView rootView, @NonNull SushiButton btnNegative,
      @NonNull SushiButton btnPositive, @NonNull MaterialCardView closeIcon, @NonNull ImageView ivBanner,
      @NonNull SushiTextView tvSubTitle, @NonNull SushiTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.closeIcon = closeIcon;
    this.ivBanner = ivBanner;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
