/*
 * Process-wide PlayerHost built lazily with double-checked locking; volatile makes the instance
 * written inside the lock visible to threads that read it outside the lock.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import android.content.Context;

import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlayerHost;

import java.util.HashMap;

public final class ZExoPlayerManager extends PlayerHost {

  public static volatile ZExoPlayerManager instance;
  public final HashMap cache;

  public ZExoPlayerManager(Context context) {
    super(context);
    this.cache = new HashMap();
  }

  public static ZExoPlayerManager getInstance(Context context) {
    if (instance == null) {
      synchronized (ZExoPlayerManager.class) {
        if (instance == null) {
          // Uses the application context so the singleton holds no Activity; contexts passed to
          // later calls are ignored.
          instance = new ZExoPlayerManager(context.getApplicationContext());
        }
      }
    }

    return instance;
  }
}
