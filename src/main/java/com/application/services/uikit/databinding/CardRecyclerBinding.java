/*
 * Pairs a MaterialCardView root with the RecyclerView it holds. Both come from the constructor,
 * and getRoot returns the card, not the list.
 */
package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nothing here ties recyclerView to rootView; the caller supplies a matching pair.
   */
  public CardRecyclerBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
