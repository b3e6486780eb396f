/*
 * Holds the child views of the ads type card so a renderer can reach them without repeated
 * lookups. bind takes an inflated card whose root is a MaterialCardView, looks up eleven children
 * by id and passes them to the constructor, which stores each in a final field. The getters hand
 * the same views back under names that match the layout ids they were found by, so getTvTitle
 * returns the view bound from R.id.tvTitle and getInfoText the one from R.id.infoText.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;

import com.application.services.partner.R;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.AutoScrollableRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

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
    // detailText is kept under tvDeeplink, the field declared below the constructor; Java allows a
    // final field to be assigned before its declaration appears in the source.
    this.tvDeeplink = detailText;
  }

  /** The detail view (the ads type card's deeplink marker, tvDeeplink of layout ads_type_item_view). */
  @NonNull
  public final View tvDeeplink;

  /** Binds layout ads_type_item_view (the ads type card). */
  @NonNull
  public static CarouselCardBinding bind(@NonNull View rootView) {
    // No child is checked here: findViewById returns null for an id not found in the tree, and
    // that null is stored as is, while the root cast throws ClassCastException if the root is not
    // a MaterialCardView. Argument order must follow the constructor, since neighbours can share a
    // type, such as the two SushiTag views bound from adsTagInfo and adsVerticalTag.
    return new CarouselCardBinding((MaterialCardView) rootView, rootView.findViewById(R.id.tvTitle),
        rootView.findViewById(R.id.adsTagInfo), rootView.findViewById(R.id.adsVerticalTag),
        rootView.findViewById(R.id.tvDeeplink), rootView.findViewById(R.id.infoText),
        rootView.findViewById(R.id.pitchrecyclerView), rootView.findViewById(R.id.footerCard),
        rootView.findViewById(R.id.rvDetails), rootView.findViewById(R.id.separator),
        rootView.findViewById(R.id.actionLabel), rootView.findViewById(R.id.adsStatusInfo));
  }

  // The views under the names the ads type card renderer (AdsCreateInfoRowVR) reads.
  @NonNull
  public View getCreateAdView() {
    // Returns the root, the same object as getRoot. verticalTag, footerCard and tvDeeplink have no
    // getter and are read through their fields.
    return rootView;
  }

  @NonNull
  public SushiTextView getTvTitle() {
    return titleText;
  }

  @NonNull
  public SushiTag getAdsTagInfo() {
    return horizontalTag;
  }

  @NonNull
  public SushiTextView getAdsStatusInfo() {
    return noteText;
  }

  @NonNull
  public SushiTextView getInfoText() {
    return subtitleText;
  }

  @NonNull
  public AutoScrollableRecyclerView getPitchrecyclerView() {
    return carouselList;
  }

  @NonNull
  public RecyclerView getRvDetails() {
    return recyclerView;
  }

  @NonNull
  public View getSeparator() {
    return footerDivider;
  }

  @NonNull
  public SushiIconTextView getActionLabel() {
    return metaText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
