package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of layout_youtube_video_preview_snippet: a thumbnail with its duration badge, next to the title, video title and description.
 */
public final class LayoutYoutubeVideoPreviewSnippetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SushiTextView videoLength;

  @NonNull
  public final SushiTextView videoTitle;

  @NonNull
  public final SushiTextView videoDescription;

  private LayoutYoutubeVideoPreviewSnippetBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView title, @NonNull FrameLayout imageContainer, @NonNull ImageView image, @NonNull SushiTextView videoLength, @NonNull SushiTextView videoTitle, @NonNull SushiTextView videoDescription) {
    this.rootView = rootView;
    this.title = title;
    this.imageContainer = imageContainer;
    this.image = image;
    this.videoLength = videoLength;
    this.videoTitle = videoTitle;
    this.videoDescription = videoDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoutubeVideoPreviewSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoutubeVideoPreviewSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_youtube_video_preview_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoutubeVideoPreviewSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = (FrameLayout) l0.N(R.id.imageContainer, rootView);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) l0.N(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.videoLength;
      SushiTextView videoLength = (SushiTextView) l0.N(R.id.videoLength, rootView);
      if (videoLength == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      SushiTextView videoTitle = (SushiTextView) l0.N(R.id.videoTitle, rootView);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.videoDescription;
      SushiTextView videoDescription = (SushiTextView) l0.N(R.id.videoDescription, rootView);
      if (videoDescription == null) {
        break missingId;
      }

      return new LayoutYoutubeVideoPreviewSnippetBinding((LinearLayout) rootView, title, imageContainer, image, videoLength, videoTitle, videoDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
