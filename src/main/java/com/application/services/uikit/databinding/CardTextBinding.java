/*
 * Builds a typed binding for the card_text layout, either by inflating it or by wrapping a root
 * that is already inflated. inflate creates the view tree and then delegates to bind. bind looks
 * up textView beneath the root and fails fast with a NullPointerException that names the missing
 * id.
 */
package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

/**
 * Holds the card root and its single text view (layout card_text).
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

  /** The card's text, as the selector rows name it. */
  @NonNull
  public SushiTextView getTitle() {
    return textView;
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the card itself rather than parent. The addView below
    // then attaches it, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds a card_text layout: a card holding the text view {@code textView}. */
  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root and skips the root itself. A null result means the
    // layout lacks textView, and the message then carries that id's full resource name.
    SushiTextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CardTextBinding((MaterialCardView) rootView, textView);
  }

}
