/*
 * Groups the views of one checkable card so screens can reach them through fields instead of
 * repeated lookups. The only constructor stores the fourteen references it receives and does
 * nothing else. Every field is final and set once, and nothing checks that the views come from one
 * layout, so the caller must pass children of the same inflated tree. getRoot returns the
 * ConstraintLayout given first, which the ViewBinding contract uses as the view to add or show.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

public final class CheckableCardBinding implements ViewBinding {

  /**
   * Root of the card; the other thirteen views are expected to sit beneath it, and getRoot hands
   * it out.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ZButton positiveButton;

  @NonNull public final ZButton negativeButton;

  @NonNull public final MaterialCardView optionCard;

  @NonNull public final SushiCheckBox checkBox;

  @NonNull public final MaterialCardView selectedCard;

  @NonNull public final ImageView iconImage;

  @NonNull public final LinearLayout optionsContainer;

  @NonNull public final LinearLayout optionsLayout;

  @NonNull public final FrameLayout contentFrame;

  @NonNull public final SushiTextView titleText;

  @NonNull public final SushiTextView primaryText;

  @NonNull public final SushiTextView secondaryText;

  @NonNull public final SushiTextView hintText;

  /**
   * Arguments are assigned to fields in declaration order. Nothing is null-checked at run time;
   * the annotations only document that nulls are not expected.
   */
  public CheckableCardBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final ZButton positiveButton,
      @NonNull final ZButton negativeButton,
      @NonNull final MaterialCardView optionCard,
      @NonNull final SushiCheckBox checkBox,
      @NonNull final MaterialCardView selectedCard,
      @NonNull final ImageView iconImage,
      @NonNull final LinearLayout optionsContainer,
      @NonNull final LinearLayout optionsLayout,
      @NonNull final FrameLayout contentFrame,
      @NonNull final SushiTextView titleText,
      @NonNull final SushiTextView primaryText,
      @NonNull final SushiTextView secondaryText,
      @NonNull final SushiTextView hintText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.optionCard = optionCard;
    this.checkBox = checkBox;
    this.selectedCard = selectedCard;
    this.iconImage = iconImage;
    this.optionsContainer = optionsContainer;
    this.optionsLayout = optionsLayout;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
