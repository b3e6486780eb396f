package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of layout_audio_player, the recorded-audio player row: the default text shown
 * before anything is recorded, the player (play/pause button, seek bar, timer) and its action
 * button, and the loader shown while the audio loads.
 */
public final class AudioPlayerBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioPlayerActionButton;

  @NonNull
  public final SushiTextView audioPlayerDefaultText;

  @NonNull
  public final LinearLayout audioPlayerMainContainer;

  @NonNull
  public final ImageView audioPlayerPlayPauseButton;

  @NonNull
  public final SeekBar audioPlayerSeekbar;

  @NonNull
  public final SushiTextView audioPlayerTimer;

  @NonNull
  public final View locationAudioLoading;

  private AudioPlayerBinding2(@NonNull FrameLayout rootView,
      @NonNull ImageView audioPlayerActionButton, @NonNull SushiTextView audioPlayerDefaultText,
      @NonNull LinearLayout audioPlayerMainContainer, @NonNull ImageView audioPlayerPlayPauseButton,
      @NonNull SeekBar audioPlayerSeekbar, @NonNull SushiTextView audioPlayerTimer,
      @NonNull View locationAudioLoading) {
    this.rootView = rootView;
    this.audioPlayerActionButton = audioPlayerActionButton;
    this.audioPlayerDefaultText = audioPlayerDefaultText;
    this.audioPlayerMainContainer = audioPlayerMainContainer;
    this.audioPlayerPlayPauseButton = audioPlayerPlayPauseButton;
    this.audioPlayerSeekbar = audioPlayerSeekbar;
    this.audioPlayerTimer = audioPlayerTimer;
    this.locationAudioLoading = locationAudioLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be the FrameLayout of layout_audio_player; the exception names the first view
   * that is missing.
   */
  @NonNull
  public static AudioPlayerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioPlayerActionButton;
      ImageView audioPlayerActionButton = (ImageView) l0.N(id, rootView);
      if (audioPlayerActionButton == null) {
        break missingId;
      }

      id = R.id.audioPlayerDefaultText;
      SushiTextView audioPlayerDefaultText = (SushiTextView) l0.N(id, rootView);
      if (audioPlayerDefaultText == null) {
        break missingId;
      }

      id = R.id.audioPlayerMainContainer;
      LinearLayout audioPlayerMainContainer = (LinearLayout) l0.N(id, rootView);
      if (audioPlayerMainContainer == null) {
        break missingId;
      }

      id = R.id.audioPlayerPlayPauseButton;
      ImageView audioPlayerPlayPauseButton = (ImageView) l0.N(id, rootView);
      if (audioPlayerPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.audioPlayerSeekbar;
      SeekBar audioPlayerSeekbar = (SeekBar) l0.N(id, rootView);
      if (audioPlayerSeekbar == null) {
        break missingId;
      }

      id = R.id.audioPlayerTimer;
      SushiTextView audioPlayerTimer = (SushiTextView) l0.N(id, rootView);
      if (audioPlayerTimer == null) {
        break missingId;
      }

      id = R.id.locationAudioLoading;
      View locationAudioLoading = l0.N(id, rootView);
      if (locationAudioLoading == null) {
        break missingId;
      }

      return new AudioPlayerBinding2((FrameLayout) rootView, audioPlayerActionButton,
          audioPlayerDefaultText, audioPlayerMainContainer, audioPlayerPlayPauseButton,
          audioPlayerSeekbar, audioPlayerTimer, locationAudioLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
