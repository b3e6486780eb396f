/*
 * Holds the views of two different item-editing layouts behind one set of fields. Each of the two
 * constructors takes the concrete view classes of one layout and stores them in fields typed
 * broadly enough, as View, ViewGroup or TextView, to hold either. getRoot returns the
 * ConstraintLayout root in both cases. A caller that reads actionView, cardView, recyclerView,
 * auxView, statusText or dividerView must know which constructor built the binding in order to
 * cast the field back to its concrete class.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/** Shared by two layouts; each constructor fills the fields from one of them. */
public final class MenuItemEditBinding implements ViewBinding {

  /** Root view. */
  public final ConstraintLayout rootView;

  /** Primary action button. */
  public final SushiButton actionButton;

  public final View actionView;

  public final View cardView;

  /**
   * Holds a MaterialCardView when built by the first constructor and a RecyclerView when built by
   * the second.
   */
  public final ViewGroup recyclerView;

  public final View auxView;

  public final SushiTextView titleText;

  public final SushiTextView subtitleText;

  public final SushiTextView priceText;

  public final SushiTextView detailText;

  /**
   * Holds a SushiIconTextView from the first constructor and an EditText from the second; both are
   * assignable to TextView, which is why the field has this type.
   */
  public final TextView statusText;

  public final SushiTextView captionText;

  public final SushiTextView footerText;

  public final View dividerView;

  /**
   * In the first layout, actionView is a ProgressBar, cardView and recyclerView are
   * MaterialCardViews, and auxView is a SushiRoundedImageView.
   */
  public MenuItemEditBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SushiButton actionButton,
      @NonNull ProgressBar actionView,
      @NonNull MaterialCardView cardView,
      @NonNull MaterialCardView recyclerView,
      @NonNull SushiRoundedImageView auxView,
      @NonNull SushiTextView titleText,
      @NonNull SushiTextView subtitleText,
      @NonNull SushiTextView priceText,
      @NonNull SushiTextView detailText,
      @NonNull SushiIconTextView statusText,
      @NonNull SushiTextView captionText,
      @NonNull SushiTextView footerText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionView = actionView;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.auxView = auxView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parameters here are ordered differently from the first constructor. For example, titleText
   * is the fifth argument here but the seventh there, and captionText comes before statusText. In
   * this layout actionView is a SushiButton, cardView an ImageView and auxView a Toolbar.
   */
  public MenuItemEditBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SushiButton actionButton,
      @NonNull SushiButton actionView,
      @NonNull ImageView cardView,
      @NonNull SushiTextView titleText,
      @NonNull RecyclerView recyclerView,
      @NonNull Toolbar auxView,
      @NonNull SushiTextView subtitleText,
      @NonNull SushiTextView priceText,
      @NonNull SushiTextView detailText,
      @NonNull SushiTextView captionText,
      @NonNull EditText statusText,
      @NonNull SushiTextView footerText,
      @NonNull SushiTextView dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionView = actionView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.auxView = auxView;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }
}
