/*
 * Holds typed references to the views of a panel rooted at a LinearLayout: three SushiButtons, a
 * circular icon, a corner ImageView, three LineSeparators and three SushiTextViews. Every
 * reference comes in through the constructor and is kept in a final field, so a binding never
 * changes after creation. getRoot hands back the LinearLayout.
 */
package com.application.services.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class ActionPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SushiButton bottomButton;

  @NonNull
  public final SushiButton leftButton;

  @NonNull
  public final SushiButton rightButton;

  @NonNull
  public final SushiCircleImageView sivCircleIcon;

  @NonNull
  public final ImageView topRightIcon;

  @NonNull
  public final LineSeparator topSeparator;

  /**
   * Typed as a LineSeparator, the same class as topSeparator and separator.
   */
  @NonNull
  public final LineSeparator touchInterceptor;

  @NonNull
  public final LineSeparator separator;

  @NonNull
  public final SushiTextView firstText;

  @NonNull
  public final SushiTextView secondText;

  @NonNull
  public final SushiTextView thirdText;

  /**
   * Arguments must follow this exact order. Several share a type (three buttons, three separators,
   * three text views), so swapping two of them still compiles but wires the wrong view to a field.
   */
  public ActionPanelBinding(@NonNull LinearLayout rootView, @NonNull SushiButton bottomButton,
      @NonNull SushiButton leftButton, @NonNull SushiButton rightButton,
      @NonNull SushiCircleImageView sivCircleIcon, @NonNull ImageView topRightIcon,
      @NonNull LineSeparator topSeparator, @NonNull LineSeparator touchInterceptor,
      @NonNull LineSeparator separator, @NonNull SushiTextView firstText,
      @NonNull SushiTextView secondText, @NonNull SushiTextView thirdText) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.sivCircleIcon = sivCircleIcon;
    this.topRightIcon = topRightIcon;
    this.topSeparator = topSeparator;
    this.touchInterceptor = touchInterceptor;
    this.separator = separator;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Returns the LinearLayout passed in as rootView, not any of the child views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
