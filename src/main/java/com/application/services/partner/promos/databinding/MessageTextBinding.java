/*
 * Holds one message text view inside a ConstraintLayout root; it is built only through its
 * constructor, and getRoot returns the root, not the text.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class MessageTextBinding implements ViewBinding {
  @NonNull
  public final SushiTextView messageText;

  @NonNull
  public final ConstraintLayout rootView;

  public MessageTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final SushiTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
