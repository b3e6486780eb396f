/*
 * Holds the state behind a video snippet's controls and pushes each change to uiController, which
 * redraws the views. It keeps seekbar data, time text, loading and replay state, and works out
 * each control's visibility from the item's video config. That visibility applies only while the
 * progress indicator is GONE. Two runnables on a main-looper handler drive timing: one re-posts
 * itself every 1000 ms through updateProgress, and the other is posted 2500 ms after
 * setProgressUpdates while the player is started. A scrub follows a fixed order: onScrubStart sets
 * loading and stops the progress loop, onScrubMove rewrites the time text, onScrubStop seeks, and
 * onScrubEnd runs onHostResume, which clears loading and restarts the updates.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.media3.common.util.Util
import com.application.services.partner.R
import com.application.services.partner.utils.TouchDispatcher
import com.application.services.uikit.customviews.ViewTouchDispatcher
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ActionRunnable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimator
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlaybackStateHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoGestureListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewStrokeHelperDefaultImpl
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoEnabledCheck
import com.zomato.ui.lib.organisms.snippets.video.data.VideoPlaybackState
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.ref.WeakReference
import java.util.Formatter

/**
 * The listener is held only through a WeakReference, so this view model does not keep it
 * reachable. Every listener call goes through getListenerReference() and does nothing once the
 * referent is cleared.
 */
