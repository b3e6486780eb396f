/*
 * Starts ToroPlayables at once or after a delay by posting messages to a Handler that uses this
 * object as its callback, and handleMessage calls play when a message arrives. The handler field
 * must be set before cancel is called, and before schedule has any effect.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.os.Handler;
import android.os.Message;

import androidx.collection.ArraySet;

import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable;

import java.util.ArrayList;

public final class PlaybackScheduler implements Handler.Callback {

  public final ArraySet<ToroPlayable> playables = new ArraySet<>();
  public Handler handler;

  public final ArrayList getPlayables() {
    return new ArrayList<>(playables);
  }

  public final void cancel(ToroPlayable playable) {
    handler.removeCallbacksAndMessages(playable);
    playable.pause();
  }

  // A delay of -1 only cancels pending messages, 0 plays at once.
  public final void schedule(ToroPlayable playable, int delay) {
    if (delay < -1) throw new IllegalArgumentException("Too negative");
    if (handler == null) return;
    // Dropping any pending play first means rescheduling replaces it; delay 500 then posts one
    // message that plays after 500 ms.
    handler.removeMessages(MSG_PREPARE, playable);
    if (delay != -1) {
      if (delay == 0) {
        playable.play();
      } else {
        handler.sendMessageDelayed(handler.obtainMessage(MSG_PREPARE, playable), delay);
      }
    }
  }

  public final void removeAndRelease(ToroPlayable playable) {
    // Clears pending messages for this playable only.
    if (handler != null) handler.removeCallbacksAndMessages(playable);
    if (playables.contains(playable)) playable.release();
  }

  private static final int MSG_PREPARE = 100;

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_PREPARE:
        if (msg.obj instanceof ToroPlayable) ((ToroPlayable) msg.obj).play();
        break;
    }
    // Returning true marks every message as handled, so the Handler skips its own handleMessage.
    return true;
  }
}
