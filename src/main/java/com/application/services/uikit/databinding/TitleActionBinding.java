/*
 * Binds a title row whose FrameLayout root holds an action text, a start icon, two LinearLayout
 * containers and title and subtitle texts. bind hands each of six ids with the root to l0.N in a
 * fixed order and casts each result. On the first null it leaves the labeled block, and the id
 * then held becomes a NullPointerException message. When all six are present, the root is cast to
 * FrameLayout and the binding is built.
 */
package com.application.services.uikit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleActionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SushiTextView actionText;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final SushiTextView subtitleText;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final LinearLayout titleSubtitleContainer;

  @NonNull
  public final SushiTextView titleText;

  public TitleActionBinding(@NonNull FrameLayout rootView,
      @NonNull SushiTextView actionText, @NonNull ImageView startIcon,
      @NonNull SushiTextView subtitleText, @NonNull LinearLayout titleContainer,
      @NonNull LinearLayout titleSubtitleContainer, @NonNull SushiTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.startIcon = startIcon;
    this.subtitleText = subtitleText;
    this.titleContainer = titleContainer;
    this.titleSubtitleContainer = titleSubtitleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleActionBinding bind(@NonNull View rootView) {

    // Each step assigns id before its lookup, so the throw always names the first missing view.
    // For example, with startIcon present but subtitleText null, the message carries
    // subtitleText's resource name and the three later ids go unchecked.
    int id;
    missingId: {
      id = R.id.actionText;
      SushiTextView actionText = (SushiTextView) l0.N(R.id.actionText, rootView);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = (ImageView) l0.N(R.id.startIcon, rootView);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      SushiTextView subtitleText = (SushiTextView) l0.N(R.id.subtitleText, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // The container ids use snake case (title_container, title_subtitle_container) while the
      // fields use camel case. A missing one is reported under its layout id.
      id = R.id.title_container;
      LinearLayout titleContainer = (LinearLayout) l0.N(R.id.title_container, rootView);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_subtitle_container;
      LinearLayout titleSubtitleContainer = (LinearLayout) l0.N(R.id.title_subtitle_container,
          rootView);
      if (titleSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      SushiTextView titleText = (SushiTextView) l0.N(R.id.titleText, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new TitleActionBinding((FrameLayout) rootView, actionText, startIcon, subtitleText,
          titleContainer, titleSubtitleContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
