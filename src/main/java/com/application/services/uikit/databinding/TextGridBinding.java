/*
 * Holds eleven SushiTextViews, first through eleventh, under a ConstraintLayout root. All are
 * supplied through the constructor and kept as final fields, and getRoot returns the layout.
 */
package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class TextGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView firstText;

  @NonNull
  public final SushiTextView fourthText;

  @NonNull
  public final SushiTextView secondText;

  @NonNull
  public final SushiTextView seventhText;

  @NonNull
  public final SushiTextView sixthText;

  @NonNull
  public final SushiTextView thirdText;

  /**
   * Declared after thirdText, matching the constructor's order rather than the numbering.
   */
  @NonNull
  public final SushiTextView fifthText;

  @NonNull
  public final SushiTextView eighthText;

  @NonNull
  public final SushiTextView ninthText;

  @NonNull
  public final SushiTextView tenthText;

  @NonNull
  public final SushiTextView eleventhText;

  /**
   * Parameter order is not numeric: after rootView it runs first, fourth, second, seventh, sixth,
   * third, fifth, then eighth to eleventh. Every argument after rootView is a SushiTextView. A
   * call that follows the numbers instead, such as putting secondText in the second slot, compiles
   * and binds the wrong view to each field.
   */
  public TextGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull SushiTextView firstText, @NonNull SushiTextView fourthText,
      @NonNull SushiTextView secondText, @NonNull SushiTextView seventhText,
      @NonNull SushiTextView sixthText, @NonNull SushiTextView thirdText,
      @NonNull SushiTextView fifthText, @NonNull SushiTextView eighthText,
      @NonNull SushiTextView ninthText, @NonNull SushiTextView tenthText,
      @NonNull SushiTextView eleventhText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.thirdText = thirdText;
    this.fifthText = fifthText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
