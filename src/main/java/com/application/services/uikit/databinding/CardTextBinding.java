package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the card root and its single text view; it has no inflate or bind method.
 */
public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final SushiTextView textView;

  public CardTextBinding(@NonNull MaterialCardView rootView, @NonNull SushiTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
