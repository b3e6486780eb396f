package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

/**
 * View binding of notification_bell_icon: the bell, its red badge circle, the pulsing ring and the count.
 */
public final class NotificationBellIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotificationCentre;

  @NonNull
  public final ImageView ivNotificationRedCircle;

  @NonNull
  public final ImageView ivPulsingImage;

  @NonNull
  public final SushiTextView tvNotificationCount;

  public NotificationBellIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNotificationCentre, @NonNull ImageView ivNotificationRedCircle, @NonNull ImageView ivPulsingImage, @NonNull SushiTextView tvNotificationCount) {
    this.rootView = rootView;
    this.ivNotificationCentre = ivNotificationCentre;
    this.ivNotificationRedCircle = ivNotificationRedCircle;
    this.ivPulsingImage = ivPulsingImage;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBellIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBellIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_bell_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBellIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNotificationCentre;
      ImageView ivNotificationCentre = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationCentre == null) {
        break missingId;
      }

      id = R.id.ivNotificationRedCircle;
      ImageView ivNotificationRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationRedCircle == null) {
        break missingId;
      }

      id = R.id.ivPulsingImage;
      ImageView ivPulsingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPulsingImage == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      SushiTextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      return new NotificationBellIconBinding((ConstraintLayout) rootView, ivNotificationCentre, ivNotificationRedCircle, ivPulsingImage, tvNotificationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
