/*
 * Holds a card's views: the MaterialCardView root, its ConstraintLayout content and nine text
 * views for title, subtitle, price, discount, rating, description, meta, footer and slug. Callers
 * pass the views in through the constructor, and getRoot returns the card.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SushiTextView descriptionText;

  @NonNull
  public final SushiTextView discountText;

  @NonNull
  public final SushiTextView footerText;

  @NonNull
  public final SushiTextView metaText;

  @NonNull
  public final SushiTextView priceText;

  @NonNull
  public final SushiTextView ratingText;

  @NonNull
  public final SushiTextView slugText;

  @NonNull
  public final SushiTextView subtitleText;

  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final MaterialCardView rootView;

  public DetailCardBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final SushiTextView titleText, @NonNull final SushiTextView subtitleText,
      @NonNull final SushiTextView priceText, @NonNull final SushiTextView discountText,
      @NonNull final SushiTextView ratingText,
      @NonNull final SushiTextView descriptionText, @NonNull final SushiTextView metaText,
      @NonNull final SushiTextView footerText, @NonNull final SushiTextView slugText) {
    // Nine parameters share the SushiTextView type, so the compiler cannot catch two of them
    // swapped; the order must stay title, subtitle, price, discount, rating, description, meta,
    // footer, slug.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.descriptionText = descriptionText;
    this.metaText = metaText;
    this.footerText = footerText;
    this.slugText = slugText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
