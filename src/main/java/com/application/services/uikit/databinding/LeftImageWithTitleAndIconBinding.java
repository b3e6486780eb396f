package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A row with a left image or icon, title and two subtitles, and a right icon, text and button.
 */
public final class LeftImageWithTitleAndIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final SushiIconTextView leftIcon;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView tvSubtitle2;

  @NonNull
  public final SushiIconTextView icDetails;

  @NonNull
  public final SushiTextView textDetails;

  @NonNull
  public final SushiButton actionButton;

  public LeftImageWithTitleAndIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft, @NonNull SushiIconTextView leftIcon, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiTextView tvSubtitle2, @NonNull SushiIconTextView icDetails, @NonNull SushiTextView textDetails, @NonNull SushiButton actionButton) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.leftIcon = leftIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
    this.icDetails = icDetails;
    this.textDetails = textDetails;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftImageWithTitleAndIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftImageWithTitleAndIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.left_image_with_title_and_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftImageWithTitleAndIconBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = (ImageView) l0.N(id, rootView);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      SushiIconTextView leftIcon = (SushiIconTextView) l0.N(id, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      SushiTextView tvSubtitle2 = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.icDetails;
      SushiIconTextView icDetails = (SushiIconTextView) l0.N(id, rootView);
      if (icDetails == null) {
        break missingId;
      }

      id = R.id.textDetails;
      SushiTextView textDetails = (SushiTextView) l0.N(id, rootView);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SushiButton actionButton = (SushiButton) l0.N(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      return new LeftImageWithTitleAndIconBinding((ConstraintLayout) rootView, ivLeft, leftIcon, tvTitle, tvSubtitle, tvSubtitle2, icDetails, textDetails, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
