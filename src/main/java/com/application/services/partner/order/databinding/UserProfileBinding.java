/*
 * Holds the views of a ConstraintLayout layout: a circular avatar, seven text views, and two
 * Groups that show or hide sets of views together. The constructor only stores the eleven
 * references passed in. getRoot returns the ConstraintLayout so the whole layout can be attached
 * as one view.
 */
package com.application.services.partner.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class UserProfileBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final SushiTextView nameText;

  /**
   * detailsGroup and badgeGroup are ConstraintLayout Groups. Showing or hiding one of them acts on
   * every view it references in the layout, not on a single view.
   */
  @NonNull public final Group detailsGroup;

  @NonNull public final SushiCircleImageView avatarImage;

  @NonNull public final SushiTextView titleText;

  @NonNull public final SushiTextView subtitleText;

  @NonNull public final Group badgeGroup;

  @NonNull public final SushiTextView badgeText;

  @NonNull public final SushiTextView infoText;

  @NonNull public final SushiTextView timeText;

  @NonNull public final SushiTextView extraText;

  public UserProfileBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final SushiTextView nameText,
      @NonNull final Group detailsGroup,
      @NonNull final SushiCircleImageView avatarImage,
      @NonNull final SushiTextView titleText,
      @NonNull final SushiTextView subtitleText,
      @NonNull final Group badgeGroup,
      @NonNull final SushiTextView badgeText,
      @NonNull final SushiTextView infoText,
      @NonNull final SushiTextView timeText,
      @NonNull final SushiTextView extraText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.detailsGroup = detailsGroup;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeGroup = badgeGroup;
    this.badgeText = badgeText;
    this.infoText = infoText;
    this.timeText = timeText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
