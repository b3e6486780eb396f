/*
 * Relays play, pause, end and reset events for one player: messages posted to the handler go first
 * to the built-in playbackListener and then to each entry of listeners in list order. The built-in
 * listener keeps the player view's screen on while playing, as keepScreenOn says. On pause or
 * reset it writes playback info into the weakly held container under the player's order.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.helper;

import android.os.Handler;
import android.os.Message;

import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ToroHelper {

  public boolean keepScreenOn = true;

  public final ArrayList<ToroPlayable.PlaybackCallback> listeners = new ArrayList<>();

  /**
   * Held weakly so the helper does not keep the container alive; both the reference and its target
   * may be null, and the listener checks both before saving.
   */
  public WeakReference<Container> containerRef;

  public final ToroPlayable player;

  public ToroHelper(ToroPlayable player, boolean keepScreenOn) {
    this.player = player;
    this.keepScreenOn = keepScreenOn;
  }

  // Message codes: 2 = playback ended, 3 = play state changed (obj carries the playing flag), 4 = playback reset.
  public final Handler handler = new Handler(new Handler.Callback() {
    // Runs on the looper of the thread that built the helper, since the Handler(Callback)
    // constructor binds to it. playbackListener is read only when a message arrives, so declaring
    // it after the handler does no harm. Returning true marks every message as handled.
    @Override public boolean handleMessage(Message msg) {
      final boolean isPlaying = (boolean) msg.obj;
      switch (msg.what) {
        case 2:
          playbackListener.onPlaybackEnded();
          for (ToroPlayable.PlaybackCallback item : listeners) {
            item.onPlaybackEnded();
          }
          break;
        case 3:
          if (isPlaying) {
            playbackListener.onPlaybackStarted();
          } else {
            playbackListener.onPlaybackPaused();
          }
          for (ToroPlayable.PlaybackCallback item : listeners) {
            if (isPlaying) {
              item.onPlaybackStarted();
            } else {
              item.onPlaybackPaused();
            }
          }
          break;
        case 4:
          playbackListener.onPlaybackReset();
          for (ToroPlayable.PlaybackCallback item : listeners) {
            item.onPlaybackReset();
          }
          break;
      }
      return true;
    }
  });

  public final ToroPlayable.PlaybackCallback playbackListener = new ToroPlayable.PlaybackCallback() {
    @Override public void onPlaybackStarted() {
      player.getPlayerView().setKeepScreenOn(keepScreenOn);
    }

    @Override public void onPlaybackPaused() {
      player.getPlayerView().setKeepScreenOn(false);
      if (containerRef != null && containerRef.get() != null) {
        containerRef.get().savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
      }
    }

    @Override public void onPlaybackEnded() {
    }

    @Override public void onPlaybackReset() {
      if (containerRef != null && containerRef.get() != null) {
        containerRef.get().savePlaybackInfo(player.getPlayerOrder(), new PlaybackInfo());
      }
    }
  };

  @Override public final String toString() {
    return "ToroLib:Helper{" + "player=" + player + ", container=" + (containerRef != null ? containerRef.get() : null) + "}";
  }
}
