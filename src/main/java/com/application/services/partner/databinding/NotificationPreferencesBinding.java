package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiSwitch;

/**
 * View binding of notification_preferences: the order-notification switch, the ring-in-silent-mode switch with its texts, and the ring volume bar (NotificationPreferenceRenderer).
 */
public final class NotificationPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiSwitch swNotification;

  @NonNull
  public final SushiIconTextView imgIconRing;

  @NonNull
  public final SushiTextView tvRingSilent;

  @NonNull
  public final SushiTextView tvRingSilentDesc;

  @NonNull
  public final SushiSwitch swRingInSilentMode;

  @NonNull
  public final SushiIconTextView imgIconVolume;

  @NonNull
  public final SushiTextView tvVolume;

  @NonNull
  public final SeekBar volumeSeekbar;

  private NotificationPreferencesBinding(@NonNull LinearLayout rootView, @NonNull SushiSwitch swNotification, @NonNull SushiIconTextView imgIconRing, @NonNull SushiTextView tvRingSilent, @NonNull SushiTextView tvRingSilentDesc, @NonNull SushiSwitch swRingInSilentMode, @NonNull SushiIconTextView imgIconVolume, @NonNull SushiTextView tvVolume, @NonNull SeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.swNotification = swNotification;
    this.imgIconRing = imgIconRing;
    this.tvRingSilent = tvRingSilent;
    this.tvRingSilentDesc = tvRingSilentDesc;
    this.swRingInSilentMode = swRingInSilentMode;
    this.imgIconVolume = imgIconVolume;
    this.tvVolume = tvVolume;
    this.volumeSeekbar = volumeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPreferencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swNotification;
      SushiSwitch swNotification = (SushiSwitch) l0.N(R.id.swNotification, rootView);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.imgIconRing;
      SushiIconTextView imgIconRing = (SushiIconTextView) l0.N(R.id.imgIconRing, rootView);
      if (imgIconRing == null) {
        break missingId;
      }

      id = R.id.tvRingSilent;
      SushiTextView tvRingSilent = (SushiTextView) l0.N(R.id.tvRingSilent, rootView);
      if (tvRingSilent == null) {
        break missingId;
      }

      id = R.id.tvRingSilentDesc;
      SushiTextView tvRingSilentDesc = (SushiTextView) l0.N(R.id.tvRingSilentDesc, rootView);
      if (tvRingSilentDesc == null) {
        break missingId;
      }

      id = R.id.swRingInSilentMode;
      SushiSwitch swRingInSilentMode = (SushiSwitch) l0.N(R.id.swRingInSilentMode, rootView);
      if (swRingInSilentMode == null) {
        break missingId;
      }

      id = R.id.imgIconVolume;
      SushiIconTextView imgIconVolume = (SushiIconTextView) l0.N(R.id.imgIconVolume, rootView);
      if (imgIconVolume == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      SushiTextView tvVolume = (SushiTextView) l0.N(R.id.tvVolume, rootView);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.volumeSeekbar;
      SeekBar volumeSeekbar = (SeekBar) l0.N(R.id.volumeSeekbar, rootView);
      if (volumeSeekbar == null) {
        break missingId;
      }

      return new NotificationPreferencesBinding((LinearLayout) rootView, swNotification, imgIconRing, tvRingSilent, tvRingSilentDesc, swRingInSilentMode, imgIconVolume, tvVolume, volumeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
