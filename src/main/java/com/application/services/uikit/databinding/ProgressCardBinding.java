/*
 * Holds the views of a progress card under a ConstraintLayout root: a CTA button, a separator, a
 * MaterialCardView, a circular arc progress view, an auto-scrolling list, an icon and five text
 * views, one of them a percentage label. All are handed to the constructor and stored in final
 * fields, and getRoot returns the ConstraintLayout.
 */
package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.uikit.customviews.AutoScrollableRecyclerView;
import com.application.services.uikit.customviews.CircularArcProgressView;
import com.application.services.uikit.customviews.LineSeparator;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SushiButton btnCta;

  @NonNull
  public final LineSeparator lineSeparator;

  /**
   * progressCard is a nested card, not the root; getRoot returns rootView.
   */
  @NonNull
  public final MaterialCardView progressCard;

  @NonNull
  public final CircularArcProgressView progressView;

  @NonNull
  public final AutoScrollableRecyclerView rvProgressGroup;

  @NonNull
  public final SushiTextView tvProgressPercentage;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final SushiTextView tvFirst;

  @NonNull
  public final SushiTextView tvSecond;

  @NonNull
  public final SushiTextView tvThird;

  @NonNull
  public final SushiTextView tvFourth;

  /**
   * lineSeparator comes before btnCta here, although the fields are declared the other way round,
   * so callers must follow this parameter order. tvFirst to tvFourth share a type, so passing them
   * out of order still compiles.
   */
  public ProgressCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineSeparator lineSeparator, @NonNull SushiButton btnCta,
      @NonNull MaterialCardView progressCard,
      @NonNull CircularArcProgressView progressView,
      @NonNull AutoScrollableRecyclerView rvProgressGroup,
      @NonNull SushiTextView tvProgressPercentage, @NonNull AppCompatImageView ivIcon,
      @NonNull SushiTextView tvFirst, @NonNull SushiTextView tvSecond,
      @NonNull SushiTextView tvThird, @NonNull SushiTextView tvFourth) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.lineSeparator = lineSeparator;
    this.progressCard = progressCard;
    this.progressView = progressView;
    this.rvProgressGroup = rvProgressGroup;
    this.tvProgressPercentage = tvProgressPercentage;
    this.ivIcon = ivIcon;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
