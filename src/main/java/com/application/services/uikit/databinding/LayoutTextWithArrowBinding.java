package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of layout_text_with_arrow: a row with title, subtitle, right text and arrow, between two separators.
 */
public final class LayoutTextWithArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View textWithArrowTopSeparator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SushiTextView textWithArrowTitle;

  @NonNull
  public final SushiTextView textWithArrowSubtitle;

  @NonNull
  public final SushiTextView rightText;

  @NonNull
  public final ImageView textWithArrowRightImage;

  @NonNull
  public final View textWithArrowBottomSeparator;

  private LayoutTextWithArrowBinding(@NonNull LinearLayout rootView, @NonNull View textWithArrowTopSeparator, @NonNull ConstraintLayout container, @NonNull SushiTextView textWithArrowTitle, @NonNull SushiTextView textWithArrowSubtitle, @NonNull SushiTextView rightText, @NonNull ImageView textWithArrowRightImage, @NonNull View textWithArrowBottomSeparator) {
    this.rootView = rootView;
    this.textWithArrowTopSeparator = textWithArrowTopSeparator;
    this.container = container;
    this.textWithArrowTitle = textWithArrowTitle;
    this.textWithArrowSubtitle = textWithArrowSubtitle;
    this.rightText = rightText;
    this.textWithArrowRightImage = textWithArrowRightImage;
    this.textWithArrowBottomSeparator = textWithArrowBottomSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextWithArrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textWithArrowTopSeparator;
      View textWithArrowTopSeparator = (View) l0.N(R.id.textWithArrowTopSeparator, rootView);
      if (textWithArrowTopSeparator == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) l0.N(R.id.container, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.textWithArrowTitle;
      SushiTextView textWithArrowTitle = (SushiTextView) l0.N(R.id.textWithArrowTitle, rootView);
      if (textWithArrowTitle == null) {
        break missingId;
      }

      id = R.id.textWithArrowSubtitle;
      SushiTextView textWithArrowSubtitle = (SushiTextView) l0.N(R.id.textWithArrowSubtitle, rootView);
      if (textWithArrowSubtitle == null) {
        break missingId;
      }

      id = R.id.rightText;
      SushiTextView rightText = (SushiTextView) l0.N(R.id.rightText, rootView);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.textWithArrowRightImage;
      ImageView textWithArrowRightImage = (ImageView) l0.N(R.id.textWithArrowRightImage, rootView);
      if (textWithArrowRightImage == null) {
        break missingId;
      }

      id = R.id.textWithArrowBottomSeparator;
      View textWithArrowBottomSeparator = (View) l0.N(R.id.textWithArrowBottomSeparator, rootView);
      if (textWithArrowBottomSeparator == null) {
        break missingId;
      }

      return new LayoutTextWithArrowBinding((LinearLayout) rootView, textWithArrowTopSeparator, container, textWithArrowTitle, textWithArrowSubtitle, rightText, textWithArrowRightImage, textWithArrowBottomSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
