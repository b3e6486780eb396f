/*
 * Holds the views of a row of three cards, each with its own MaterialCardView, icon and label,
 * plus a LinearLayout container and an extra text view. All twelve references come from the
 * constructor and are final, and getRoot returns the outer LinearLayout.
 */
package com.application.services.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class CardsRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView clFirstItem;

  @NonNull
  public final MaterialCardView clSecondItem;

  @NonNull
  public final MaterialCardView clThirdItem;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView sivIconFirstItem;

  @NonNull
  public final ImageView sivIconSecondItem;

  @NonNull
  public final ImageView sivIconThirdItem;

  @NonNull
  public final SushiTextView tvFirstItem;

  @NonNull
  public final SushiTextView tvSecondItem;

  @NonNull
  public final SushiTextView tvThirdItem;

  @NonNull
  public final SushiTextView tvExtra;

  /**
   * Parameters are grouped by kind, not by item: the three cards, then the container, then the
   * three icons, then the three labels and tvExtra. The items in each group share a type, so
   * callers must keep first, second and third in order, because the compiler will not notice a
   * swap.
   */
  public CardsRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView clFirstItem,
      @NonNull MaterialCardView clSecondItem, @NonNull MaterialCardView clThirdItem,
      @NonNull LinearLayout llContainer, @NonNull ImageView sivIconFirstItem,
      @NonNull ImageView sivIconSecondItem, @NonNull ImageView sivIconThirdItem,
      @NonNull SushiTextView tvFirstItem, @NonNull SushiTextView tvSecondItem,
      @NonNull SushiTextView tvThirdItem, @NonNull SushiTextView tvExtra) {
    this.rootView = rootView;
    this.clFirstItem = clFirstItem;
    this.clSecondItem = clSecondItem;
    this.clThirdItem = clThirdItem;
    this.llContainer = llContainer;
    this.sivIconFirstItem = sivIconFirstItem;
    this.sivIconSecondItem = sivIconSecondItem;
    this.sivIconThirdItem = sivIconThirdItem;
    this.tvFirstItem = tvFirstItem;
    this.tvSecondItem = tvSecondItem;
    this.tvThirdItem = tvThirdItem;
    this.tvExtra = tvExtra;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
