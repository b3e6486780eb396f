/*
 * Holds the views of a MaterialCardView with an icon, a LinearLayout container and title and
 * subtitle texts. All are given to the constructor and kept in final fields, and getRoot returns
 * the card.
 */
package com.application.services.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class CardImageTextBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final SushiTextView subtitleText;

  /**
   * titleText and subtitleText share a type, so the compiler will not catch them being passed in
   * swapped order.
   */
  public CardImageTextBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull SushiTextView titleText,
      @NonNull SushiTextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