open class VideoViewModel(private val listenerRef: WeakReference<out VideoEventListener>?) :
    BaseVideoVM(),
    PlaybackStateHelper, ZExoSeekbar.InteractionListener {
    /**
     * onTimeUpdated calls onSeekStarted with the seekbar data as it stands when a scrub begins,
     * and onHostResume calls onSeekEnded with the data after the refresh.
     */
    var onSeekStarted: ((ZExoSeekbar.SeekbarData?) -> Unit)? = null
    var onSeekEnded: ((ZExoSeekbar.SeekbarData?) -> Unit)? = null

    val onFullScreenClick: () -> Unit = {}
    /**
     * Each updateProgress call passes it the remaining time formatted by Util.getStringForTime,
     * but only when both position and duration are non-negative.
     */
    var onTimeRemaining: (String) -> Unit = {}

    /** [onTimeRemaining] under the name the video text snippet sets it by. */
    var onRemainingTimeChanged: (String) -> Unit
        get() = onTimeRemaining
        set(value) { onTimeRemaining = value }
    /**
     * It is duration minus position, clamped at zero. For example, a duration of 30000 and a
     * position of 31000 give 0, not -1000.
     */
    var remainingTime: Long = 0L

    /**
     * True from scrub start (onTimeUpdated) until onHostResume. While it is set, updateProgress
     * leaves the time text alone, so the scrubbed position stays on screen, and setProgressUpdates
     * schedules no hide.
     */
    private var loading = false
    override fun isLoading(): Boolean = loading
    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    /**
     * setAutoPlayEnabled writes this flag and isPlayable reports it. isAutoPlayEnabled below
     * ignores the flag and reads the current item instead.
     */
    var playable = true
    override fun isPlayable(): Boolean = playable
    override fun setAutoPlayEnabled(isAutoPlayEnabled: Boolean) {
        playable = isAutoPlayEnabled
    }

    /**
     * Bound to the main looper, so both posted runnables run on the UI thread.
     */
    override val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * updateProgress posts this one second ahead each time it runs, and hideControls removes it.
     */
    private val progressUpdateRunnable: Runnable = ActionRunnable(this, 6)
    override fun getProgressRunnable(): Runnable? = progressUpdateRunnable
    /**
     * setProgressUpdates posts this 2500 ms ahead, and cancelHideControls removes it.
     */
    private val hideControlsRunnable: Runnable = ControlsRunnable(this, 0)
    override fun getHideRunnable(): Runnable? = hideControlsRunnable

    /**
     * Starts as all zeros. Every set notifies uiController so the seekbar redraws.
     */
    private var seekbarData: ZExoSeekbar.SeekbarData = ZExoSeekbar.SeekbarData(0L, 0L, 0L)
    override fun setSeekbarData(seekbarData: ZExoSeekbar.SeekbarData) {
        this.seekbarData = seekbarData
        uiController?.onSeekbarDataChanged()
    }
    override fun getSeekbarData(): ZExoSeekbar.SeekbarData? = seekbarData
    /**
     * Yields null while no playerHelper is attached.
     */
    final override fun seekTo(position: Long): Unit? = playerHelper?.seekTo(position)

    /**
     * "00:00" is also what updateTimeText writes for a null or negative position.
     */
    private var timeText = "00:00"
    override fun setTimeText(timeText: String) {
        this.timeText = timeText
        uiController?.onTimeTextChanged()
    }
    open fun getTimeText(): String = timeText

    /**
     * An empty marker array, so no seekbar markers unless a subclass overrides getMarkerData.
     */
    private val markerData: ZExoSeekbar.MarkerData = ZExoSeekbar.MarkerData(longArrayOf())
    open fun getMarkerData(): ZExoSeekbar.MarkerData? = markerData

    private val strokeHelper = VideoViewStrokeHelperDefaultImpl()
    /**
     * Non-zero only when the item, taken as a VideoPlaybackState in setItem, asks for a stroke. A
     * missing or other item gives 0.
     */
    fun getCornerRadius(): Float =
        if (strokeHelper.data?.shouldShowStroke() == true) {
            AtomicLibUtils.getDimension(R.dimen.sushi_corner_radius)
        } else {
            0.0f
        }

    fun getStrokeWidth(): Int {
        strokeHelper.data?.getStrokeData()
        return 0
    }

    fun getStrokeColor(): Int {
        strokeHelper.data?.getStrokeData()
        return R.color.sushi_white
    }

    val hasVideoControls: Boolean = true
    /**
     * hasVideoControls is fixed at true, so this depends only on the progress indicator being
     * GONE.
     */
    fun isControlsShown(): Boolean = hasVideoControls && progressVisibility == View.GONE

    fun getControlsContainerVisibility(): Int = if (isControlsShown()) View.VISIBLE else View.GONE

    /**
     * The seekbar shows only when the controls are shown and the config's showSeekbar is exactly
     * 1. A missing config gives GONE.
     */
    open fun getControlsVisibility(): Int {
        val videoControlsVisibility = if (isControlsShown()) resolveVideoConfig()?.showSeekbar else null

        return if (videoControlsVisibility == 1) View.VISIBLE else View.GONE
    }

    /**
     * showControls and showFullScreen must both be 1. Either one missing or different hides the
     * control.
     */
    open fun getControlsAvailability(): Int {
        if (isControlsShown() &&
            resolveVideoConfig()?.showControls == 1 &&
            resolveVideoConfig()?.showFullScreen == 1
        ) {
            return View.VISIBLE
        }
        return View.GONE
    }

    /**
     * Like the seekbar, the sound button needs the controls shown and showSoundButton equal to 1.
     */
    open fun getSoundButtonVisibility(): Int {
        val soundButtonVisibility = if (isControlsShown()) resolveVideoConfig()?.showSoundButton else null
        return if (soundButtonVisibility == 1) View.VISIBLE else View.GONE
    }

    /**
     * The mute button is the sound button.
     */
    fun getMuteButtonVisibility(): Int = getSoundButtonVisibility()

    /** The seekbar's time text shows and hides with the controls. */
    fun getSeekbarTimeVisibility(): Int = getControlsVisibility()

    /**
     * The full-screen button shows where the full-screen control is available.
     */
    fun getFullScreenButtonVisibility(): Int = getControlsAvailability()

    /**
     * The play/pause button shows while controls are shown and the config's show_play_pause is 1.
     */
    fun getPlayButtonVisibility(): Int {
        val playPauseVisibility = if (isControlsShown()) resolveVideoConfig()?.showPlayPause else null
        return if (playPauseVisibility == 1) View.VISIBLE else View.GONE
    }

    // The same states under the names the control views read.
    val groupVisibility: Int
        get() = getControlsContainerVisibility()

    val fullscreenVisibility: Int
        get() = getFullScreenButtonVisibility()

    val muteVisibility: Int
        get() = getMuteButtonVisibility()

    /**
     * The text of the time label.
     */
    val title: String
        get() = getTimeText()

    /**
     * The stored value survives while the controls are hidden. getReplayVisibility masks it with
     * GONE until they show again.
     */
    private var replayVisibility: Int = View.GONE
    open fun getReplayVisibility(): Int = if (isControlsShown()) replayVisibility else View.GONE
    /**
     * Notifies uiController so the replay view picks up the new value at once.
     */
    final override fun onReplayAvailabilityChanged(isReplayAvailable: Boolean) {
        replayVisibility = if (isReplayAvailable) View.VISIBLE else View.GONE
        uiController?.onReplayAvailability()
    }

    private var gestureDetector: GestureDetectorCompat? = null
    /**
     * Built lazily from the player view's context. While there is no player or view, it stays null
     * and the next call tries again.
     */
    fun getGestureDetector(): GestureDetectorCompat? {
        if (gestureDetector == null) {
            gestureDetector = toroPlayer?.getPlayerView()?.context?.let { context ->
                GestureDetectorCompat(context, VideoGestureListener(this))
            }
        }
        return gestureDetector
    }

    var onTouchListener: View.OnTouchListener = ViewTouchDispatcher(this, 11)
    open fun getTouchListener(): View.OnTouchListener = onTouchListener
    internal val touchDispatcher: TouchDispatcher = TouchDispatcher(this, 7)

    /** The play / pause / seek taps pass through while the controls are not shown (no controls, or loading). */
    fun isGestureDisabled(): Boolean = !isControlsShown()

    final override fun getVideoAspectRatio(): Float {
        val data = currentItem as? VideoPlaybackState
        if (data != null && data.shouldShowStroke()) {
            data.getStrokeData()
        }
        return 0.0f
    }

    /**
     * Set from outside. showControls animates it to 1.0, and a null animator skips that animation.
     */
    var animator: OverlayAnimator? = null
    override fun getOverlayAnimator(): OverlayAnimator? = animator

    /** The overlay animator ([animator]) in the property form DelayedAction reads. */
    @get:JvmName("overlayAnimatorProperty")
    val overlayAnimator: OverlayAnimator?
        get() = animator

    /**
     * Set once the player has reached the ready state (onPlaybackStateChanged); DelayedAction kind 0
     * clears it before it restarts the playback, so one ready state restarts it once.
     */
    private var playbackReady: Boolean = false

    fun isPlaybackReady(): Boolean = playbackReady

    fun setPlaybackReady(ready: Boolean) {
        playbackReady = ready
    }

    /**
     * super runs first. Only STATE_READY sets the flag; other states never clear it here, only
     * setPlaybackReady(false) does.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == androidx.media3.common.Player.STATE_READY) {
            playbackReady = true
        }
    }

    /**
     * Gets the current item and the resume position, or 0 when there is no player.
     */
    var onSoundToggled: ((BaseVideoData, Long) -> Unit)? = null

    /**
     * Flips the global sound preference, then re-arms the hide timer so the controls stay up
     * briefly after the tap.
     */
    open fun onSoundClicked() {
        VideoPreferences.updateSoundEnabled(!VideoPreferences.soundEnabled)
        setProgressUpdates()
        currentItem?.also { data ->
            onSoundToggled?.invoke(data, playerHelper?.playbackInfo?.resumePosition ?: 0L)
        }
    }

    /**
     * For a muted video only: plays it when [play], else pauses it (the inline player gives way
     * while the video is full screen).
     */
    fun togglePlaybackStateForClickIfMuted(play: Boolean) {
        // A null item or a null muted value counts as not muted and returns at once.
        if (currentItem?.muted != true) return
        if (play) play() else pause()
    }

    /** Pauses a started player, else starts playback. */
    fun togglePlayback() {
        if (playerHelper?.isStarted() == true) pause() else play()
    }

    /**
     * Pauses only a started player. Then, if both an item and a player exist, it hands them and
     * the playback info to the listener's onFullScreenClicked, and re-arms the hide timer.
     */
    open fun onPauseClicked() {
        if (playerHelper?.isStarted() == true) pause()
        currentItem?.also { model ->
            playerHelper?.let { helper ->
                val playbackInfo = helper.playbackInfo
                getListenerReference()?.get()?.onFullScreenClicked(model, playbackInfo)
            }
        }
        setProgressUpdates()
    }

    open fun getListenerReference(): WeakReference<out VideoEventListener>? = listenerRef

    /**
     * Only for autoplay-enabled items, so for others a queued hide runnable stays in place.
     */
    fun cancelHideControls() {
        if (isAutoPlayEnabled()) {
            getHideRunnable()?.let { mainHandler?.removeCallbacks(it) }
        }
    }

    // Schedules the controls to hide after a delay while the video is playing
    fun setProgressUpdates() {
        // Cancels first so at most one hide is pending. Nothing is scheduled while loading
        // (scrubbing) or while the player is not started.
        if (isAutoPlayEnabled() && !isLoading()) {
            cancelHideControls()
            if (playerHelper?.isStarted() == true) {
                getHideRunnable()?.let { mainHandler?.postDelayed(it, 2500L) }
            }
        }
    }

    /**
     * Removes the pending progress runnable, which stops the one-second loop until updateProgress
     * or onPlayStarted posts it again.
     */
    fun hideControls(): Unit? = getProgressRunnable()?.let { mainHandler?.removeCallbacks(it) }

    /**
     * For autoplay items, marks the item playable, cancels any pending hide and fades the overlay
     * fully in.
     */
    fun showControls() {
        if (isAutoPlayEnabled()) {
            setAutoPlayEnabled(true)
            cancelHideControls()
            getOverlayAnimator()?.animateTo(1.0f)
        }
    }

    /**
     * Releases nothing itself. It only asks uiController to redraw each control group, replay and
     * markers included.
     */
    fun releaseAll() {
        uiController?.updateControls()
        uiController?.onReplayAvailability()
        uiController?.updateSoundButton()
        uiController?.updateFullScreenButton()
        uiController?.updatePlayPauseButton()
        uiController?.updateMarkers()
    }

    /** Redraws the controls: thumbnail and overlay. */
    fun refreshControls() = updateOverlayViews()

    /**
     * Redraws the player's own background: the thumbnail the player container paints in the
     * item's player colour (BaseVideoData.getPlayerC). The controls views call it as they bind an
     * item, before they set their own background.
     */
    fun updatePlayerC() {
        uiController?.updateThumbnail()
    }

    /** Redraws the controls' overlay; the controls views call it before they reset their padding. */
    fun updateControlsBG() {
        uiController?.updateOverlay()
    }

    /** The same as [updatePlayerC], under the name VideoAllControlsView calls it by. */
    fun prepareForData() = updatePlayerC()

    /** The same as [updateControlsBG], under the name VideoAllControlsView calls it by. */
    fun preparePadding() = updateControlsBG()

    /** The same as [updatePlayerC], under the name ZVideoSelectiveControlsType12 calls it by. */
    fun applyBackgroundConfig() = updatePlayerC()

    /** The same as [updateControlsBG], under the name ZVideoSelectiveControlsType12 calls it by. */
    fun applyPaddingConfig() = updateControlsBG()

    /**
     * Redraws the thumbnail first, then the overlay.
     */
    fun updateOverlayViews() {
        uiController?.updateThumbnail()
        uiController?.updateOverlay()
    }

    /**
     * Reads the resume position, the buffered position (0 without a live player) and the duration
     * (0 if unknown) into new seekbar data. Without a playerHelper the seekbar data is left as it
     * was.
     */
    fun updateProgress() {
        playerHelper?.let { helper ->
            val position = helper.playbackInfo.resumePosition
            val bufferedPosition = playerHelper?.let { it.state.playerOrNull?.bufferedPosition ?: 0L } ?: position
            val duration = playerHelper?.getDuration() ?: 0L
            setSeekbarData(ZExoSeekbar.SeekbarData(position, bufferedPosition, duration))
        }
        // Skipped during a scrub so the scrub position shown by onScrubMove is not overwritten.
        if (!isLoading()) {
            updateTimeText(getSeekbarData()?.position)
        }
        // The formatted duration is discarded. updateDuration runs exactly once either way,
        // because the let returns Unit and the elvis branch runs only for a missing or negative
        // duration.
        playerHelper?.getDuration()?.takeIf { it >= 0L }?.let { duration ->
            Util.getStringForTime(StringBuilder(), Formatter(), duration)
            uiController?.updateDuration()
            Unit
        } ?: uiController?.updateDuration()
        val seekPosition = getSeekbarData()?.position
        val totalDuration = playerHelper?.getDuration()
        // With a duration of 60000 and a position of 15000, remainingTime is 45000 and
        // onTimeRemaining gets "00:45".
        seekPosition?.takeIf { it >= 0L }?.let { position ->
            totalDuration?.takeIf { it >= 0L }?.let { duration ->
                remainingTime = duration - position
                if (remainingTime < 0L) {
                    remainingTime = 0L
                }
                onTimeRemaining(Util.getStringForTime(StringBuilder(), Formatter(), remainingTime))
            }
        }
        // Removing before posting keeps a single progress runnable queued, however often this is
        // called.
        hideControls()
        getProgressRunnable()?.let { mainHandler?.postDelayed(it, 1000L) }
    }

    /**
     * A null or negative position writes "00:00". Otherwise Util.getStringForTime formats it, so
     * 65000 ms becomes "01:05".
     */
    fun updateTimeText(position: Long?) {
        position?.takeIf { it >= 0L }?.let {
            setTimeText(Util.getStringForTime(StringBuilder(), Formatter(), it))
        } ?: setTimeText("00:00")
    }

    /**
     * The base handling runs before the listener hears that playback ended.
     */
    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        getListenerReference()?.get()?.videoPlaybackEnded()
    }

    /**
     * Ends a scrub or a resume: it clears loading, refreshes the seekbar and text, re-arms the
     * hide timer if playing, and reports the final seekbar data through onSeekEnded.
     */
    final override fun onHostResume() {
        setLoading(false)
        updateProgress()
        if (playerHelper?.isStarted() == true) {
            setProgressUpdates()
        }
        onSeekEnded?.invoke(getSeekbarData())
    }

    /**
     * The stroke data is set before super.setItem so the new item's stroke is in place first. A
     * config with autoplay 0 makes replay available right away, and updateProgress then starts the
     * progress loop.
     */
    final override fun setItem(item: BaseVideoData?) {
        strokeHelper.data = item as? VideoPlaybackState
        super.setItem(item)
        val isAutoplayDisabled = resolveVideoConfig()?.autoplay == 0
        if (isAutoplayDisabled) {
            onReplayAvailabilityChanged(true)
        }
        updateProgress()
    }

    /**
     * When playback stops being active, setProgressUpdates re-arms the hide timer only if the
     * player still counts as started.
     */
    override fun onPlaybackActiveChanged(isPlaybackActive: Boolean) {
        super.onPlaybackActiveChanged(isPlaybackActive)
        if (!isPlaybackActive) {
            setProgressUpdates()
        }
        uiController?.onPlaybackActiveChanged()
    }

    override fun setPlaybackActive(isPlaybackActive: Boolean) {
        super.setPlaybackActive(isPlaybackActive)
        uiController?.onPlaybackActive()
        uiController?.updatePlayPauseButton()
    }

    override fun setProgressVisible(isProgressVisible: Boolean) {
        super.setProgressVisible(isProgressVisible)
        uiController?.onProgressVisible()
    }

    /** A scrub on the seek bar: it starts as [onTimeUpdated] does and ends as [onHostResume] does. */
    override fun onScrubStart() = onTimeUpdated()

    override fun onScrubMove(position: Long) = updateTimeText(position)

    override fun onScrubStop(position: Long) {
        seekTo(position)
    }

    override fun onScrubEnd() = onHostResume()

    /**
     * A scrub start: it reports the current data, sets loading, brings the controls up with any
     * hide cancelled, and stops the progress loop so the seekbar is not moved under the finger.
     */
    final override fun onTimeUpdated() {
        onSeekStarted?.invoke(getSeekbarData())
        setLoading(true)
        showControls()
        hideControls()
    }

    /**
     * Starting play restarts the one-second progress loop, and pausing below stops it.
     */
    override fun onPlayStarted() {
        updateProgress()
    }

    override fun onPauseStarted() {
        hideControls()
    }

    /**
     * Releases first, then drops the player reference, so later playerHelper-based calls do
     * nothing.
     */
    final override fun detachPlayer() {
        release()
        toroPlayer = null
    }

    final override fun onPlayRequested() {
        startPlayback()
    }

    /** Starts (or resumes) the video on the user's request ([resumePlayer]). */
    fun startPlayback() = resumePlayer()

    /** The player's back button: leaves the screen it is shown in (its activity goes back). */
    fun backBtnClicked(context: android.content.Context?) {
        (context as? android.app.Activity)?.onBackPressed()
    }

    final override fun onUserInteractionStarted() {
        cancelHideControls()
    }

    final override fun onUserInteractionEnded() {
        setProgressUpdates()
    }

    final override fun onShowControlsRequested() {
        showControls()
    }

    override fun isFullScreenMode(): Boolean = false

    /**
     * Only items that implement VideoEnabledCheck and report enabled count as autoplay. Any other
     * or null item gives false.
     */
    override fun isAutoPlayEnabled(): Boolean = (currentItem as? VideoEnabledCheck)?.isEnabled() ?: false

    final override fun onPositionUpdated(position: Long) {
        updateTimeText(position)
    }

    /**
     * Must pair with onViewDetached. Otherwise the shared VideoPreferences instance keeps this
     * view model registered after its view is gone.
     */
    final override fun onViewAttached() {
        VideoPreferences.instance.addObserver(this)
    }

    final override fun onViewDetached() {
        VideoPreferences.instance.deleteObserver(this)
    }

    override fun pause() {
        PlaybackStateHelper.Defaults.setPlayState(this, false)
    }

    override fun play() {
        PlaybackStateHelper.Defaults.setPlayState(this, true)
    }

    /**
     * The contains check keeps repeated attaches from registering this listener twice and getting
     * every event twice. Returns null while there is no playerHelper.
     */
    final override fun attachPlayerListener(): Unit? =
        playerHelper?.let { helper ->
            val listeners = helper.eventListeners.listeners
            if (!listeners.contains(this)) {
                listeners.add(this)
            }
            Unit
        }

    companion object {
        /**
         * The icon of the mute button: the sound icon.
         */
        val muteIcon: String
            get() = getSoundIcon()

        /**
         * Reads the global sound preference on every call, so the icon follows onSoundClicked
         * without any cached state.
         */
        @JvmStatic
        fun getSoundIcon(): String =
            if (VideoPreferences.soundEnabled) {
                AtomicLibUtils.getString(R.string.icon_font_sound_on)
            } else {
                AtomicLibUtils.getString(R.string.icon_font_sound_no)
            }
    }
}
