/*
 * Renders a card with a header (title, subtitle, image or animation) above an inline video with
 * overlay controls, and drives that video's playback. setData binds text, icons, button and
 * background, then setVideoData hands off to bindVideo. bindVideo sizes the player, attaches a
 * fresh CrystalVideoPlaybackHelper and observer, and then starts playback, delays it, or shows the
 * thumbnail. Playback state (paused, ended, position, duration, sound, viewed and tracked flags)
 * lives on snippetData, so it carries over across detach and re-attach. Visibility payloads,
 * lifecycle states, window attach/detach and taps all end in startPlayback or pausePlayback, and
 * events are reported through Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionFloat
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleListener
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setIconTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setupLayoutConfiguration
import com.zomato.ui.lib.data.action.NetworkVideoActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ItemStateHolder
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData.VideoDataCopier
import java.util.Locale

/**
 * Each interface ties one host callback to this view: DataBindable to setData,
 * CompletelyVisibleListener to onCompletelyVisible, LifecycleAware to addLifecycleObserver and
 * removeLifecycleObserver, and ItemStateHolder to setCurrentlyItemState. interaction can come from
 * the constructor or from setSnippetInteraction later. Every use is a safe call, so while it is
 * null nothing is tracked or forwarded.
 */
class CrystalVideoSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<CrystalVideoSnippetDataType1>, HelperViewRenderer, CompletelyVisibleListener,
    LifecycleAware, ItemStateHolder {

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val animationView: ZLottieAnimationView
    private val imageView: ZRoundedImageView
    private val videoTitleView: ZTextView
    private val leftContainer: FrameLayout
    private val videoSubtitleView: ZTextView
    private val playPauseIcon: StaticIconView
    private val leftIcon: StaticIconView
    private val rightIcon: ZIconFontTextView
    private val actionButton: ZButton
    private val gradientView: View
    internal val customThumbnailView: ZRoundedImageView
    private val topIcon: ZIconFontTextView
    private val videoView: MediaSnippetType1VideoView
    private val videoContainer: FrameLayout
    internal val videoProgressBar: ZProgressBar
    internal val bufferingIcon: ProgressBar
    /**
     * One radius read from dimen_16 is used for the video container, the video view, its player
     * view, the gradient and the card background, so all these layers have matching curves.
     */
    private val cornerRadius = getDimensionFloat(R.dimen.dimen_16, context)
    /**
     * All three handlers post to the main looper, so their runnables touch views on the UI thread.
     * Each is cleared on its own terms. controlsHideHandler is reset in animateControls and on
     * detach. autoPlayHandler is cleared by pausePlayback and on detach. bufferingHandler is
     * cleared only on detach.
     */
    private val controlsHideHandler = Handler(Looper.getMainLooper())
    val autoPlayHandler = Handler(Looper.getMainLooper())
    private val bufferingHandler = Handler(Looper.getMainLooper())

    /**
     * autoPlayHandler uses this same delay for both VideoSnippetSetupRunnable (posted in init) and
     * VideoSnippetPlayRunnable (posted in startPlayback).
     */
    val autoPlayDelayMs = 2000L
    /**
     * Wait before startPlayback when the video data asks to play with a delay; it is posted on
     * bufferingHandler in bindVideo.
     */
    private val bufferingDelayMs = 5000L

    /**
     * Stays null until setData runs. Until then, every safe-call read or write on it does nothing
     * and the flag checks fall through to their else cases.
     */
    internal var snippetData: CrystalVideoSnippetDataType1? = null
    /**
     * Decides which view acts as the sound control and which one animateControls fades: topIcon
     * when true, leftIcon when false. It is recomputed in setData before the video is bound.
     */
    private var hasTopIcon: Boolean

    // Tracking events
    private val playPauseTrackingEvent = "O2CrystalVideoPlayPauseTap"
    private val soundTrackingEvent = "O2CrystalVideoSoundTap"
    private val playDurationTrackingEvent = "O2CrystalVideoPlayDuration"
    private val fullscreenTrackingEvent = "O2CrystalVideoFullscreenTap"
    private val impressionTrackingEvent = "O2CrystalVideoImpression"

    /**
     * Passed to TimelineUtils.bindIconView as the size of the header icon's touch area.
     */
    private val minTouchSize: Int

    // Stores the current playback position and reports it to the carousel.
    private val progressUpdateRunnable: Runnable

    // The progress report that VideoSnippetPlayRunnable repeats while the video plays.
    val lifecycleCallback: Runnable
        get() = progressUpdateRunnable

    init {
        // attachToRoot is true, so the layout's children become children of this ConstraintLayout,
        // and each findViewById below finds them directly.
        LayoutInflater.from(context).inflate(R.layout.layout_crystal_video_snippet_type_1, this, true)
        videoView = findViewById(R.id.player_container)
        videoContainer = findViewById(R.id.video_container)
        videoProgressBar = findViewById(R.id.video_progress_bar)
        bufferingIcon = findViewById(R.id.buffering_icon)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        animationView = findViewById(R.id.animation_view)
        imageView = findViewById(R.id.image)
        videoTitleView = findViewById(R.id.video_title)
        leftContainer = findViewById(R.id.left_container)
        videoSubtitleView = findViewById(R.id.video_subtitle)
        playPauseIcon = findViewById(R.id.play_pause_icon)
        leftIcon = findViewById(R.id.left_icon)
        rightIcon = findViewById(R.id.right_icon)
        actionButton = findViewById(R.id.button)
        findViewById<LinearLayout>(R.id.video_title_subtitle_container)
        gradientView = findViewById(R.id.gradient_view)
        customThumbnailView = findViewById(R.id.custom_thumbnail)
        topIcon = findViewById(R.id.top_icon)

        videoView.setPaddingDimens(
            start = R.dimen.sushi_spacing_femto,
            end = R.dimen.sushi_spacing_femto
        )

        setCornerRadius(this.cornerRadius, 0, videoContainer)

        setCornerRadius(this.cornerRadius, 0, videoView)
        setCornerRadius(this.cornerRadius, 0, videoView.playerView)

        setRoundedCorners(this.cornerRadius, 0, gradientView)

        // snippetData is still null while the constructor runs, so this always starts as false;
        // setData later sets the real value.
        hasTopIcon = snippetData?.videoData?.topIconData != null
        // A tap anywhere on the card opens full screen, but a tap on the video surface toggles
        // play/pause instead, because the surface consumes its own click.
        setOnClickListener { onFullScreenClicked() }
        videoView.playerView.videoSurfaceView?.setOnClickListener { onPlayPauseClicked() }
        playPauseIcon.setOnClickListener(VideoSnippetActionClickListener(this, VideoSnippetActionClickListener.PLAY_PAUSE_ACTION))
        customThumbnailView.setOnClickListener { onReplayClicked() }
        // leftIcon and topIcon share SOUND_ACTION, so whichever of them is shown toggles sound.
        leftIcon.setOnClickListener(VideoSnippetClickListener(this, SOUND_ACTION))
        topIcon.setOnClickListener(VideoSnippetClickListener(this, SOUND_ACTION))
        rightIcon.setOnClickListener { onFullScreenClicked() }
        actionButton.setOnClickListener { onFullScreenClicked() }

        resources.getDimensionPixelSize(R.dimen.size_48)
        minTouchSize = resources.getDimensionPixelSize(R.dimen.size_48)

        // When there is no view model or playback info, the stored position falls back to 0. The
        // report sends the network URL, the viewed flag and that position.
        progressUpdateRunnable = Runnable {
            snippetData?.currentVideoPosition = videoView.videoVM?.currentPlaybackInfo()?.position ?: 0L
            interaction?.onVideoCarouselPositionUpdate(
                (snippetData?.videoData?.media?.content as? NetworkVideoData)?.url,
                snippetData?.isCurrentlyBeingViewed == true,
                snippetData?.currentVideoPosition ?: 0L
            )
        }

        // Fires 2 s after construction unless pausePlayback or detach clears autoPlayHandler
        // first.
        autoPlayHandler.postDelayed(VideoSnippetSetupRunnable(this), autoPlayDelayMs)

        snippetData?.totalVideoDuration = this.videoView.videoVM?.currentPosition ?: 0L
    }

    /**
     * Without a top icon, this marks the video paused, tracks the tap, and triggers the right
     * icon's click action. If there is no such action, it builds an "open_video_viewer" action
     * whose fullscreen config is set to autoplay with all controls and to resume at the stored
     * position. With a top icon, it only forwards the right icon's action, which may be null, and
     * does no tracking or pausing.
     */
    private fun onFullScreenClicked() {
        if (!hasTopIcon) {
            snippetData?.isPaused = true
            interaction?.trackCrystalVideoSnippetType1(
                event = fullscreenTrackingEvent,
                data = listOf(getVideoId())
            )
            interaction?.let { listener ->
                val clickAction = snippetData?.videoData?.rightIconData?.clickAction ?: run {
                    val videoData = snippetData?.videoData?.media?.content as? NetworkVideoData
                    videoData?.fullscreenConfig?.let { config ->
                        config.autoplay = 1
                        config.showControls = 1
                        config.showMuteButton = 1
                        config.showSeekbar = 1
                        config.showPlayPause = 1
                        // The stored Long milliseconds become Int, so a position of 12_500 ms
                        // resumes the viewer at 12500. When there is no fullscreenConfig, the
                        // action is still built without these settings.
                        config.playbackPosition = snippetData?.currentVideoPosition?.toInt()
                    }
                    ActionItemData("open_video_viewer", NetworkVideoActionData(videoData))
                }
                listener.onClickActionTriggered(clickAction)
            }
        } else {
            interaction?.onClickActionTriggered(snippetData?.videoData?.rightIconData?.clickAction)
        }
    }

    /**
     * Replay only happens while the player is idle, because bindVideo returns at once if the
     * player is playing. Clearing hasPlaybackEnded moves bindVideo off its thumbnail branch, so it
     * starts playback again.
     */
    private fun onReplayClicked() {
        if (!videoView.isPlaying()) {
            interaction?.trackCrystalVideoSnippetType1(
                event = playPauseTrackingEvent,
                data = listOf(getVideoId(), "play")
            )
            snippetData?.hasPlaybackEnded = false
            bindVideo()
        }
    }

    /**
     * Acts only when detailConfig.hasAudio is 1. The new state is the inverse of the stored one:
     * false becomes unmute. A null isSoundEnabled is not equal to false, so it leads to "mute".
     */
    private fun onSoundIconClicked() {
        val videoData = snippetData?.videoData?.media?.content as? NetworkVideoData
        if (videoData?.detailConfig?.hasAudio == 1) {
            val enableSound = snippetData?.videoData?.isSoundEnabled == false
            interaction?.trackCrystalVideoSnippetType1(
                event = soundTrackingEvent,
                data = listOf(getVideoId(), if (enableSound) "unmute" else "mute")
            )
            setSoundState(enableSound)
            interaction?.onMuteButtonClicked(enableSound)
        }
    }

    /**
     * A tap on the video: pauses it while it plays, else plays it, tracking which.
     */
    fun runVideoItemClick() = onPlayPauseClicked()

    /**
     * Recording isPaused here is what lets addLifecycleObserver and onAttachToWindow respect the
     * user's last choice instead of resuming on their own.
     */
    private fun onPlayPauseClicked() {
        if (videoView.isPlaying()) {
            interaction?.trackCrystalVideoSnippetType1(
                event = playPauseTrackingEvent,
                data = listOf(getVideoId(), "pause")
            )
            snippetData?.isPaused = true
            pausePlayback()
        } else {
            interaction?.trackCrystalVideoSnippetType1(
                event = playPauseTrackingEvent,
                data = listOf(getVideoId(), "play")
            )
            snippetData?.isPaused = false
            startPlayback()
        }
    }

    /**
     * Both branches are guarded by the visibility and isPlaying checks, so repeated payloads with
     * the same value change nothing.
     */
    override fun onCompletelyVisible(payload: CompletelyVisiblePayload) {
        if (payload.visible) {
            startPlayback()
        } else {
            pausePlayback()
        }
    }

    /**
     * Resuming happens only when both flags are explicitly false, so a null snippetData or an
     * ended or paused video just shows the paused icon. A state that is STARTED but not RESUMED
     * pauses. Lower states are ignored.
     */
    override fun addLifecycleObserver(lifeCycleState: Lifecycle.State) {
        if (lifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (snippetData?.hasPlaybackEnded == false && snippetData?.isPaused == false)
                startPlayback()
            else
                updatePlayPauseIcon(false)
        } else if (lifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            pausePlayback()
        }
    }

    /**
     * The glyph used for true is the same one setData binds at first; the icon size comes from
     * sushi_textsize_700.
     */
    fun updatePlayPauseIcon(isPlaying: Boolean) {
        val iconData = IconTextData.create(
            iconData = IconData(if (isPlaying) "EA17" else "E89C"),
            colorRes = R.color.sushi_white,
            sizePx = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_700)
        )
        StaticViewBinder.bindIconText(playPauseIcon, iconData)
    }

    /**
     * Works as a toggle keyed on the title's visibility. Controls fade in only when shouldAnimate
     * is true and the title is not visible; otherwise, if the title is visible, they fade out.
     * Either leftIcon or topIcon fades, chosen by hasTopIcon. A toLeft of true also schedules a
     * hide 2 s later.
     */
    fun animateControls(toLeft: Boolean?, shouldAnimate: Boolean) {
        val playPause = playPauseIcon
        val soundIcon = rightIcon
        val topIcon = topIcon
        val leftIcon = leftIcon
        val gradient = gradientView
        val subtitle = videoSubtitleView
        val title = videoTitleView

        if (shouldAnimate && title.visibility != View.VISIBLE) {
            fadeIn(title).start()
            fadeIn(subtitle).start()
            fadeIn(gradient).start()
            if (!hasTopIcon) fadeIn(leftIcon).start()
            else fadeIn(topIcon).start()
            fadeIn(soundIcon).start()
            // The play/pause icon stays hidden while the buffering spinner is visible.
            if (bufferingIcon.visibility != View.VISIBLE) fadeIn(playPause).start()
        } else if (title.visibility == View.VISIBLE) {
            fadeOut(title).start()
            fadeOut(subtitle).start()
            fadeOut(gradient).start()
            if (!hasTopIcon) fadeOut(leftIcon).start()
            else fadeOut(topIcon).start()
            fadeOut(soundIcon).start()
            fadeOut(playPause).start()
        }

        if (toLeft == true) {
            // Drops any earlier pending hide, so only the most recent 2 s timer fades the
            // controls.
            controlsHideHandler.removeCallbacksAndMessages(null)
            controlsHideHandler.postDelayed(
                {
                    // This calls with shouldAnimate = false. That fades the controls out when the
                    // title is visible, and leaves them hidden when they are already faded out.
                    animateControls(false, shouldAnimate = false)
                },
                2000,
            ) // 2 seconds
        }
    }

    /**
     * Acts only when the video view is visible and playing. Clearing autoPlayHandler cancels both
     * the pending setup runnable and the repeating play runnable, and the progress-bar flag is
     * cleared before the player pauses.
     */
    fun pausePlayback() {
        if (videoView.visibility == VISIBLE && videoView.isPlaying()) {
            autoPlayHandler.removeCallbacksAndMessages(null)
            snippetData?.isVideoProgressBarAnimating=false
            updatePlayPauseIcon(false)
            videoView.videoVM?.pause()
        }
    }

    /**
     * Acts only when the video view is visible and idle. It marks the video unpaused, schedules
     * VideoSnippetPlayRunnable 2 s out, shows the controls with a 2 s auto-hide, and plays.
     */
    fun startPlayback() {
        if (videoView.visibility == VISIBLE && !videoView.isPlaying()) {
            snippetData?.isPaused = false
            autoPlayHandler.postDelayed(VideoSnippetPlayRunnable(this), autoPlayDelayMs)
            snippetData?.isVideoProgressBarAnimating = true
            updatePlayPauseIcon(true)
            animateControls(true, true)
            videoView.videoVM?.play()
        }
    }

    fun bindVideo() {
        // A running player is never rebuilt, so re-attaching or rebinding a playing snippet keeps
        // its current session.
        if (videoView.isPlaying()) return
        val videoData = snippetData?.videoData?.media?.content as? NetworkVideoData
        if (videoData != null) {
            val ratio = videoData.aspectRatio
            // Turns off inline controls by writing to the data's detailConfig, and hides the
            // view's own play, seek and mute widgets.
            videoData.detailConfig?.showControls = 0
            videoView.visibility = VISIBLE
            videoView.pausePlayRewindForward.visibility = GONE
            videoView.leftBottomControlsContainer.visibility = GONE
            videoView.muteButton.visibility = GONE
            // The view binds MediaSnippetType1VideoData, so the network data is copied into it and
            // the aspect ratio is set again afterwards.
            val item = MediaSnippetType1VideoData()
            VideoDataCopier.copyFromNetwork(item, videoData)
            item.aspectRatio = ratio
            val aspectRatioDimen = videoData.widthRatio
            // widthRatio is nullable, and null is not 1F, so a missing ratio also gets the size_22
            // margins; only exactly 1 gets the femto margins.
            if (aspectRatioDimen != 1F) {
                videoContainer.setMargins(R.dimen.size_22)
            } else {
                videoContainer.setMargins(R.dimen.sushi_spacing_femto)
            }
            // Example: screen width 1080, widthRatio 0.8 and page-side spacing 16 px give 864 − 64
            // = 800 px. An aspect ratio of 1.6 then gives a height of (800 / 1.6).toInt() = 500
            // px.
            val width = ((getScreenWidth() * (videoData.widthRatio ?: 1F)) - (videoView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)*4)).toInt()

            // Sets the player view's width and height.
            videoView.playerView.layoutParams.width = width
            videoView.playerView.layoutParams.height = (width / ratio).toInt()

            // The player, video view, container and thumbnail get identical sizes, so they stack
            // on top of each other exactly.
            videoView.layoutParams.width = width
            videoView.layoutParams.height = (width / ratio).toInt()

            videoContainer.layoutParams.width = width
            videoContainer.layoutParams.height = (width / ratio).toInt()

            customThumbnailView.layoutParams.width = width
            customThumbnailView.layoutParams.height = (width / ratio).toInt()
            customThumbnailView.setImageData(videoData.thumbnail?.url?.let { ImageData2(it) }, null)
            // A new observer and helper are made on every bind, with this view as the callback;
            // bindVideo only reaches this point while the player is not playing.
            val observer = CrystalVideoPlaybackObserver(this)
            val helper = CrystalVideoPlaybackHelper(
                binding = videoView,
                item = item,
                callback = this,
                observerInterface = observer
            )
            helper.setItem(item)
            helper.createPlayerHelper(videoView.playerView)
            // Zoom resize mode
            videoView.playerView.setResizeMode(4)
            videoView.setupVideoVMInteraction(
                helper,
            )
            videoView.setData(item)
            // Reapplies the stored sound choice; null is treated as muted.
            setSoundState(snippetData?.videoData?.isSoundEnabled == true)
            // An ended video shows only its thumbnail and does not start. A delayed video starts
            // after bufferingDelayMs. Any other video starts at once.
            if (snippetData?.hasPlaybackEnded == true) {
                val thumbUrl = videoData.thumbnail
                customThumbnailView.setImageData(thumbUrl?.url?.let { ImageData2(it) }, null)
            } else if (snippetData?.videoData?.shouldPlayWithDelay == true) {
                bufferingHandler.postDelayed({
                    startPlayback()
                }, bufferingDelayMs)
            } else {
                startPlayback()
            }
        } else {
            // Without network video data, the player is hidden, its view model is released, and
            // the progress bar is hidden.
            videoView.visibility = GONE
            pausePlayback()
            videoView.videoVM?.release()
            videoProgressBar.visibility = GONE
        }
    }

    /**
     * Skips the report on null input, a negative position or a duration of zero or less. Example:
     * a position of 45_300 over 60_000 sends the ratio "0.755" (English locale, three decimals)
     * and "45" whole seconds.
     */
    fun trackPlayDuration(position: Long?,duration:Long?){

        if (position == null || duration == null) return

        if (position >= 0 && duration > 0) {
            val ratio = try {
                position.toDouble() / duration.toDouble()
            } catch (e: Exception) {
                SharedAppState.uiInitProvider?.logThrowable(e)
                0
            }
            interaction?.trackCrystalVideoSnippetType1(
                event = playDurationTrackingEvent,
                data = listOf(
                    getVideoId(),
                    String.format(Locale.ENGLISH, "%.3f", ratio),
                    (position/1000).toString()
                )
            )
        }
    }

    fun setSnippetInteraction(snippetInteraction: Interaction?) {
        interaction = snippetInteraction
    }

    /**
     * The preference is stored before anything else, so later binds reuse it. With a detailConfig,
     * the sound icon is shown (the left one unless there is a top icon) and the player is told the
     * new state. A video with hasAudio other than 1 gets a fixed glyph at sixty-percent white no
     * matter what is chosen. Otherwise the glyph follows isSoundEnabled. Without network data or a
     * detailConfig, playback is set inactive and the left icon is hidden.
     */
    fun setSoundState(isSoundEnabled: Boolean) {
        snippetData?.videoData?.isSoundEnabled = isSoundEnabled
        val videoData = snippetData?.videoData?.media?.content as? NetworkVideoData
        var isHandled = false
        val soundIcon = leftIcon
        if (videoData != null) {
            val config = videoData.detailConfig
            if (config != null) {
                if (!hasTopIcon)
                    soundIcon.visibility = VISIBLE

                //Set sound state of the video player.
                videoView.videoVM?.setPlaybackActive(isSoundEnabled)
                if (config.hasAudio != 1) {
                    if (!hasTopIcon) {
                        StaticViewBinder.bindIconText(
                            soundIcon, IconTextData.create(
                                iconData = IconData("EA5F"),
                                colorRes = R.color.color_white_with_alpha_sixty,
                                sizePx = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_600)
                            )
                        )
                    } else
                        topIcon.setIconTextData(
                            IconTextData.create(
                                iconData = IconData("EA5F"),
                                colorRes = R.color.color_white_with_alpha_sixty,
                                sizePx = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_600)
                            )
                        )
                } else if (!hasTopIcon) {
                    val iconData = IconData(if (isSoundEnabled) "EA61" else "EA60")
                    StaticViewBinder.bindIconText(
                        soundIcon, IconTextData.create(
                            iconData = iconData,
                            colorRes = R.color.sushi_white,
                            sizePx = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_600)
                        )
                    )
                } else {
                    val iconData = IconData(if (isSoundEnabled) "EA61" else "EA60")
                    topIcon.setIconTextData(
                        IconTextData.create(
                            iconData = iconData,
                            colorRes = R.color.sushi_white,
                            sizePx = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_600)
                        )
                    )
                }
                isHandled = true
            }
        }
        if (!isHandled) {
            //Hide sound icon.
            videoView.videoVM?.setPlaybackActive(false)
            // Only leftIcon is hidden here; topIcon keeps whatever state it had.
            soundIcon.visibility = GONE

        }
    }

    /**
     * A null input keeps the previous binding. hasTopIcon is settled before setVideoData, because
     * bindVideo calls setSoundState, which reads it to pick the sound icon.
     */
    override fun setData(data: CrystalVideoSnippetDataType1?) {
        if (data == null) return
        snippetData = data
        val imageData = data.imageData
        TimelineUtils.bindIconView(
            context,
            imageData,
            animationView,
            imageView,
            leftContainer,
            minTouchSize
        )
        val videoData = data.videoData
        // With topIconData, sound and fading move to topIcon and leftIcon is hidden. Without it,
        // leftIcon is used and topIcon is hidden.
        videoData?.topIconData?.let {
            topIcon.setIconData(it)
            leftIcon.visibility = GONE
            hasTopIcon = true
        } ?: run {
            leftIcon.visibility = VISIBLE
            topIcon.visibility = GONE
            hasTopIcon = false
        }
        videoData?.rightIconData?.let {
            rightIcon.setIconData(it)
        } ?: run {
            rightIcon.visibility = GONE
        }
        // The header text uses dark and mid grey, while the video overlay text below uses white
        // over the gradient.
        titleView.setTextData(
            TextData3.fromTextModel(
                type = 34,
                model = data.titleData,
                colorResId = R.color.sushi_grey_900,
            )
        )
        subtitleView.setTextData(
            TextData3.fromTextModel(
                type = 11,
                model = data.subtitleData,
                colorResId = R.color.sushi_grey_500
            )
        )
        videoTitleView.setTextData(
            TextData3.fromTextModel(
                type = 33,
                model = videoData?.titleData,
                colorResId = R.color.sushi_white
            )
        )
        videoSubtitleView.setTextData(
            TextData3.fromTextModel(
                type = 12,
                model = videoData?.subtitleData,
                colorResId = R.color.sushi_white
            )
        )
        actionButton.updateVisibility(
            data = data.buttonData,
            iconSpacingId = R.dimen.sushi_spacing_nano // the declared dimen param (R8 renamed it)
        )
        setVideoData(data)
        // Shows the overlay controls when the title is hidden, and schedules their hide 2 s later.
        animateControls(true, shouldAnimate = true)
        //play pause icon.
        val playPauseIconData = IconTextData.create(
            iconData = IconData("EA17"),
            colorRes = R.color.sushi_white,
            sizePx = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_700)
        )
        StaticViewBinder.bindIconText(playPauseIcon, playPauseIconData)
        // A given color is parsed with getColorFromData and falls back to white when the parse
        // gives null. No color at all gives a transparent background. Both are rounded to
        // cornerRadius.
        if (data.snippetBgColor != null) {
            val context = context
            if (context != null) {
                com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground(
                    cornerRadius,
                    getColorFromData(context, data.snippetBgColor) ?: ContextCompat.getColor(
                        context,
                        R.color.sushi_white
                    ),
                    this
                )
            }
        } else {
            val context = context
            if (context != null) {
                com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground(
                    cornerRadius,
                    ContextCompat.getColor(context, R.color.color_transparent),
                    this
                )
            }
        }
        setupLayoutConfiguration(data.layoutConfigData)
    }

    /**
     * Returns null when there is no network video, so the tracking lists may hold a null id.
     */
    private fun getVideoId(): String? {
        val vidData = snippetData?.videoData?.media?.content as? NetworkVideoData
        return vidData?.id
    }

    /**
     * Only a mediaType of exactly "video" is bound. Any other or null type pauses, hides the
     * player and fades the controls out if they are showing. It reads snippetData, which setData
     * has already set to data.
     */
    private fun setVideoData(data: CrystalVideoSnippetDataType1) {
        if ("video" != snippetData?.videoData?.media?.mediaType) {
            pausePlayback()
            videoView.visibility = GONE
            animateControls(false, false)
            return
        }
        bindVideo()
    }

    /**
     * The impression is sent once per data object, using isTracked. An ended video is not rebound.
     * For the item being viewed, a paused video stays paused; otherwise the player seeks to the
     * stored position and the progress bar is set. For other items, playback follows isPaused.
     */
    override fun onAttachToWindow() {
        if (snippetData != null && !snippetData?.isTracked!!) {
            snippetData?.isTracked = true
            interaction?.trackCrystalVideoSnippetType1(
                event = impressionTrackingEvent,
                data = listOf(getVideoId())
            )
        }
        if (snippetData?.hasPlaybackEnded == true) return
        bindVideo()
        if (snippetData?.isCurrentlyBeingViewed == true) {
            if (snippetData?.isPaused == true) {
                pausePlayback()
            } else {
                videoView.videoVM?.playerHelper?.seekTo(snippetData?.currentVideoPosition ?: 0L)
                // Example: a position of 30_000 over a duration of 120_000 gives 0.25 × 100 = 25.
                // A null duration divides by 1.0, and a null snippetData gives 0.
                val percent =
                    if (snippetData != null) (snippetData?.currentVideoPosition?.div(
                        snippetData?.totalVideoDuration?.toDouble() ?: 1.0
                    )?.times(
                        100
                    ))?.toInt() ?: 0 else 0
                videoProgressBar.progress = percent
            }
        } else {
            if (snippetData?.isPaused == true) {
                pausePlayback()
            } else
                startPlayback()
        }
        super.onAttachedToWindow()
    }

    /**
     * Reports play duration unless the video ended, cancels every pending runnable, pauses, then
     * releases and nulls the view model, so the next bindVideo builds a new player. The pause
     * comes before the release because pausePlayback acts through videoVM.
     */
    override fun onDetachFromWindow() {
        snippetData?.apply {
            // Ensure play duration is tracked by here
            if (!hasPlaybackEnded) {
                val position = this.currentVideoPosition
                val duration = this.totalVideoDuration
                if(position != null && duration != null)
                    trackPlayDuration(
                    position,
                    duration
                )
            }
        }
        controlsHideHandler.removeCallbacksAndMessages(null)
        autoPlayHandler.removeCallbacksAndMessages(null)
        pausePlayback()
        videoView.videoVM?.release()
        videoView.videoVM = null
        bufferingHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Maps each lifecycle event: ON_PAUSE only pauses. ON_STOP runs the full detach. ON_DESTROY
     * runs the detach and then releases and nulls the view model again. Other events are ignored.
     */
    override fun removeLifecycleObserver(lifeCycleEvent: Lifecycle.Event) {
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_PAUSE -> pausePlayback()
            Lifecycle.Event.ON_STOP -> onDetachFromWindow()
            Lifecycle.Event.ON_DESTROY -> {
                onDetachFromWindow()
                videoView.videoVM?.release()
                videoView.videoVM = null
            }
            else -> {}
        }
    }

    /**
     * Stores the viewed flag for onAttachToWindow and sends the same URL, flag and position report
     * as progressUpdateRunnable.
     */
    override fun setCurrentlyItemState(isCurrentlyBeingViewed: Boolean) {
        snippetData?.isCurrentlyBeingViewed = isCurrentlyBeingViewed
        // Tell the current scroll position to the carousel
        interaction?.onVideoCarouselPositionUpdate(
            ( snippetData?.videoData?.media?.content as? NetworkVideoData)?.url,
            isCurrentlyBeingViewed,
            snippetData?.currentVideoPosition ?: 0L
        )
    }

    /**
     * Callbacks the host supplies. Only onCrystalVideoSnippetType1Clicked has a default, an empty
     * body. Both callers here pass the stored playback position as the third argument of
     * onVideoCarouselPositionUpdate.
     */
    interface Interaction {
        fun onClickActionTriggered(actionItemData: ActionItemData?)
        fun onMuteButtonClicked(isSoundEnabled: Boolean)
        fun onVideoCarouselPositionUpdate(url: String?, isCurrentlyVisible: Boolean, duration: Long)
        fun onVideoEnded(url: String?): Boolean
        fun trackCrystalVideoSnippetType1(event: String, data: List<String?>?)
        fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?){
        }
    }

    companion object {
        /** Any action type other than VideoSnippetClickListener.HEADER_ACTION: the sound toggle. */
        private const val SOUND_ACTION = 1

        /** The delayed start of playback posted for a video that plays with a delay ([startPlayback]). */
        @JvmStatic
        fun runPostedAction(view: CrystalVideoSnippetType1View) = view.startPlayback()

        /** A tap on the play/pause control of [view] (VideoSnippetActionClickListener). */
        @JvmStatic
        fun onPlayPauseClick(view: CrystalVideoSnippetType1View) = view.onPlayPauseClicked()

        /** A tap on a sound icon of [view] (VideoSnippetClickListener). */
        @JvmStatic
        fun onMuteClick(view: CrystalVideoSnippetType1View) = view.onSoundIconClicked()

        /** A tap on the video itself of [view] (its surface): play/pause (VideoSnippetClickListener2 kind 0). */
        @JvmStatic
        fun onVideoClick(view: CrystalVideoSnippetType1View) = view.onPlayPauseClicked()

        /** A tap that opens [view]'s video full screen (VideoSnippetClickListener2's other kinds). */
        @JvmStatic
        fun onFullscreenClick(view: CrystalVideoSnippetType1View) = view.onFullScreenClicked()

        /**
         * Both fades take 200 ms and return the animator unstarted; every caller here calls start
         * on it.
         */
        private fun fadeIn(view: View): ObjectAnimator = AnimatorUtil.fadeIn(view, 200L)

        private fun fadeOut(view: View): ObjectAnimator = AnimatorUtil.fadeOut(view, 200L, true)
    }
}
