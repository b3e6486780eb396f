/*
 * Drives playback of one uri on a ToroPlayable's player through ExoPlaybackState and ties system
 * audio focus to it. The nested Builder gathers the playable, the uri and the start flags, and
 * builds the helper on a player wrapper: either one passed in, or one made by ZExoPlayerManager
 * from its default config. startPlayback records the uri in the shared PlaybackCache, attaches the
 * media source once, starts playing and requests focus through a lazily made AudioFocusListener.
 * pausePlayback gives focus up and drops that listener, and a focus loss calls pausePlayback back
 * through AudioFocusCallback.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.media.AudioManager
import android.net.Uri
import androidx.media3.common.C
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable
import com.zomato.ui.atomiclib.utils.video.toro.ToroUtils
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlaybackState
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerWrapper
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerWrapperWithConfig
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlaybackCache
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.TrackingBandwidthMeter
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper.AudioFocusCallback
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper.AudioFocusListener
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class ZExoPlayerViewHelper(
    container: ToroPlayable,
    uri: Uri?,
    wrapper: ExoPlayerWrapper,
    autoStart: Boolean,
    private val shouldRequestAudioFocus: Boolean
) : ExoPlaybackState(container, uri, null, wrapper, autoStart), AudioFocusCallback {

    override var autoResume: Boolean = true

    /**
     * True only when focus requests are enabled, the player's volume is above 0 and
     * VideoPreferences.soundEnabled holds. The player is read only when the first check passes, so
     * a muted player (volume 0) never takes focus on start.
     */
    private val canRequestAudioFocus: Boolean
        get() {
            return shouldRequestAudioFocus && with(state.player) {
                ToroUtils.checkNotNull(this, "Playable#getVolume(): Player is null!")
                volume > 0.0f
            } && VideoPreferences.soundEnabled
        }

    /**
     * Made by startPlayback on the first start after construction or after pausePlayback, and set
     * back to null by pausePlayback. It stays null when the container's view has no context, and
     * then no focus is requested or abandoned.
     */
    var audioFocusListener: AudioFocusListener? = null

    open class Builder {
        var uri: Uri? = null
        var container: ToroPlayable? = null
        var autoStart: Boolean = true
        /**
         * Both build paths and useHardwareDecoder pass this value as the helper's fifth
         * constructor parameter, shouldRequestAudioFocus.
         */
        var prepareOnInit = true

        /** The playable the helper drives (container), under the name the story screens set. */
        var player: ToroPlayable?
            get() = container
            set(value) {
                container = value
            }

        /** The media to play (uri), under the name the story screens set. */
        var mediaUri: Uri?
            get() = uri
            set(value) {
                uri = value
            }

        /** The detail (full-screen) config of the video, as the video models hand it over. */
        var detailConfig: com.zomato.ui.lib.data.video.VideoConfig? = null

        /** Sets [autoStart]; returns this builder. */
        @JvmName("withAutoStart")
        fun setAutoStart(autoStart: Boolean): Builder = apply { this.autoStart = autoStart }

        /** Sets the playable the helper drives ([container]); returns this builder. */
        @JvmName("withContainer")
        fun setContainer(container: ToroPlayable?): Builder = apply { this.container = container }

        /** Sets the media to play ([uri]); returns this builder. */
        @JvmName("withUri")
        fun setUri(uri: Uri?): Builder = apply { this.uri = uri }

        /** Sets [detailConfig]; returns this builder. */
        @JvmName("withDetailConfig")
        fun setDetailConfig(config: com.zomato.ui.lib.data.video.VideoConfig?): Builder = apply { this.detailConfig = config }

        /** Builds the helper on [factory]'s player (as [buildWithFactory]); the player must be set. */
        fun useHardwareDecoder(factory: ExoPlayerWrapper): ZExoPlayerViewHelper =
            ZExoPlayerViewHelper(requireNotNull(container) { "no player to play on" }, uri, factory, autoStart, prepareOnInit)

        /**
         * Returns null when no container is set; otherwise it takes the manager for the container
         * view's context and builds on a wrapper made from that manager's default config.
         */
        fun build(): ZExoPlayerViewHelper? =
            container?.let { container ->
                ZExoPlayerManager.getInstance(container.getView().context).run {
                    buildWithFactory(createWrapper(defaultConfig()))
                }
            }

        /**
         * Returns null without a container, unlike useHardwareDecoder, which throws
         * IllegalArgumentException in that case.
         */
        fun buildWithFactory(factory: ExoPlayerWrapper): ZExoPlayerViewHelper? =
            container?.let { ZExoPlayerViewHelper(it, uri, factory, autoStart, prepareOnInit) }
    }

    override fun startPlayback() {
        with(state) {
            // Only a change of uri resets shared state. Playing A then B sets currentKey to B and
            // zeroes both the current position and positions[B]; starting B again leaves them as
            // they are.
            if (PlaybackCache.currentKey != uri.toString()) {
                PlaybackCache.currentKey = uri.toString()
                PlaybackCache.currentPosition = 0L
                PlaybackCache.positions[uri.toString()] = 0L

                // The bandwidth meter is reset only when the wrapper carries a config and its
                // meter is a TrackingBandwidthMeter, so its measurements start fresh for each new
                // uri.
                val config = (wrapper as? ExoPlayerWrapperWithConfig)?.config
                if (config != null) {
                    val bandwidthMeter = config.meter.bandwidthMeter
                    if (bandwidthMeter is TrackingBandwidthMeter) {
                        bandwidthMeter.reset()
                    }
                }
            }
            ToroUtils.checkNotNull(player, "Playable#play(): Player is null!")
            // The media source is made once per state and reused on later starts. The second
            // argument asks the player to reset its position only when no resume window was stored
            // (C.INDEX_UNSET), so a saved window keeps its place.
            if (mediaSource == null) {
                mediaSource = wrapper.createMediaSource(state.uri, state.extension)
                player.setMediaSource(mediaSource!!, state.startInfo.resumeWindow == C.INDEX_UNSET)
            }
            player.setPlayWhenReady(true)

            if (audioFocusListener == null) {
                audioFocusListener =
                    container.getView().context?.let {
                        AudioFocusListener(it, this@ZExoPlayerViewHelper)
                    }
            }

            // Focus is requested on every start while allowed, as a transient gain on
            // STREAM_MUSIC, with the listener as the change handler.
            if (canRequestAudioFocus) {
                audioFocusListener?.run {
                    audioManager.requestAudioFocus(
                        this,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    )
                }
            }
        }
    }

    override fun pausePlayback() {
        if (isPlaying()) {
            ToroUtils.checkNotNull(state.player, "Playable#pause(): Player is null!")
            state.player.setPlayWhenReady(false)
        }
        // The callback is cleared before focus is abandoned, so later focus changes on this
        // listener no longer pause this helper. The listener is then dropped, so the next
        // startPlayback builds a fresh one.
        audioFocusListener?.run {
            callback = null
            audioManager.abandonAudioFocus(this@run)
        }
        audioFocusListener = null
    }

    /**
     * Gives up focus but keeps the listener, so unmute can request focus again on the same
     * listener.
     */
    override fun mute() {
        ToroUtils.checkNotNull(state.player, "Playable#getVolume(): Player is null!")
        if (state.player.volume != 0f) {
            ToroUtils.checkNotNull(state.player, "Playable#setVolume(): Player is null!")
            state.player.volume = 0f
        }

        audioFocusListener?.run { audioManager.abandonAudioFocus(this@run) }
    }

    override fun unmute() {
        ToroUtils.checkNotNull(state.player, "Playable#getVolume(): Player is null!")
        if (state.player.volume != 1f) {
            ToroUtils.checkNotNull(state.player, "Playable#setVolume(): Player is null!")
            state.player.volume = 1f
        }

        // Unlike startPlayback, this skips the VideoPreferences.soundEnabled check. It requests
        // nothing when no listener exists, such as before the first start or after pausePlayback.
        if (shouldRequestAudioFocus) {
            audioFocusListener?.run {
                audioManager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }
        }
    }

    /** Seeks to a fraction (0..1) of the duration; 0 rewinds to the start. */
    /** The player's current position in ms (getCurrentPosition), 0 without a player. */
    fun getPlaybackPosition(): Long = getCurrentPosition()

    /**
     * Binds the helper's playback to [info] (from the start when null), starting it when
     * [autoStart]; [containerRef] is the container the player sits in.
     */
    fun bindPlayback(
        info: com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo?,
        autoStart: Boolean,
        @Suppress("UNUSED_PARAMETER") containerRef: java.lang.ref.WeakReference<com.zomato.ui.atomiclib.utils.video.toro.widget.Container>?,
    ) = initialize(info, autoStart)

    /** Drops the saved and the start playback info, so that the next play starts from the beginning. */
    fun resetPlaybackInfo() {
        state.startInfo = PlaybackInfo()
        playable.state = null
    }

    /**
     * Seeks to duration times progress: a duration of 10000 with progress 0.25 seeks to 2500, and
     * a duration of zero or less seeks to 0. progress is not clamped, so 1.5 with a duration of
     * 10000 seeks to 15000.
     */
    fun setProgress(progress: Float) {
        val duration = getDuration()
        seekTo(if (duration > 0) (duration * progress).toLong() else 0L)
    }
}
