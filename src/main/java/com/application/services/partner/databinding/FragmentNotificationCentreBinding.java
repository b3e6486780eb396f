package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of fragment_notification_centre: toolbar over the notification list, with the empty state view.
 */
public final class FragmentNotificationCentreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar notificationToolbar;

  @NonNull
  public final RecyclerView notificationsRv;

  @NonNull
  public final SushiTextView noNotification;

  private FragmentNotificationCentreBinding(@NonNull LinearLayout rootView, @NonNull Toolbar notificationToolbar, @NonNull RecyclerView notificationsRv, @NonNull SushiTextView noNotification) {
    this.rootView = rootView;
    this.notificationToolbar = notificationToolbar;
    this.notificationsRv = notificationsRv;
    this.noNotification = noNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCentreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notificationToolbar;
      Toolbar notificationToolbar = (Toolbar) l0.N(R.id.notificationToolbar, rootView);
      if (notificationToolbar == null) {
        break missingId;
      }

      id = R.id.notificationsRv;
      RecyclerView notificationsRv = (RecyclerView) l0.N(R.id.notificationsRv, rootView);
      if (notificationsRv == null) {
        break missingId;
      }

      id = R.id.noNotification;
      SushiTextView noNotification = (SushiTextView) l0.N(R.id.noNotification, rootView);
      if (noNotification == null) {
        break missingId;
      }

      return new FragmentNotificationCentreBinding((LinearLayout) rootView, notificationToolbar, notificationsRv, noNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
