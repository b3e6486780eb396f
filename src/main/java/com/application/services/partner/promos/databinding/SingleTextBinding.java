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

  /** The root under the name the ads banner renderer reads. */
  @NonNull
  public final SushiTextView textView;

  public SingleTextBinding(@NonNull final SushiTextView rootView) {
    this.rootView = rootView;
    this.textView = rootView;
  }

  /** Binds a layout whose root is the text view (layout_ads_banner). */
  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    return new SingleTextBinding((SushiTextView) rootView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
