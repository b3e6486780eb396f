package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding whose root is itself the only view, a SushiTextView.
 */
public final class SingleTextBinding implements ViewBinding {
  @NonNull
  public final SushiTextView rootView;

  public SingleTextBinding(@NonNull final SushiTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
