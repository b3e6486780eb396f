package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of notification_item: start icon, title, subtitle, click text, media image and the close icon of a notification row (NotificationItemDelegate).
 */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final SushiTextView subtitleText;

  @NonNull
  public final SushiTextView clickText;

  @NonNull
  public final ImageView mediaImg;

  @NonNull
  public final SushiIconTextView closeIcon;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView startIcon, @NonNull SushiTextView titleText, @NonNull SushiTextView subtitleText, @NonNull SushiTextView clickText, @NonNull ImageView mediaImg, @NonNull SushiIconTextView closeIcon) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.clickText = clickText;
    this.mediaImg = mediaImg;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.startIcon;
      ImageView startIcon = (ImageView) l0.N(R.id.startIcon, rootView);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      SushiTextView titleText = (SushiTextView) l0.N(R.id.titleText, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      SushiTextView subtitleText = (SushiTextView) l0.N(R.id.subtitleText, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.clickText;
      SushiTextView clickText = (SushiTextView) l0.N(R.id.clickText, rootView);
      if (clickText == null) {
        break missingId;
      }

      id = R.id.mediaImg;
      ImageView mediaImg = (ImageView) l0.N(R.id.mediaImg, rootView);
      if (mediaImg == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      SushiIconTextView closeIcon = (SushiIconTextView) l0.N(R.id.closeIcon, rootView);
      if (closeIcon == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, startIcon, titleText, subtitleText, clickText, mediaImg, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
