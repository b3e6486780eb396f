package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.application.services.uikit.customviews.rating.ResRatingView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of multi_line_text_snippet: three title lines, left and right subtitles, a rating, and the funnel image with its top and bottom separator lines (MultiLineTextSnippetVR).
 */
public final class MultiLineTextSnippetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topLine;

  @NonNull
  public final ImageView ivFunnel;

  @NonNull
  public final SushiTextView tvFirst;

  @NonNull
  public final SushiTextView tvSecond;

  @NonNull
  public final SushiTextView tvThird;

  @NonNull
  public final SushiTextView tvLeftSubtitle;

  @NonNull
  public final SushiTextView tvRightSubtitle;

  @NonNull
  public final ResRatingView viewRating;

  @NonNull
  public final View bottomLine;

  private MultiLineTextSnippetBinding(@NonNull ConstraintLayout rootView, @NonNull View topLine, @NonNull ImageView ivFunnel, @NonNull SushiTextView tvFirst, @NonNull SushiTextView tvSecond, @NonNull SushiTextView tvThird, @NonNull SushiTextView tvLeftSubtitle, @NonNull SushiTextView tvRightSubtitle, @NonNull ResRatingView viewRating, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.ivFunnel = ivFunnel;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvLeftSubtitle = tvLeftSubtitle;
    this.tvRightSubtitle = tvRightSubtitle;
    this.viewRating = viewRating;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLineTextSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLineTextSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_line_text_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLineTextSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topLine;
      View topLine = (View) l0.N(R.id.topLine, rootView);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.ivFunnel;
      ImageView ivFunnel = (ImageView) l0.N(R.id.ivFunnel, rootView);
      if (ivFunnel == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      SushiTextView tvFirst = (SushiTextView) l0.N(R.id.tvFirst, rootView);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      SushiTextView tvSecond = (SushiTextView) l0.N(R.id.tvSecond, rootView);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      SushiTextView tvThird = (SushiTextView) l0.N(R.id.tvThird, rootView);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvLeftSubtitle;
      SushiTextView tvLeftSubtitle = (SushiTextView) l0.N(R.id.tvLeftSubtitle, rootView);
      if (tvLeftSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRightSubtitle;
      SushiTextView tvRightSubtitle = (SushiTextView) l0.N(R.id.tvRightSubtitle, rootView);
      if (tvRightSubtitle == null) {
        break missingId;
      }

      id = R.id.viewRating;
      ResRatingView viewRating = (ResRatingView) l0.N(R.id.viewRating, rootView);
      if (viewRating == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = (View) l0.N(R.id.bottomLine, rootView);
      if (bottomLine == null) {
        break missingId;
      }

      return new MultiLineTextSnippetBinding((ConstraintLayout) rootView, topLine, ivFunnel, tvFirst, tvSecond, tvThird, tvLeftSubtitle, tvRightSubtitle, viewRating, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
