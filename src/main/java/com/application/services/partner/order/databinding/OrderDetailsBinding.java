/*
 * Holds every view of an order details card, including three nested bindings:
 * DialogButtonsBinding, TitleActionBinding and AvatarBinding. The constructor just assigns its
 * twenty-nine arguments and looks nothing up or validates anything. Whoever builds this object
 * therefore decides which view fills which field, and must pass views from the same card. getRoot
 * returns the outer MaterialCardView rather than the inner ConstraintLayout, so adding the
 * binding's root to a parent adds the whole card.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.databinding.TitleActionBinding;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class OrderDetailsBinding implements ViewBinding {

  /**
   * The outermost view, returned by getRoot; contentLayout and the other cards are expected to sit
   * inside it.
   */
  @NonNull public final MaterialCardView rootCard;

  /**
   * A nested binding rather than a view. Its own getRoot is the buttons' ConstraintLayout, and its
   * getters reach the same two buttons under several names.
   */
  @NonNull public final DialogButtonsBinding actionButtons;

  @NonNull public final SushiButton primaryButton;

  @NonNull public final SushiButton secondaryButton;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final MaterialCardView headerCard;

  @NonNull public final SushiTextView headerText;

  /**
   * Another nested binding, like footnoteBinding; its views are reached through its own fields,
   * not through this class.
   */
  @NonNull public final TitleActionBinding toolbarBinding;

  @NonNull public final SushiCircleImageView avatarImage;

  @NonNull public final AppCompatImageButton closeButton;

  @NonNull public final LinearLayout headerLayout;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final AvatarBinding footnoteBinding;

  /**
   * itemsList and detailsList are two separate RecyclerViews. Each needs its own adapter and
   * layout manager set by the screen before it shows any rows.
   */
  @NonNull public final RecyclerView itemsList;

  @NonNull public final MaterialCardView summaryCard;

  @NonNull public final RecyclerView detailsList;

  @NonNull public final SushiTextView titleText;

  @NonNull public final SushiTextView subtitleText;

  @NonNull public final SushiTextView priceText;

  @NonNull public final SushiTextView discountText;

  @NonNull public final SushiTextView totalText;

  @NonNull public final SushiTextView dateText;

  @NonNull public final SushiTextView timeText;

  @NonNull public final SushiTextView addressText;

  @NonNull public final SushiTextView phoneText;

  @NonNull public final SushiTextView noteText;

  @NonNull public final SushiTextView statusText;

  @NonNull public final SushiTextView footerText;

  @NonNull public final SushiTextView caption;

  /**
   * Parameter order matches field order one to one. Fourteen text views, two RecyclerViews and
   * three MaterialCardViews share types, so two swapped arguments would still compile; callers
   * must keep the declared order.
   */
  public OrderDetailsBinding(
      @NonNull final MaterialCardView rootCard,
      @NonNull final DialogButtonsBinding actionButtons,
      @NonNull final SushiButton primaryButton,
      @NonNull final SushiButton secondaryButton,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final MaterialCardView headerCard,
      @NonNull final SushiTextView headerText,
      @NonNull final TitleActionBinding toolbarBinding,
      @NonNull final SushiCircleImageView avatarImage,
      @NonNull final AppCompatImageButton closeButton,
      @NonNull final LinearLayout headerLayout,
      @NonNull final LinearLayout footerLayout,
      @NonNull final AvatarBinding footnoteBinding,
      @NonNull final RecyclerView itemsList,
      @NonNull final MaterialCardView summaryCard,
      @NonNull final RecyclerView detailsList,
      @NonNull final SushiTextView titleText,
      @NonNull final SushiTextView subtitleText,
      @NonNull final SushiTextView priceText,
      @NonNull final SushiTextView discountText,
      @NonNull final SushiTextView totalText,
      @NonNull final SushiTextView dateText,
      @NonNull final SushiTextView timeText,
      @NonNull final SushiTextView addressText,
      @NonNull final SushiTextView phoneText,
      @NonNull final SushiTextView noteText,
      @NonNull final SushiTextView statusText,
      @NonNull final SushiTextView footerText,
      @NonNull final SushiTextView caption) {
    this.rootCard = rootCard;
    this.actionButtons = actionButtons;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.headerCard = headerCard;
    this.headerText = headerText;
    this.toolbarBinding = toolbarBinding;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.footnoteBinding = footnoteBinding;
    this.itemsList = itemsList;
    this.summaryCard = summaryCard;
    this.detailsList = detailsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.caption = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }
}
