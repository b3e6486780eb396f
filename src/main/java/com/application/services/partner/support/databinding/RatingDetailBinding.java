package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.databinding.LocationCardBinding;
import com.application.services.uikit.customviews.otp.RoundedCornerSquareFL;
import com.application.services.uikit.customviews.rating.ResRatingView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Holds the views of a rating detail screen, including a nested LocationCardBinding.
 */
public final class RatingDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupFour;

  @NonNull
  public final SushiTextView tvCaption;

  @NonNull
  public final SushiIconTextView btnIcon;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressTwo;

  @NonNull
  public final SushiTextView tvName;

  @NonNull
  public final SushiRoundedImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ResRatingView ratingOne;

  @NonNull
  public final ResRatingView ratingTwo;

  @NonNull
  public final LocationCardBinding includedItem;

  @NonNull
  public final SushiTextView tvOne;

  @NonNull
  public final SushiTextView tvTwo;

  @NonNull
  public final SushiTextView tvThree;

  @NonNull
  public final SushiTextView tvFour;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * No field keeps the toolbar, so callers cannot reach it through this binding.
   */
  @NonNull
  public final RoundedCornerSquareFL cornerFrame;

  // The toolbar is taken but not kept.
  public RatingDetailBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
      @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull Group groupThree,
      @NonNull Group groupFour, @NonNull SushiTextView tvCaption,
      @NonNull SushiIconTextView btnIcon, @NonNull ShapeableImageView ivImage,
      @NonNull ProgressBar progressOne, @NonNull ProgressBar progressTwo,
      @NonNull SushiTextView tvName, @NonNull SushiRoundedImageView ivAvatar,
      @NonNull RecyclerView recyclerView, @NonNull ResRatingView ratingOne,
      @NonNull ResRatingView ratingTwo, @NonNull LocationCardBinding includedItem,
      @NonNull Toolbar toolbar, @NonNull SushiTextView tvOne, @NonNull SushiTextView tvTwo,
      @NonNull SushiTextView tvThree, @NonNull SushiTextView tvFour,
      @NonNull FrameLayout secondFrame, @NonNull RoundedCornerSquareFL cornerFrame) {
    this.root = root;
    this.frameContainer = frameContainer;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.tvCaption = tvCaption;
    this.btnIcon = btnIcon;
    this.ivImage = ivImage;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.ratingOne = ratingOne;
    this.ratingTwo = ratingTwo;
    this.includedItem = includedItem;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.secondFrame = secondFrame;
    this.cornerFrame = cornerFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
