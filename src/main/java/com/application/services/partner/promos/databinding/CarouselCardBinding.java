package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.AutoScrollableRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * Binding for a carousel card with a MaterialCardView root.
 */
public final class CarouselCardBinding implements ViewBinding {
  @NonNull
  public final AutoScrollableRecyclerView carouselList;

  @NonNull
  public final MaterialCardView footerCard;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final SushiTag horizontalTag;

  @NonNull
  public final SushiIconTextView metaText;

  @NonNull
  public final SushiTextView noteText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SushiTextView subtitleText;

  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final SushiTag verticalTag;

  @NonNull
  public final MaterialCardView rootView;

  // detailText is accepted but not kept.
  public CarouselCardBinding(@NonNull final MaterialCardView rootView,
      @NonNull final SushiTextView titleText, @NonNull final SushiTag horizontalTag,
      @NonNull final SushiTag verticalTag, @NonNull final View detailText,
      @NonNull final SushiTextView subtitleText,
      @NonNull final AutoScrollableRecyclerView carouselList,
      @NonNull final MaterialCardView footerCard, @NonNull final RecyclerView recyclerView,
      @NonNull final View footerDivider, @NonNull final SushiIconTextView metaText,
      @NonNull final SushiTextView noteText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.horizontalTag = horizontalTag;
    this.verticalTag = verticalTag;
    this.subtitleText = subtitleText;
    this.carouselList = carouselList;
    this.footerCard = footerCard;
    this.recyclerView = recyclerView;
    this.footerDivider = footerDivider;
    this.metaText = metaText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
