/*
 * Binds one video item to a ZExoPlayerViewHelper and turns the player's events into tracking
 * calls, visibility state for the UI and optional callbacks. setItem stores the item and resets
 * its per-item tracking. attachPlayer then builds a helper from the item's url, or reuses the
 * existing one, and registers this model both as the helper's event listener and as a
 * VideoPreferences observer. Player events come back through onPlayerStateChanged,
 * onVideoSizeChanged, onRenderedFirstFrame and onPlayerError. These update buffering time,
 * thumbnailVisibility and progressVisibility (which uiController is told to re-read) and the
 * callbacks. Errors lead to one of three outcomes: the helper is rebuilt, playback waits for the
 * network, or the error is reported. release tears down the network callback, the helper and the
 * preference observation.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlaybackRecoveryHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoLifecycleListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackObserver
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoStateHelper
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoLiveState
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import java.util.Observable

/**
 * Base for the video view models; each subclass shares the player lifecycle here and overrides the
 * open hooks (pause and resume, fullscreen, autoplay, decoder fallback) for its own item state.
 */
abstract class BaseVideoVM :
    ItemViewModel<BaseVideoData>(),
    VideoLifecycleListener,
    VideoPlaybackObserver,
    PlaybackRecoveryHelper,
    VideoStateHelper,
    VideoPreferences.VideoPreferencesObserver {
    /**
     * The item set by setItem; every tracking call and callback reads it null-safely, so nothing
     * is reported while it is null.
     */
    var currentItem: BaseVideoData? = null

    /**
     * The item id the current playerHelper was built for; attachPlayer compares it with
     * currentItem?.id to decide between reusing and rebuilding the helper.
     */
    var currentItemId: String? = null
    /**
     * Set by onVideoSizeChanged as width_height, e.g. 1280 by 720 gives "1280_720"; setItem clears
     * it, and callbacks receive an empty string while it is null.
     */
    var videoSizeKey: String? = null

    /**
     * Null until attachPlayer or recoverPlayback installs one; release sets it back to null.
     */
    var playerHelper: ZExoPlayerViewHelper? = null

    /**
     * The view hosting the player; detachPlayer clears it and recoverPlayback puts it back.
     */
    var toroPlayer: ToroPlayable? = null

    var playbackInfo: PlaybackInfo? = null

    /**
     * Told after each visibility or frame-render change so the view can re-read
     * thumbnailVisibility and progressVisibility.
     */
    var uiController: VideoControlsListener? = null

    /**
     * Held weakly and handed to the helper on every attach.
     */
    var containerRef: WeakReference<Container>? = null

    /**
     * Set only by onPlayerError on a host lookup failure; unregisterNetworkCallback removes it and
     * sets it back to null.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    // Runs once buffering has lasted pollIntervalMs without interruption.
    var positionPoller: Runnable? = null
    /**
     * 30 seconds: how long buffering must last before positionPoller runs.
     */
    val pollIntervalMs = 30_000L
    /**
     * Main-thread handler used to post and cancel positionPoller; open so subclasses can supply
     * another.
     */
    open val mainHandler: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * Last ExoPlayer playback state seen by [onPlayerStateChanged].
     */
    var lastPlayerState = Player.STATE_IDLE

    /**
     * Subclasses may override.
     */
    open val autoPlayAllowed: Boolean = true

    /**
     * Called with currentItem from resumePlayer and updateVideoCallbackState(true, true).
     */
    var playCallback: (BaseVideoData?) -> Unit = {}

    /**
     * Called with currentItem from pausePlayer and updateVideoCallbackState(false, true).
     */
    var pauseCallback: (BaseVideoData?) -> Unit = {}

    /**
     * When set, onPlayerError hands unrecoverable errors to it instead of logging them.
     */
    var errorCallback: ((BaseVideoData) -> Unit)? = null

    /** The callback told when playback (re)starts, with the item (playCallback). */
    var onPlayStarted: (BaseVideoData?) -> Unit
        get() = playCallback
        set(value) {
            playCallback = value
        }

    /** The callback told of a pause, with the paused item (pauseCallback). */
    var onPlaybackPaused: (BaseVideoData?) -> Unit
        get() = pauseCallback
        set(value) {
            pauseCallback = value
        }

    /** Told when the video has played to its end. */
    var onVideoEnded: (() -> Unit)? = null

    /** Told when the video has played to its end, with the item and the position reached in ms. */
    var onVideoCompleted: ((BaseVideoData, Long) -> Unit)? = null

    /** Told when the video's size changes, with the item, the position in ms and the new width_height key. */
    var onResolutionChanged: ((BaseVideoData, Long, String) -> Unit)? = null

    /** Told when the first frame is rendered, with the item. */
    var onVideoFirstFrame: ((BaseVideoData?) -> Unit)? = null

    /**
     * Told when a started video stalls to buffer (it lags), with the item, the position in ms it
     * stalled at and the width_height key of its current size.
     */
    var onVideoLag: ((BaseVideoData, Long, String) -> Unit)? = null

    /** The stamper the snippet view hands over to time-stamp an item (VideoTextSnippetView.VideoTimestampSetter). */
    var timestampSetter: ((BaseVideoData?) -> Unit)? = null

    /**
     * Invoked once per setItem, when the video first reaches READY while it should play, with the
     * latency from the first buffering.
     */
    var onStartTracked: (
        (
            video: BaseVideoData,
            startLatencyMs: Long,
            videoSizeKey: String,
        ) -> Unit
    )? = null

    var onPlayTracked: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null

    var onPauseTracked: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null

    /**
     * When buffering first began with playWhenReady set; it stays fixed until setItem clears it,
     * so later stalls do not move it.
     */
    var playStartTime: Long? = null

    /**
     * Guards the single "start" event per item; also gates lag reporting, so stalls before the
     * first READY are not reported as lag.
     */
    var startTracked = false

    /**
     * When the current buffering stall began; read when buffering ends to add its length to the
     * item's bufferingTime.
     */
    var resumeTime: Long? = null

    /**
     * Either View.VISIBLE or View.GONE; setFrameRenderedState keeps it the inverse of "first frame
     * rendered".
     */
    var thumbnailVisibility = View.GONE

    var progressVisibility = View.GONE

    /**
     * Releasing first frees the helper, the network callback and the preference observation before
     * the view is dropped.
     */
    override fun detachPlayer() {
        release()
        toroPlayer = null
    }

    /**
     * Falls back to a new PlaybackInfo when no helper exists, so callers never get null.
     */
    fun currentPlaybackInfo(): PlaybackInfo = playerHelper?.playbackInfo ?: PlaybackInfo()

    /**
     * shouldRestore and info are passed to the helper's restoreState; autoPlay only applies when a
     * new helper is built here.
     */
    open fun attachPlayer(
        toroPlayer: ToroPlayable,
        containerRef: WeakReference<Container>,
        info: PlaybackInfo?,
        shouldRestore: Boolean,
        isPlaybackActive: Boolean?,
        autoPlay: Boolean?,
    ) {
        this.toroPlayer = toroPlayer
        this.containerRef = containerRef
        // A new helper is needed when none exists or when the item changed since the helper was
        // built; otherwise the existing helper and its position are kept.
        if (playerHelper == null || currentItemId != currentItem?.id) {
            // Releases the old helper before replacing it so its player is not left running.
            playerHelper?.release()
            val builder = ZExoPlayerViewHelper.Builder()
            builder.container = toroPlayer
            builder.uri = Uri.parse(currentItem?.url ?: "")
            currentItem?.detailConfig
            // A null autoPlay means the new helper starts by itself.
            builder.autoStart = autoPlay ?: true
            playerHelper = builder.build()

            // Listener and preference registration happen only for a new helper, which keeps this
            // model from being added twice.
            registerPlayerListener()
            startObservingPreferences()
        }

        // Recording the id makes the next attach with the same item take the reuse path.
        currentItemId = currentItem?.id

        playerHelper?.apply {
            this.containerRef = containerRef
            // The reused or new helper gets the current container and restores info when
            // shouldRestore allows it.
            restoreState(info, shouldRestore)
        }

        // A null isPlaybackActive falls back to the sound preference: true unmutes and false
        // mutes.
        setPlaybackActive(isPlaybackActive ?: VideoPreferences.soundEnabled)
    }

    override fun onHostPause() {
        pausePlayer()
    }

    /**
     * The isBuffering argument is not passed on; the controller is only told that something
     * changed.
     */
    override fun onPlaybackActiveChanged(isBuffering: Boolean) {
        uiController?.onPlaybackActiveChanged()
    }

    open fun isLandscapeView(): Boolean = isLandScape()

    /**
     * False when there is no player view or resources, so the default is portrait.
     */
    fun isLandScape(): Boolean =
        toroPlayer?.getPlayerView()?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun setThumbnailVisible(isVisible: Boolean) {
        thumbnailVisibility = if (isVisible) View.VISIBLE else View.GONE
        uiController?.onThumbnailVisibilityChanged()
    }

    override fun onVideoStopped() {}

    /**
     * Resetting the tracking fields here lets a recycled model report start, latency and size
     * afresh for the new item.
     */
    override fun setItem(item: BaseVideoData?) {
        currentItem = item
        item?.reset()
        startTracked = false
        playStartTime = null
        videoSizeKey = null
        // Marks no frame rendered, which makes the thumbnail visible again until
        // onRenderedFirstFrame.
        setFrameRenderedState(false)
        setProgressVisible(false)
    }

    override fun setPlaybackActive(isPlaying: Boolean) {
        if (isPlaying) {
            playerHelper?.unmute()
        } else {
            playerHelper?.mute()
        }
    }

    /**
     * The network callback is dropped first so a pending recovery cannot fire after release. If
     * any step throws, the later steps are skipped and the error is only logged.
     */
    fun release() {
        try {
            unregisterNetworkCallback()
            onPauseStarted()

            playerHelper?.release()
            // Clearing the field makes later attachPlayer calls build a new helper and
            // rebuildPlayerHelper do nothing.
            playerHelper = null
            stopObservingPreferences()
        } catch (e: Throwable) {
            AtomicLibUtils.providers
                ?.logThrowable(
                    PlayBackInfoException(
                        "PlayBackInfoException: VideoPlayerActionsHelper: release",
                        e,
                    ),
                )
        }
    }

    // The volume of the player; 0 while no player exists.
    open fun getVideoVolume(): Float = playerHelper?.state?.playerOrNull?.volume ?: 0f

    /**
     * Transitions are detected by comparing the new state with lastPlayerState, so the order of
     * the blocks matters and lastPlayerState is updated last.
     */
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        // Entering buffering: the stall start time is recorded.
        if (lastPlayerState != Player.STATE_BUFFERING && playbackState == Player.STATE_BUFFERING) {
            resumeTime = System.currentTimeMillis()
            // A stall after the video has started is a lag: reported with the position and size.
            if (startTracked) currentItem?.let { onVideoLag?.invoke(it, playerHelper?.getCurrentPosition() ?: 0L, videoSizeKey.orEmpty()) }
        } else if (lastPlayerState == Player.STATE_BUFFERING && playbackState != Player.STATE_BUFFERING) {
            // Leaving buffering: the stall's length is added. For example, resumeTime 10_000, now
            // 12_500 and bufferingTime 1_000 give 3_500. A null resumeTime would count from 0.
            currentItem?.apply {
                val currentDuration = bufferingTime
                val timeNow = System.currentTimeMillis()
                bufferingTime = timeNow - (resumeTime ?: 0L) + currentDuration
            }
        }

        // Re-arm the poller while buffering, cancel it otherwise.
        positionPoller?.let { poller ->
            if (playbackState == Player.STATE_BUFFERING) {
                // Removing before posting keeps at most one poller pending, so the 30 seconds
                // restart on each buffering callback.
                mainHandler.removeCallbacks(poller)
                mainHandler.postDelayed(poller, pollIntervalMs)
            } else {
                // Any state other than buffering cancels a pending poller, so it only runs after a
                // stall that never ends.
                mainHandler.removeCallbacks(poller)
            }
        }

        if (playbackState == Player.STATE_ENDED) {
            // Reports completion; onPositionDiscontinuity also calls videoPlaybackEnded, on auto
            // transitions.
            videoPlaybackEnded()
        }

        // Counts as active only while buffering with playWhenReady set.
        onPlaybackActiveChanged(playbackState == Player.STATE_BUFFERING && playWhenReady)

        // Replay is offered only for a full-screen item that is not set to play.
        val shouldShow = !playWhenReady && currentItem?.isFullScreen == true
        onReplayAvailabilityChanged(shouldShow)

        if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) {
            // Buffering and READY both clear the progress indicator that onPlayerError shows.
            setProgressVisible(false)
        }

        // Track play start on first buffering (before ready)
        if (playWhenReady && playbackState == Player.STATE_BUFFERING && playStartTime == null) {
            // Only the first buffering while playback is wanted sets the start time, because of
            // the null check.
            playStartTime = System.currentTimeMillis()
        }

        // Track start only once, when the video first becomes ready to play
        if (!startTracked && playWhenReady && playbackState == Player.STATE_READY) {
            // Latency is ready time minus playStartTime. For example, buffering at 1_000 and ready
            // at 1_450 give 450. With no recorded start the latency is 0.
            startTracked = true
            val timeNow = System.currentTimeMillis()
            val startLatency = timeNow - (playStartTime ?: timeNow)
            // The mute state sent as var3 comes from the sound preference, not from the player
            // volume.
            val isMuted = !VideoPreferences.soundEnabled
            AtomicLibUtils.providers
                ?.getPartnerTracker()
                ?.trackVideoPlayback(currentItem?.trackingData, "start", mapOf("var3" to isMuted))
            currentItem?.let {
                onStartTracked?.invoke(it, startLatency, videoSizeKey ?: "")
            }
        }

        // Remember the state for the next transition
        lastPlayerState = playbackState
    }

    /**
     * Sends "completed" to the partner tracker, then notifies onVideoEnded and onVideoCompleted
     * with the position reached.
     */
    override fun videoPlaybackEnded() {
        val eventName = "completed"

        AtomicLibUtils.providers
            ?.getPartnerTracker()
            ?.trackVideoPlayback(currentItem?.trackingData, eventName, null)
        onVideoEnded?.invoke()
        currentItem?.let { onVideoCompleted?.invoke(it, playerHelper?.getCurrentPosition() ?: 0L) }
    }

    /**
     * Acts only when an item exists and reports isCompleted as false. It marks the item completed
     * and fires playCallback, so later calls do nothing. A null item or a null isCompleted also
     * does nothing.
     */
    fun prepareAndAutoplay() {
        if (currentItem?.isCompleted?.not() == true) {
            currentItem?.markCompleted()
            updateVideoCallbackState(true, true)
        }
    }

    /**
     * The thumbnail is shown exactly when no frame has been rendered.
     */
    fun setFrameRenderedState(isRendered: Boolean) {
        setThumbnailVisible(!isRendered)
        uiController?.onFrameRendered()
    }

    override fun setProgressVisible(isProgressShown: Boolean) {
        progressVisibility = if (isProgressShown) View.VISIBLE else View.GONE
        uiController?.onProgressVisibilityChanged()
    }

    /**
     * Pauses playback, releases the current player and recovers playback on [helper]
     * with the saved playback state.
     */
    override fun recoverPlayback(helper: ZExoPlayerViewHelper) {
        // Order matters: the helper's playbackInfo is read before detachPlayer releases and clears
        // the helper, and toroPlayer is saved because detachPlayer sets it to null.
        try {
            onHostPause()
            val playbackState = playerHelper?.playbackInfo
            val player = toroPlayer
            detachPlayer()
            toroPlayer = player
            // A fresh PlaybackInfo is used when the old helper had none.
            recoverPlayback(helper, playbackState ?: PlaybackInfo())
        } catch (e: Throwable) {
            AtomicLibUtils.providers
                ?.logThrowable(
                    PlayBackInfoException(
                        "PlayBackInfoException: VideoErrorRecoveryHelper: releaseReInitializeAndPlay",
                        e,
                    ),
                )
        }
    }

    /**
     * Puts [helper] in place of the released one and carries on from [info].
     */
    fun recoverPlayback(helper: ZExoPlayerViewHelper, info: PlaybackInfo) {
        // Sets up the new helper the way attachPlayer does for a new one: listener, preference
        // observer and the current item id. The state is then restored unconditionally and
        // playback resumes.
        playerHelper = helper
        currentItemId = currentItem?.id
        registerPlayerListener()
        startObservingPreferences()
        helper.restoreState(info, true)
        resumePlayer()
    }

    /**
     * Always stores isPlaying on the item; the play or pause callback runs only when
     * notifyCallbacks is true.
     */
    override fun updateVideoCallbackState(isPlaying: Boolean, notifyCallbacks: Boolean) {
        currentItem?.isPlaying = isPlaying
        if (notifyCallbacks) {
            if (isPlaying) playCallback(currentItem) else pauseCallback(currentItem)
        }
    }

    /**
     * The item flag is cleared before the helper pauses, then the hooks run in the order
     * onPlaybackChanged, onPauseRequested, onPauseStarted, and pauseCallback comes last. A throw
     * skips the rest and is logged.
     */
    open fun pausePlayer() {
        try {
            currentItem?.isPlaying = false
            playerHelper?.pausePlayback()
            onPlaybackChanged()
            onPauseRequested()
            onPauseStarted()
            pauseCallback(currentItem)
        } catch (e: Throwable) {
            AtomicLibUtils.providers
                ?.logThrowable(
                    PlayBackInfoException(
                        "PlayBackInfoException: VideoPlayerActionsHelper: pause",
                        e,
                    ),
                )
        }
    }

    /**
     * Mirrors pausePlayer: the flag is set, the helper starts, the hooks run and playCallback
     * comes last. A throw is only logged.
     */
    open fun resumePlayer() {
        try {
            VideoPreferences.stopVideo()
            currentItem?.isPlaying = true
            playerHelper?.startPlayback()
            onPlaybackChanged()
            onPlayStarted()
            onPlayResumed()
            playCallback(currentItem)
        } catch (e: Throwable) {
            AtomicLibUtils.providers
                ?.logThrowable(
                    PlayBackInfoException(
                        "PlayBackInfoException: VideoPlayerActionsHelper: play",
                        e,
                    ),
                )
        }
    }

    /** Runs when buffering has lasted pollIntervalMs (positionPoller): playback is restarted. */
    fun handlePendingPlayback() = restartPlayback()

    /** Whether the video starts by itself once bound; view models with playback state override it. */
    open fun isAutoPlayEnabled(): Boolean = false

    /** Whether this view model's video may play; view models with playback state override it. */
    open fun isPlayable(): Boolean = true

    /** Playback requests the view models and their dispatchers make; subclasses add their item state. */
    open fun resumePlayback() {
        resumePlayer()
    }

    open fun pausePlayback() {
        pausePlayer()
    }

    open fun onPlaybackCompleted() {
        pausePlayer()
    }

    open fun initPlayerIfNeeded() {}

    open fun handleFullScreenClick() {}

    open fun enterFullscreen() {}

    open fun exitFullscreen() {}

    /** The video went full screen ([enterFullscreen], under the name the image-text video models override). */
    open fun onEnterFullscreen() = enterFullscreen()

    /** The video left full screen ([exitFullscreen], under the name the image-text video models override). */
    open fun onExitFullscreen() = exitFullscreen()

    /** The runnables that stop and resume this item's playback; none by default. */
    open fun stopCallback(): Runnable? = null

    open fun resumeCallback(): Runnable? = null

    /** The player follows the sound preference. */
    open fun refreshSoundState() {
        // Same mapping as setPlaybackActive, driven by the stored preference instead of an
        // argument.
        if (VideoPreferences.soundEnabled) playerHelper?.unmute() else playerHelper?.mute()
    }

    /** How many times the user has retried the video after an error (the container's retry button). */
    var retryCount: Int = 0

    /**
     * Asks for a fresh play url of the item, then runs [onFetched]; this model has no url
     * service of its own, so [onFetched] runs at once with the item's url.
     */
    fun apiCallToFetchNewPlayUrl(onFetched: () -> Unit) {
        onFetched()
    }

    /**
     * Starts the item's video again after [event] (a retry: [isFirstInit] false), from [url] when
     * one is given: the player is rebuilt on the url and playback restarts.
     */
    fun initializeViewModel(@Suppress("UNUSED_PARAMETER") isFirstInit: Boolean, url: String?, @Suppress("UNUSED_PARAMETER") event: String) {
        // A null url keeps the item's current url. The helper is rebuilt only when a player view
        // is attached, and rebuildPlayerHelper itself does nothing without a helper.
        url?.let { currentItem?.url = it }
        toroPlayer?.let { rebuildPlayerHelper(it) }
        restartPlayback()
    }

    /**
     * Inside apply, playbackInfo and autoStart are the helper's own, so the helper restores its
     * own position after its playable state is cleared. Without a helper, only resumePlayer's flag
     * and callback run.
     */
    fun restartPlayback() {
        playerHelper?.apply {
            playable.state = null
            restoreState(playbackInfo, autoStart)
        }
        resumePlayer()
    }

    /**
     * Hides the thumbnail and the progress indicator, then notifies onVideoFirstFrame with the
     * item.
     */
    override fun onRenderedFirstFrame() {
        setFrameRenderedState(true)
        setProgressVisible(false)
        onVideoFirstFrame?.invoke(currentItem)
    }

    final override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Key format is width_height; the size key is passed to onResolutionChanged together with
        // the current position.
        videoSizeKey = "${videoSize.width}_${videoSize.height}"
        currentItem?.let { onResolutionChanged?.invoke(it, playerHelper?.getCurrentPosition() ?: 0L, videoSizeKey.orEmpty()) }
    }

    /**
     * True means the error was handled, and onPlayerError then reports nothing.
     */
    override fun onExoPlaybackError(error: ExoPlaybackException): Boolean = handleDecoderFallback(error)

    /**
     * Handles only a decoder initialisation failure while the helper has autoResume set. The error
     * counts as handled even when the player is not visible and nothing is rebuilt.
     */
    open fun handleDecoderFallback(error: ExoPlaybackException): Boolean =
        if (playerHelper?.autoResume == true &&
            error.cause is MediaCodecRenderer.DecoderInitializationException
        ) {
            toroPlayer?.let { player ->
                if (Common.isPlayableVisible(player)) {
                    rebuildPlayerHelper(player)
                }
            }
            true
        } else {
            false
        }

    /**
     * Rebuilds the player helper with the default factory config and recovers playback on it.
     * Does nothing while no player helper exists.
     */
    fun rebuildPlayerHelper(toroPlayer: ToroPlayable) {
        // Without a helper nothing happens. Otherwise a new helper is built on the manager's
        // default config, with one ZExoPlayerFactory created per config and cached in
        // manager.creators.
        if (playerHelper != null) {
            val builder = ZExoPlayerViewHelper.Builder()
            builder.container = toroPlayer
            builder.uri = Uri.parse(currentItem?.url ?: "")
            currentItem?.detailConfig

            var helper: ZExoPlayerViewHelper? = null
            val container = builder.container
            if (container != null) {
                val manager = ZExoPlayerManager.getInstance(container.getPlayerView()!!.context)
                val config = manager.getDefaultConfig()
                val creators = manager.creators
                var creator = creators[config]
                if (creator == null) {
                    creator = ZExoPlayerFactory(manager, config)
                    creators[config] = creator
                }
                helper = ZExoPlayerViewHelper(container, builder.uri, creator, true, true)
                // With autoResume false, another decoder failure on this helper makes
                // handleDecoderFallback return false, so the error is reported instead of causing
                // another rebuild.
                helper.autoResume = false
            }
            if (helper != null) {
                // Pauses, detaches the old helper and resumes on the new one from the saved
                // position.
                recoverPlayback(helper)
            }
        }
    }

    /**
     * The final empty overrides below fix these player events as ignored for every subclass;
     * onTimelineChanged and onPlaybackStateChanged are left open.
     */
    final override fun onCues(cueGroup: CueGroup) {}

    final override fun onCues(cues: List<Cue>) {}

    /**
     * Open hooks called in order by pausePlayer and resumePlayer; they do nothing here.
     */
    override fun onPlaybackChanged() {}

    override fun onPlayStarted() {}

    override fun onPlayResumed() {}

    override fun onPauseStarted() {}

    override fun onPauseRequested() {}

    final override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
    }

    final override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    final override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int,
    ) {
    }

    @Deprecated("Deprecated in Java")
    final override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean,
    ) {
    }

    final override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    final override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    final override fun onMetadata(metadata: Metadata) {
    }

    final override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    ) {
    }

    final override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    final override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    final override fun onVolumeChanged(volume: Float) {
    }

    final override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
    }

    final override fun onPositionDiscontinuity(reason: Int) {
        // An automatic move to the next item counts as the end of the current video.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            videoPlaybackEnded()
        }
    }

    final override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    final override fun onPlayerError(error: PlaybackException) {
        // The decoder fallback is tried first; the remaining branches run only when it declines.
        if (!onExoPlaybackError(error as ExoPlaybackException)) {
            // A host lookup failure two causes deep is treated as a network loss: the player is
            // paused and a callback waits for an internet-capable network.
            if (error.cause?.cause is UnknownHostException) {
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logMessage("Into Network Error")
                onPauseStarted()
                // The previous callback is removed first, so at most one is registered.
                unregisterNetworkCallback()
                val callback = NetworkRecoveryCallback(this)
                networkCallback = callback
                val manager = AtomicLibUtils.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                manager?.registerNetworkCallback(
                    NetworkRequest
                        .Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                    callback,
                )
                // In both branches the progress indicator is left showing.
                setProgressVisible(true)
            } else {
                setProgressVisible(true)
                val callback = errorCallback
                if (callback != null) {
                    // An errorCallback takes over reporting; without one, the error and the item
                    // url are logged. Either way a null item means nothing is reported.
                    currentItem?.let { callback(it) }
                } else {
                    currentItem?.let { item ->
                        AtomicLibUtils.logException(error)
                        val params = arrayListOf(item.url, error.message, "fullscreen")
                        com.facebook.internal.security.SharedAppState.uiInitProvider?.logEvent("VideoPlayerError", params)
                    }
                }
            }
        }
    }

    final override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    final override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    final override fun onSurfaceSizeChanged(
        width: Int,
        height: Int,
    ) {
    }

    final override fun onRepeatModeChanged(repeatMode: Int) {
    }

    final override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    final override fun onLoadingChanged(isLoading: Boolean) {
    }

    final override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    final override fun onEvents(
        player: Player,
        events: Player.Events,
    ) {
    }

    final override fun onTracksChanged(tracks: Tracks) {
    }

    /**
     * Null in landscape. With an item the ratio is formatted as aspectRatio:1, e.g. 1.5 gives
     * "1.5:1". Without an item it is "0.5625".
     */
    fun getAspectRatioString(): String? =
        if (isLandScape()) null else currentItem?.let { "${it.aspectRatio}:1" } ?: "0.5625"

    override fun registerPlayerListener(): Unit? {
        // Returns null without a helper and Unit otherwise. The contains check stops duplicate
        // registration, since both attachPlayer and recoverPlayback call this.
        val helper = playerHelper ?: return null
        val listeners = helper.eventListeners.listeners
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
        return Unit
    }

    override fun startObservingPreferences() {
        VideoPreferences.getInstance().addObserver(this)
    }

    override fun stopObservingPreferences() {
        VideoPreferences.getInstance().deleteObserver(this)
    }

    override fun onReplayAvailabilityChanged(isReplayAvailable: Boolean) {}

    /**
     * Makes the thumbnail visible again and tells uiController.
     */
    open fun resetFrameRendered() {
        setFrameRenderedState(false)
    }

    fun getCurrentThumbnailBitmap(): Bitmap? {
        // The thumbnail is Base64-encoded image data; with no item or no encoded thumbnail, the
        // result is null.
        val base64Image = currentItem?.thumbnail?.bitmap ?: return null
        val decodedBytes = Base64.decode(base64Image, Base64.DEFAULT)
        // Empty decoded data gives null; data BitmapFactory cannot decode also gives null.
        return if (decodedBytes.isEmpty()) {
            null
        } else {
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }
    }

    final override fun update(
        observable: Observable?,
        obj: Any?,
    ) {
        // Final, so every subclass reacts to preference changes through the observer interface's
        // own handling.
        super<VideoPreferences.VideoPreferencesObserver>.update(observable, obj)
    }

    /**
     * Resolves the [VideoConfig] to use for this item.
     *
     * Live items use the preview config; all other items use the detail config.
     */
    fun resolveVideoConfig(): VideoConfig? =
        if ((currentItem as? VideoLiveState)?.isLive == true) {
            currentItem?.previewConfig
        } else {
            currentItem?.detailConfig
        }

    /** The current item's video config ([resolveVideoConfig]) in property form. */
    val videoConfig: VideoConfig?
        get() = resolveVideoConfig()

    /**
     * Auto-hide is on only when the resolved config's value is 1; a null config means false.
     */
    open fun isControlsAutoHideEnabled(): Boolean = resolveVideoConfig()?.getAutoHideControls() == 1

    /**
     * False only for ZV2ResCardVideoVM instances.
     */
    open fun isNotLiveVideo(): Boolean = this !is ZV2ResCardVideoVM

    /** Unregisters the pending network recovery callback, if any. */
    fun unregisterNetworkCallback() {
        // Nothing is registered, so there is nothing to undo.
        val cb = networkCallback ?: return
        try {
            val manager = AtomicLibUtils.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            manager?.unregisterNetworkCallback(cb)
        } catch (e: Exception) {
            // A failed unregistration is logged and the field is still cleared, so a later call
            // will not try it again.
            AtomicLibUtils.logException(e)
        }
        networkCallback = null
    }
}
