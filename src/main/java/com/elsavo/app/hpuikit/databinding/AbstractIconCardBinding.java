/*
 * Holds the views of a card layout and inflates it from view_hp_due_amount_pop_up. The views are a
 * media view, an image, two MaterialCardViews and four icon-text views. The constructor stores the
 * views it is given, while inflate leaves the mapping to the data-binding library. The two getters
 * return mediaView and iconTextThree under the names of their layout ids.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class AbstractIconCardBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;
  @NonNull
  public final HPMediaView mediaView;
  @NonNull
  public final HPImageView imageView;
  @NonNull
  public final HPIconTextView iconTextOne;
  @NonNull
  public final HPIconTextView iconTextTwo;
  @NonNull
  public final MaterialCardView cardOne;
  @NonNull
  public final MaterialCardView cardTwo;
  @NonNull
  public final HPIconTextView iconTextThree;
  @NonNull
  public final HPIconTextView iconTextFour;

  public AbstractIconCardBinding(final Object _bindingComponent, final View _root,
      final HPMediaView mediaView, final HPImageView imageView, final HPIconTextView iconTextOne,
      final HPIconTextView iconTextTwo, final MaterialCardView cardOne,
      final MaterialCardView cardTwo, final HPIconTextView iconTextThree,
      final HPIconTextView iconTextFour) {
    // Zero here means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.mediaView = mediaView;
    this.imageView = imageView;
    this.iconTextOne = iconTextOne;
    this.iconTextTwo = iconTextTwo;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.iconTextThree = iconTextThree;
    this.iconTextFour = iconTextFour;
  }

    /**
     * Inflates view_hp_due_amount_pop_up and binds it with the default binding component.
     */
    public static AbstractIconCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses the library's default binding component; because the return type fixes the expected
        // binding class, a layout bound to another class fails with ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_due_amount_pop_up, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The callIconImage view. */
    public HPMediaView getCallIconImage() {
        return mediaView;
    }

    /** The proceedText view. */
    public HPIconTextView getProceedText() {
        // The third icon-text view, not the first, is the one exposed as proceedText.
        return iconTextThree;
    }
}
