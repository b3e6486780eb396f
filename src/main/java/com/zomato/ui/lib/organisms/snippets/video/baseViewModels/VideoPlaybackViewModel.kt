package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.ztorohelper.PlayerViewContainer
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoStateHelper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.lang.ref.WeakReference

/**
 * Lifecycle-aware view model that drives a single player helper and pauses, resumes and releases
 * it with the host lifecycle.
 */
open class VideoPlaybackViewModel(listenerRef: WeakReference<out VideoEventListener>?) :
    VideoViewModel(listenerRef), LifecycleObserver {
    override fun isAutoPlayEnabled(): Boolean = true

    constructor(
        playerView: PlayerView,
        videoData1: VideoAllControlsType1Data,
        playbackInfo: PlaybackInfo,
        listenerRef: WeakReference<out VideoEventListener>?
    ) : this(listenerRef) {
        setupPlayer(playerView, videoData1, playbackInfo)
    }

    /**
     * Order matters: the item and container must be set before the helper is built, because the
     * helper reads both.
     */
    fun setupPlayer(
        playerView: PlayerView,
        zVideoData: VideoAllControlsType1Data,
        playbackInfo: PlaybackInfo
    ) {
        setItem(zVideoData)
        toroPlayer = PlayerViewContainer(playerView)
        this@VideoPlaybackViewModel.playbackInfo = playbackInfo
        playerHelper = createPlayerHelper(playerView)
        bindPlaybackInfo(this@VideoPlaybackViewModel, this@VideoPlaybackViewModel.playbackInfo)
        startObservingPreferences()
    }

    /**
     * Puts the player in [playerView] for the current item: a new helper is built on it and bound
     * to the stored playback info.
     */
    fun attachPlayerView(playerView: PlayerView) {
        playerHelper?.let {
            it.eventListeners.listenerSet.remove(this)
            it.release()
        }
        toroPlayer = PlayerViewContainer(playerView)
        playerHelper = createPlayerHelper(playerView)
        bindPlaybackInfo(this, playbackInfo)
    }

    override fun resumePlayback() {
        currentItem?.fullscreen = false
        currentItem?.muted = true
        resumePlayer()
        VideoStateHelper.setPlaybackActive(this, true, false)
    }

    override fun pausePlayback() {
        currentItem?.fullscreen = true
        currentItem?.muted = false
        pausePlayer()
        VideoStateHelper.setPlaybackActive(this, false, false)
    }

    override fun onPlaybackCompleted() {
        currentItem?.fullscreen = true
        pausePlayer()
    }

    /**
     * Creates a helper only when none exists, for example after release, and always clears the
     * released flag.
     */
    final override fun initPlayerIfNeeded() {
        if (playerHelper == null) {
            val view = toroPlayer?.getPlayerView()
            playerHelper = createPlayerHelper(view as? PlayerView)
            bindPlaybackInfo(this, playbackInfo)
            startObservingPreferences()
        }
        setReleased(false)
    }

    final override fun handleFullScreenClick() {
        prepareForFullScreen()
        currentItem?.let { item ->
            playerHelper?.let { helper ->
                getListenerReference()?.get()?.onFullScreenClicked(item, helper.playbackInfo)
            }
        }
    }

    final override fun refreshSoundState() {
        super.refreshSoundState()
        setSoundEnabled(VideoPreferences.soundEnabled)
    }

    fun getPlaybackPosition(): Long? = playerHelper?.getCurrentPosition()

    /** The current position in ms (getPlaybackPosition), null without a player. */
    val currentPosition: Long?
        get() = getPlaybackPosition()

    /** The position in ms playback started from: the resume position this model was given (0 when unset). */
    val playbackStartPosition: Long
        get() = playbackInfo?.resumePosition?.takeIf { it >= 0 } ?: 0L

    /** The sound switch: unmutes the player when [enabled], mutes it otherwise (setPlaybackActive). */
    fun setSoundEnabled(enabled: Boolean) = setPlaybackActive(enabled)

    /** The callback told of a pause, with the paused item (pauseCallback). */
    val pauseAction: (com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData?) -> Unit
        get() = pauseCallback

    /**
     * Pauses the video for its host (the snippets call it to pause playback: onHostPause);
     * subclasses reset their play control after it.
     */
    open fun onHostStart() = onHostPause()

    /** Whether this model's player was released and is to be built again before it plays. */
    private var released: Boolean = false

    fun setReleased(released: Boolean) {
        this.released = released
    }

    fun isReleased(): Boolean = released

    /**
     * Readies the item for the full-screen player: marks it full screen and keeps the position
     * reached, which the full-screen player starts from.
     */
    fun prepareForFullScreen() {
        currentItem?.let { item ->
            item.fullscreen = true
            playerHelper?.getCurrentPosition()?.let { item.position = it }
        }
    }

    /** Whether the video may play at all; by default whenever autoplay is on. */
    open fun shouldPlay(): Boolean = isAutoPlayEnabled()

    /** Allows or stops playback (see [shouldPlay]); a model that tracks it overrides this. */
    open fun setShouldPlay(shouldPlay: Boolean) {}

    /** Whether the player starts as soon as it is ready ([shouldPlay]). */
    fun shouldPlayWhenReady(): Boolean = shouldPlay()

    /** Whether the user may seek in the video. */
    open fun isSeekEnabled(): Boolean = true

    /** Whether the progress bar of the video shows. */
    open fun isProgressVisible(): Boolean = true

    /** Whether the item carries the config of its full-screen (detail) view; a snippet may say it has none. */
    open fun hasFullscreenConfig(): Boolean = currentItem?.detailConfig != null

    /** [hasFullscreenConfig], read as a property where the helper binds playback. */
    val hasFullscreenConfig: Boolean
        get() = hasFullscreenConfig()

    /**
     * The video's length in milliseconds; null without a player, C.TIME_UNSET while not known yet.
     */
    val durationMillis: Long?
        get() = playerHelper?.getDuration()

    /**
     * Errors are logged rather than thrown so a failing pause cannot crash the lifecycle dispatch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        try {
            playerHelper?.pausePlayback()
            onPauseStarted()
            pauseAction.invoke(currentItem)
        } catch (e: Throwable) {
            val exception = PlayBackInfoException(
                "PlayBackInfoException: VideoPlayerActionsHelper: pauseWithoutChangingData",
                e
            )
            AtomicLibUtils.providers?.logThrowable(exception)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        // Only muted items autoplay on resume, which keeps unmuted playback from restarting by
        // itself.
        if (currentItem?.muted == true) {
            prepareAndAutoplay()
            resumePlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        release()
    }

    /**
     * Captures the position from the current helper before release discards it, then rebinds the
     * old helper at that position.
     */
    final override fun recoverPlayback(oldHelper: ZExoPlayerViewHelper) {
        pausePlayer()
        val playbackInfo = playerHelper?.latestPlaybackInfo
        release()
        playerHelper = oldHelper
        bindPlaybackInfo(this, playbackInfo)
        resumePlayer()
    }

    open fun createPlayerHelper(view: PlayerView?): ZExoPlayerViewHelper? =
        ZExoPlayerViewHelper.Builder().apply {
            this.container = toroPlayer
            // A missing URL becomes an empty URI instead of a null.
            this.uri = Uri.parse(currentItem?.url.orEmpty())
            currentItem?.detailConfig
        }.build()

    companion object {
        // Initializes the helper with the given info, or with the stored info when it is null. It
        // registers the view model as a listener at most once, which keeps repeated binds from
        // duplicating callbacks.
        fun bindPlaybackInfo(
            viewModel: VideoPlaybackViewModel,
            playbackInfo: PlaybackInfo?
        ) {
            viewModel.playerHelper?.let { playerHelper ->
                playerHelper.initialize(playbackInfo ?: viewModel.playbackInfo, viewModel.shouldPlayWhenReady())
                val listeners = playerHelper.eventListeners.listenerSet
                if (!listeners.contains(viewModel)) {
                    listeners.add(viewModel)
                }

                // Autoplay here always starts muted.
                if (viewModel.isAutoPlayEnabled() && viewModel.hasFullscreenConfig) {
                    viewModel.currentItem?.muted = true
                    viewModel.prepareAndAutoplay()
                    viewModel.resumePlayer()
                }

                // Sound follows the hardware-decoder flag, which by default reads the sound
                // preference.
                if (viewModel.isHardwareDecoderEnabled) {
                    playerHelper.unmute()
                } else {
                    playerHelper.mute()
                }
            }
        }
    }

    open val isHardwareDecoderEnabled: Boolean
        get() = VideoPreferences.soundEnabled
}
