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
     * Position of this player in its container; saved playback info is keyed by it.
     */
    fun getPlayerOrder(): Int

    fun isPrepared(): Boolean

    fun getCurrentPlaybackInfo(): PlaybackInfo

    fun play()

    fun isPlaying(): Boolean

    fun pause()

    fun release()

    /**
     * Whether this player would like to play now; the container skips it otherwise.
     */
    fun wantsToPlay(): Boolean

    fun isActive(): Boolean

    fun initialize(weakReference: WeakReference<Container>, playbackInfo: PlaybackInfo)

    fun attachContainer(container: Container)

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
