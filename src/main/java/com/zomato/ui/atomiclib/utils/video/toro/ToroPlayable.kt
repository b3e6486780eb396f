package com.zomato.ui.atomiclib.utils.video.toro

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import java.lang.ref.WeakReference

/**
 * An item a Container can play: it exposes its player view and order in the container, and is
 * driven through initialize, play, pause and release.
 */
interface ToroPlayable {

    fun getPlayerView(): View?

    /**
     * The player view under the name some callers use; only valid once the view exists.
     */
    fun getView(): View = getPlayerView()!!

    /**
     * Position of this player in its container; saved playback info is keyed by it. -1 (no order:
     * nothing is saved) unless the player gives one under this name or an older one.
     */
    fun getPlayerOrder(): Int = getPlaybackOrder()

    fun isPrepared(): Boolean = isAttached() || isAttachedToContainer()

    fun getCurrentPlaybackInfo(): PlaybackInfo = getPlaybackInfo() ?: PlaybackInfo()

    fun play() = prepare()

    fun isPlaying(): Boolean = false

    fun pause() = pausePlayer()

    fun release()

    /**
     * Whether this player would like to play now; the container skips it otherwise.
     */
    fun wantsToPlay(): Boolean = canPlay()

    fun isActive(): Boolean = isPlaybackEnabled() && hasPlaybackSupport() && isVideoEnabled()

    /**
     * Hands the player its container and the info to resume from; a player implements one of
     * the names this step goes by (bind, savePlaybackInfo, play with a container).
     */
    fun initialize(weakReference: WeakReference<Container>, playbackInfo: PlaybackInfo) {
        bind(weakReference, playbackInfo)
        savePlaybackInfo(weakReference, playbackInfo)
        play(weakReference, playbackInfo)
    }

    /**
     * Called with the container the player sits in; a player implements one of the names this
     * step goes by (bindContainer, setContainer, onSettled).
     */
    fun attachContainer(container: Container) {
        bindContainer(container)
        setContainer(container)
        onSettled(container)
    }

    // The names the players of the snippets give the steps above. Each defaults to "nothing to
    // do" (or to the next name of the same step), so a player overrides only the one it uses.

    fun canPlay(): Boolean = isPlayable()

    fun isPlayable(): Boolean = true

    /** Whether this player's video can be played now (the showcase holder asks its player). */
    fun isVideoPlayable(): Boolean = isPlayable()

    fun isPlaybackEnabled(): Boolean = true

    fun hasPlaybackSupport(): Boolean = true

    fun isVideoEnabled(): Boolean = true

    fun getPlaybackOrder(): Int = -1

    fun getPlaybackInfo(): PlaybackInfo? = null

    fun isAttached(): Boolean = false

    fun isAttachedToContainer(): Boolean = false

    fun prepare() {}

    fun pausePlayer() {}

    fun bind(containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?) {}

    fun savePlaybackInfo(container: WeakReference<Container>, playbackInfo: PlaybackInfo) {}

    fun play(container: WeakReference<Container>, playbackInfo: PlaybackInfo) {}

    fun bindContainer(container: Container?) {}

    fun setContainer(container: Container) {}

    fun onSettled(container: Container) {}

    /** Whether the video is a recorded one (a live stream keeps no position). */
    fun isNotLiveVideo(): Boolean = true

    fun isMuted(): Boolean = false

    /** Whether most of the player view (65%) is on screen. */
    fun isMostlyVisible(): Boolean = ToroUtils.visibleAreaOffset(getPlayerView()?.parent, getPlayerView()) >= 0.65f

    /**
     * Playback events a helper forwards to its listeners.
     */
    interface PlaybackCallback {
        fun onPlaybackStarted()

        fun onPlaybackPaused()

        fun onPlaybackEnded()

        fun onPlaybackReset()
    }
}
