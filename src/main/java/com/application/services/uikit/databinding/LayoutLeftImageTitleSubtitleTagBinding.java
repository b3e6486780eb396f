package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/**
 * A row with a left image and play button, title, subtitle, rating, a right tag and right subtitle.
 */
public final class LayoutLeftImageTitleSubtitleTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View playButton;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final RatingSnippetItem ratingSnippet;

  @NonNull
  public final SushiTag tag;

  @NonNull
  public final SushiTextView rightSubtitle;

  public LayoutLeftImageTitleSubtitleTagBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull View playButton, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull RatingSnippetItem ratingSnippet, @NonNull SushiTag tag, @NonNull SushiTextView rightSubtitle) {
    this.rootView = rootView;
    this.image = image;
    this.playButton = playButton;
    this.title = title;
    this.subtitle = subtitle;
    this.ratingSnippet = ratingSnippet;
    this.tag = tag;
    this.rightSubtitle = rightSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftImageTitleSubtitleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftImageTitleSubtitleTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_left_image_title_subtitle_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftImageTitleSubtitleTagBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) l0.N(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.playButton;
      View playButton = l0.N(id, rootView);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SushiTextView subtitle = (SushiTextView) l0.N(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.ratingSnippet;
      RatingSnippetItem ratingSnippet = (RatingSnippetItem) l0.N(id, rootView);
      if (ratingSnippet == null) {
        break missingId;
      }

      id = R.id.tag;
      SushiTag tag = (SushiTag) l0.N(id, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.rightSubtitle;
      SushiTextView rightSubtitle = (SushiTextView) l0.N(id, rootView);
      if (rightSubtitle == null) {
        break missingId;
      }

      return new LayoutLeftImageTitleSubtitleTagBinding((FrameLayout) rootView, image, playButton, title, subtitle, ratingSnippet, tag, rightSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
