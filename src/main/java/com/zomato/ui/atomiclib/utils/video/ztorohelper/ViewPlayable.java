/*
 * Wraps a plain View as a ToroPlayable so it can pass through visibility checks such as
 * Common.isPlayableVisible, which reads only wantsToPlay and the wrapped view. Every method other
 * than getPlayerView and wantsToPlay throws RuntimeException, so an instance must stay out of code
 * that sorts, prepares, plays, pauses or releases playables.
 */
package com.zomato.ui.atomiclib.utils.video.ztorohelper;

import android.view.View;

import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

import java.lang.ref.WeakReference;

public final class ViewPlayable implements ToroPlayable {

  public final View view;

  public ViewPlayable(View view) {
    this.view = view;
  }

  @Override
  public View getPlayerView() {
    return view;
  }

  @Override
  public int getPlayerOrder() {
    // Common.orderComparator calls this, so sorting a collection that holds a ViewPlayable throws.
    throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
  }

  @Override
  public boolean isPrepared() {
    throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
  }

  @Override
  public PlaybackInfo getCurrentPlaybackInfo() {
    throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
  }

  @Override
  public void play() {
    // PlaybackScheduler.schedule reaches this with delay 0, or through its delayed message, once
    // its handler is set, so scheduling this object throws.
    throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
  }

  @Override
  public boolean isPlaying() {
    throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
  }

  @Override
  public void pause() {
    throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
  }

  @Override
  public void release() {
    throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
  }

  @Override
  public boolean wantsToPlay() {
    // Always true, so a visibility check on this object depends only on the view being shown.
    return true;
  }

  @Override
  public boolean isActive() {
    throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
  }

  @Override
  public void initialize(WeakReference<Container> weakReference, PlaybackInfo playbackInfo) {
    throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
  }

  @Override
  public void attachContainer(Container container) {
    throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
  }
}
