package com.zomato.zimageloader;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * A cross fade that runs for every load, memory cache hits included (Glide's own factory skips
 * them).
 */
public final class ForceDrawableCrossFadeFactory implements TransitionFactory<Drawable> {

  private final int duration;
  private final boolean isCrossFadeEnabled;
  @Nullable
  private DrawableCrossFadeTransition transition;

  public ForceDrawableCrossFadeFactory(
      int duration, boolean isCrossFadeEnabled, @Nullable DrawableCrossFadeTransition transition) {
    this.duration = duration;
    this.isCrossFadeEnabled = isCrossFadeEnabled;
    this.transition = transition;
  }

  @Override
  public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
    if (transition == null) {
      transition = new DrawableCrossFadeTransition(duration, isCrossFadeEnabled);
    }
    return transition;
  }

  public static class Builder {
    public final int durationMillis;
    public boolean isCrossFadeEnabled;

    public Builder(int durationMillis) {
      this.durationMillis = durationMillis;
    }
  }
}
