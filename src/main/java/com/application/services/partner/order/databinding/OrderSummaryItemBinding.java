/*
 * Holds the views of an order summary row for two different layouts through one class. Each
 * constructor accepts one layout's concrete widget types and stores them into the same twelve
 * fields. Those fields are therefore typed broadly, mostly as View, so that both sets fit. No
 * field records which constructor ran, so code that needs a concrete type has to test with
 * instanceof before casting.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class OrderSummaryItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Holds a Barrier from the first constructor but a ConstraintLayout from the second, so only
   * View methods work without a type check.
   */
  @NonNull public final View barrier;

  @NonNull public final SushiButton actionButton;

  /**
   * Typed as TextView so both sources fit: a SushiIconTextView in one layout and a SushiButton in
   * the other.
   */
  @NonNull public final TextView iconText;

  @NonNull public final ImageView imageView;

  @NonNull public final View avatarView;

  @NonNull public final View separator;

  @NonNull public final SushiTextView titleText;

  @NonNull public final SushiTextView subtitleText;

  @NonNull public final SushiTextView amountText;

  /**
   * secondaryText and footerText are text views in the first layout but a FrameLayout and a
   * ProgressBar in the second. Setting text on them needs a cast, which throws ClassCastException
   * for the second layout.
   */
  @NonNull public final View secondaryText;

  @NonNull public final View footerText;

  public OrderSummaryItemBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrier,
      @NonNull final ZButton actionButton,
      @NonNull final SushiIconTextView iconText,
      @NonNull final ImageView imageView,
      @NonNull final SushiRoundedImageView avatarView,
      @NonNull final LineSeparator separator,
      @NonNull final SushiTextView titleText,
      @NonNull final SushiTextView subtitleText,
      @NonNull final SushiTextView amountText,
      @NonNull final SushiTextView secondaryText,
      @NonNull final SushiTextView footerText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.iconText = iconText;
    this.imageView = imageView;
    this.avatarView = avatarView;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.secondaryText = secondaryText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Second layout. Its argument order differs both from the first constructor and from field
   * order: avatarView comes fourth as a Group, and barrier comes sixth as a ConstraintLayout.
   * Match arguments by name, not position, when calling it.
   */
  public OrderSummaryItemBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final SushiButton actionButton,
      @NonNull final SushiButton iconText,
      @NonNull final Group avatarView,
      @NonNull final ImageView imageView,
      @NonNull final ConstraintLayout barrier,
      @NonNull final LinearLayout separator,
      @NonNull final FrameLayout secondaryText,
      @NonNull final ProgressBar footerText,
      @NonNull final SushiTextView titleText,
      @NonNull final SushiTextView subtitleText,
      @NonNull final SushiTextView amountText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconText = iconText;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.barrier = barrier;
    this.separator = separator;
    this.secondaryText = secondaryText;
    this.footerText = footerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
  }
}
