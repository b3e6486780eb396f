package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.video.toro.CacheManager;
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable;
import com.zomato.ui.atomiclib.utils.video.toro.ToroUtils;
import com.zomato.ui.atomiclib.utils.video.toro.VideoSelector;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * A RecyclerView whose children may be ToroPlayable holders. It keeps each player's playback info
 * under the key its CacheManager gives for the player's order, so a recycled player can resume,
 * and lets its player selector pick which visible players play.
 */
public class Container extends RecyclerView {

  private final HashMap<Object, PlaybackInfo> playbackInfoCache = new HashMap<>();

  /**
   * Without a cache manager no playback info is kept.
   */
  @Nullable private CacheManager cacheManager;

  /**
   * Without a selector every visible player that wants to play is played.
   */
  @Nullable private VideoSelector playerSelector;

  /**
   * False after playbackStop until playbackStart, so no player is started meanwhile.
   */
  private boolean playbackEnabled = true;

  /**
   * When true a visible player is offered to the selector only while at least half of its view
   * is inside the list.
   */
  private boolean selectWithPercentage = false;

  public boolean getSelectWithPercentage() {
    return selectWithPercentage;
  }

  public void setSelectWithPercentage(boolean selectWithPercentage) {
    this.selectWithPercentage = selectWithPercentage;
  }

  public Container(@NonNull Context context) {
    this(context, null);
  }

  public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public Container(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Nullable public CacheManager getCacheManager() {
    return cacheManager;
  }

  public void setCacheManager(@Nullable CacheManager cacheManager) {
    if (this.cacheManager == cacheManager) return;
    // Keys of the old manager mean nothing to the new one.
    playbackInfoCache.clear();
    this.cacheManager = cacheManager;
  }

  @Nullable public VideoSelector getPlayerSelector() {
    return playerSelector;
  }

  public void setPlayerSelector(@Nullable VideoSelector playerSelector) {
    if (this.playerSelector == playerSelector) return;
    this.playerSelector = playerSelector;
    if (getScrollState() == SCROLL_STATE_IDLE) dispatchPlayback();
  }

  public boolean isPlaybackEnabled() {
    return playbackEnabled;
  }

  public void savePlaybackInfo(int order, @Nullable PlaybackInfo playbackInfo) {
    if (order < 0 || cacheManager == null) return;
    Object key = cacheManager.getKeyForOrder(order);
    if (key == null) return;
    if (playbackInfo == null) {
      playbackInfoCache.remove(key);
    } else {
      playbackInfoCache.put(key, playbackInfo);
    }
  }

  /**
   * The saved info for this order, or a fresh one so the player starts over.
   */
  @NonNull public PlaybackInfo getPlaybackInfo(int order) {
    Object key = cacheManager != null && order >= 0 ? cacheManager.getKeyForOrder(order) : null;
    PlaybackInfo info = key != null ? playbackInfoCache.get(key) : null;
    return info != null ? info : new PlaybackInfo();
  }

  private ArrayList<ToroPlayable> playables() {
    ArrayList<ToroPlayable> result = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      ViewHolder holder = getChildViewHolder(getChildAt(i));
      if (holder instanceof ToroPlayable) result.add((ToroPlayable) holder);
    }
    return result;
  }

  private void pausePlayable(ToroPlayable playable) {
    if (playable.isPlaying()) {
      savePlaybackInfo(playable.getPlayerOrder(), playable.getCurrentPlaybackInfo());
      playable.pause();
    }
  }

  /**
   * Plays the players the selector picks among the visible ones and pauses all others.
   */
  private void dispatchPlayback() {
    if (!playbackEnabled) return;
    ArrayList<ToroPlayable> all = playables();
    ArrayList<ToroPlayable> candidates = new ArrayList<>();
    for (ToroPlayable playable : all) {
      if (!Common.isPlayableVisible(playable)) continue;
      if (selectWithPercentage
          && ToroUtils.visibleAreaOffset(this, playable.getPlayerView()) < 0.5f) continue;
      candidates.add(playable);
    }
    Collection<ToroPlayable> selected =
        playerSelector != null ? playerSelector.select(this, candidates) : candidates;
    for (ToroPlayable playable : all) {
      if (!selected.contains(playable)) pausePlayable(playable);
    }
    for (ToroPlayable playable : selected) {
      if (!playable.isPlaying()) playable.play();
    }
  }

  /**
   * Enables playback and plays the selected visible players.
   */
  public void playbackStart() {
    playbackEnabled = true;
    dispatchPlayback();
  }

  /**
   * Pauses every attached player, saving its progress, and disables playback.
   */
  public void playbackStop() {
    playbackEnabled = false;
    for (ToroPlayable playable : playables()) {
      pausePlayable(playable);
    }
  }

  /**
   * Once scrolling settles, the selection is run again over the players now visible.
   */
  @Override public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    if (state == SCROLL_STATE_IDLE) dispatchPlayback();
  }
}
