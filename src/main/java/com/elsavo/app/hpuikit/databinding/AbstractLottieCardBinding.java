/*
 * Holds the views of a card with a LottieAnimationView, two media views, an image, five text views
 * and two ConstraintLayouts. A caller passes in views already found in the inflated tree, the
 * constructor stores them, and the fields stay fixed. getBackgroundMediaHmv exposes mediaOne under
 * its layout-id name.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class AbstractLottieCardBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;
  @NonNull
  public final LottieAnimationView lottieView;
  @NonNull
  public final HPMediaView mediaOne;
  @NonNull
  public final HPImageView imageView;
  @NonNull
  public final HPTextView textOne;
  @NonNull
  public final HPTextView textTwo;
  @NonNull
  public final HPTextView textThree;
  @NonNull
  public final HPTextView textFour;
  @NonNull
  public final HPMediaView mediaTwo;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final HPTextView textFive;
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Arguments bind by position: mediaOne and mediaTwo share a type, as do the five text views, so
   * swapped arguments still compile but store the wrong views.
   */
  public AbstractLottieCardBinding(final Object _bindingComponent, final View _root,
      final LottieAnimationView lottieView, final HPMediaView mediaOne,
      final HPImageView imageView, final HPTextView textOne, final HPTextView textTwo,
      final HPTextView textThree, final HPTextView textFour, final HPMediaView mediaTwo,
      final ConstraintLayout rootLayout, final HPTextView textFive,
      final ConstraintLayout containerLayout) {
    // Passing 0 local fields means the binding observes no data.
    super(_bindingComponent, _root, 0);
    this.lottieView = lottieView;
    this.mediaOne = mediaOne;
    this.imageView = imageView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.mediaTwo = mediaTwo;
    this.rootLayout = rootLayout;
    this.textFive = textFive;
    this.containerLayout = containerLayout;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The backgroundMediaHmv view. */
    public HPMediaView getBackgroundMediaHmv() {
        // Returns mediaOne, the first media view, not mediaTwo.
        return mediaOne;
    }
}
