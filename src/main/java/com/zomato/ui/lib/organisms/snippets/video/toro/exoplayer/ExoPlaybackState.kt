package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import java.lang.ref.WeakReference

/**
 * The playback of one video on a [container]: the player made by [wrapper], the media it plays,
 * where it starts from and who listens to it. Subclasses start, pause, mute and unmute it.
 */
abstract class ExoPlaybackState(
    val container: ToroPlayable,
    uri: Uri?,
    extension: String?,
    wrapper: ExoPlayerWrapper,
    var autoStart: Boolean,
) {
    /**
     * Whether playback may be restarted by itself after a recoverable error.
     */
    open var autoResume: Boolean = false

    val state = PlayerState(uri ?: Uri.EMPTY, extension.orEmpty(), wrapper)

    val eventListeners = EventListeners()

    /**
     * The playback state saved last; [restoreState] starts from it when given none.
     */
    val playable = SavedPlayback()

    var containerRef: WeakReference<Container>? = null

    /**
     * Where the video stands now, or where it will start while no player exists.
     */
    val playbackInfo: PlaybackInfo
        get() = state.playerOrNull?.let { PlaybackInfo(it.currentMediaItemIndex, it.currentPosition) }
            ?: PlaybackInfo(state.startInfo)

    /**
     * Where the video stands now; it is also saved as the state to restore.
     */
    val latestPlaybackInfo: PlaybackInfo
        get() = playbackInfo.also { playable.state = it }

    abstract fun startPlayback()

    abstract fun pausePlayback()

    abstract fun mute()

    abstract fun unmute()

    /**
     * Sets where playback starts and, with [playWhenReady], starts it.
     */
    fun initialize(info: PlaybackInfo?, playWhenReady: Boolean) {
        state.startInfo = info?.let { PlaybackInfo(it) } ?: PlaybackInfo()
        playable.state = state.startInfo
        state.playerOrNull?.let { player ->
            if (state.startInfo.resumeWindow != C.INDEX_UNSET) {
                player.seekTo(state.startInfo.resumeWindow, state.startInfo.resumePosition)
            }
        }
        if (playWhenReady) {
            startPlayback()
        }
    }

    /**
     * Starts again from [info], or from the saved state when [info] is null.
     */
    fun restoreState(info: PlaybackInfo?, shouldPlay: Boolean) {
        initialize(info ?: playable.state, shouldPlay)
    }

    fun isPlaying(): Boolean = state.playerOrNull?.playWhenReady == true

    /**
     * True once the media has been handed to the player.
     */
    fun isStarted(): Boolean = state.mediaSource != null

    fun getDuration(): Long = state.playerOrNull?.duration ?: C.TIME_UNSET

    fun getCurrentPosition(): Long = state.playerOrNull?.currentPosition ?: 0L

    fun seekTo(position: Long) {
        state.playerOrNull?.seekTo(position)
    }

    /**
     * Saves where playback stands and lets the player go.
     */
    open fun release() {
        state.playerOrNull?.let { player ->
            playable.state = PlaybackInfo(player.currentMediaItemIndex, player.currentPosition)
            eventListeners.listeners.forEach { player.removeListener(it) }
            player.release()
        }
        state.release()
    }

    /**
     * The player, made on first use with every listener registered so far, and the media it
     * plays.
     */
    inner class PlayerState(val uri: Uri, val extension: String, val wrapper: ExoPlayerWrapper) {
        var playerOrNull: ExoPlayer? = null
            private set

        val player: ExoPlayer
            get() = playerOrNull ?: wrapper.createPlayer().also { player ->
                eventListeners.listeners.forEach { player.addListener(it) }
                playerOrNull = player
            }

        var mediaSource: MediaSource? = null

        /**
         * The key the media is cached under: its uri.
         */
        val cacheKey: String
            get() = uri.toString()

        var startInfo: PlaybackInfo = PlaybackInfo()

        fun release() {
            playerOrNull = null
            mediaSource = null
        }
    }

    /**
     * The listeners of the player; one added while a player exists is registered with it at once.
     */
    inner class EventListeners {
        val listeners: MutableSet<Player.Listener> = object : LinkedHashSet<Player.Listener>() {
            override fun add(element: Player.Listener): Boolean =
                super.add(element).also { added -> if (added) state.playerOrNull?.addListener(element) }

            override fun remove(element: Player.Listener): Boolean =
                super.remove(element).also { removed -> if (removed) state.playerOrNull?.removeListener(element) }
        }

        val listenerSet: MutableSet<Player.Listener>
            get() = listeners
    }

    /**
     * The playback state kept to restore from.
     */
    class SavedPlayback {
        var state: PlaybackInfo? = null
    }
}
