package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * The full-screen video player.
 */
public final class ActivityVideoFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView exoplayerFullscreen;

  public ActivityVideoFullscreenBinding(@NonNull FrameLayout rootView, @NonNull PlayerView exoplayerFullscreen) {
    this.rootView = rootView;
    this.exoplayerFullscreen = exoplayerFullscreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.exoplayerFullscreen;
      PlayerView exoplayerFullscreen = (PlayerView) l0.N(id, rootView);
      if (exoplayerFullscreen == null) {
        break missingId;
      }

      return new ActivityVideoFullscreenBinding((FrameLayout) rootView, exoplayerFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
