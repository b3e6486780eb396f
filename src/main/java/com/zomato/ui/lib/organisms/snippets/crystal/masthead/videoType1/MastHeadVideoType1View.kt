/*
 * Shows a masthead snippet with a background video, text, images, gradients and a sound icon, on
 * top of MastHeadBaseView. setData stores the snippet, binds all static content and sizes the
 * video view, but builds no player. A player is built later by setVideoItem, when window attach or
 * an ON_RESUME event finds that explicitPlay returned false. Window detach, ON_STOP and ON_DESTROY
 * report watched time to Interaction, release the player and clear videoView.videoVM. The shared
 * state is the data field, whose videoData.isSoundEnabled flag setSoundState rewrites, and the
 * video view's view model, which setVideoItem creates and onDetachFromWindow nulls.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseView
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerProvider
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager

/**
 * The caller's interaction is kept as the typed Interaction for sound and duration callbacks. It
 * is also given to the base view as a BaseViewInteraction, so a null interaction leaves the base
 * view with none.
 */
class MastHeadVideoType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : MastHeadBaseView<MastHeadVideoSnippetDataType1>(
    context,
    attrs,
    defStyleAttr,
    interaction as? MastHeadBaseView.BaseViewInteraction
), HelperViewRenderer, LifecycleAware {

    /**
     * Set by setData and read by every playback and sound method; setSoundState writes the user's
     * sound choice back into it.
     */
    private var data: MastHeadVideoSnippetDataType1? = null

    /**
     * These are looked up once at construction. Both are non-null Kotlin types, so the inflated
     * layout must contain these ids.
     */
    private val videoView: MediaSnippetType1VideoView = findViewById(R.id.player_container)

    private val soundIcon: StaticIconView = findViewById(R.id.sound_icon)

    /**
     * Icon codes for the sound icon: the on or off code when sound can be toggled, and the
     * disabled code otherwise.
     */
    private val soundOnIcon = "EA61"
    private val soundOffIcon = "EA60"
    private val soundDisabledIcon = "EA5F"

    init {
        setupClickListeners()

        // A colour that cannot be resolved falls back to 0, for both the fill and the border
        // stroke.
        val soundIconBackgroundColor = ViewUtils.getColor(context, ColorData("black", "500", transparency = 0.4)) ?: 0

        ViewUtils.setBackgroundWithStroke(
            soundIcon,
            soundIconBackgroundColor,
            ViewUtils.getColor(context, ColorData(transparency = 0.9, bucket = BucketData(ColorToken.COLOR_BORDER_INTENSE))) ?: 0,
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        soundIcon.setOnClickListener { onSoundIconClicked() }
    }

    /**
     * Intentionally empty; all lifecycle handling happens in removeLifecycleObserver.
     */
    override fun addLifecycleObserver(lifeCycleState: Lifecycle.State) {

    }

    /**
     * Despite its name, this method reacts to every lifecycle event it receives. ON_RESUME resumes
     * or builds the player, ON_PAUSE pauses it, and ON_STOP runs the detach path. ON_DESTROY also
     * runs the detach path, then releases every player held by ZExoPlayerManager and
     * ExoPlayerProvider for the application context.
     */
    override fun removeLifecycleObserver(lifeCycleEvent: Lifecycle.Event) {
        SharedAppState.uiInitProvider?.logEvents("onLifecycleEventChanged", lifeCycleEvent.name, getMediaUrl() ?: "", hashCode().toString())
        when(lifeCycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                // If explicitPlay returns true, a player already exists, so only the stored sound
                // state is reapplied. Otherwise setVideoItem builds a player, or hides the view
                // when the data has no network video.
                if(!explicitPlay()) {
                    setVideoItem()
                } else {
                    val isSoundEnabled = data?.videoData?.isSoundEnabled == true
                    setSoundState(isSoundEnabled)
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                explicitPause()
            }

            Lifecycle.Event.ON_STOP -> {
                onDetachFromWindow()
            }

            Lifecycle.Event.ON_DESTROY -> {
                onDetachFromWindow()
                ZExoPlayerManager.getInstance(context.applicationContext).releaseAll()
                ExoPlayerProvider.getInstance(context.applicationContext).releaseAll()
            }

            else -> {}
        }
    }

    /**
     * The click is ignored unless soundToggleType is 1 and data is present. The new state is
     * applied first, so the interaction receives data whose flag already holds that state.
     */
    private fun onSoundIconClicked() {
        val configData = (data?.videoData?.media?.content as? NetworkVideoData)?.detailConfig
        // Sound can only be toggled when the config allows it
        if(configData?.soundToggleType == 1) {
            val videoData = data?.videoData ?: return
            val isSoundEnabled = !videoData.isSoundEnabled
            setSoundState(isSoundEnabled)
            interaction?.handleSoundStateChanged(isSoundEnabled, data)
        }
    }

    /**
     * The flag is written even when there is no detail config. With a config, the icon is shown,
     * laid out from soundIconLayoutConfig, and playback is marked active to match enable. Without
     * a config, playback is marked inactive and the icon is hidden. These player calls are skipped
     * while videoVM is null.
     */
    private fun setSoundState(enable: Boolean) {
        SharedAppState.uiInitProvider?.logEvents("masthead_set_sound_state", enable.toString())
        data?.videoData?.isSoundEnabled = enable
        val configData = (data?.videoData?.media?.content as? NetworkVideoData)?.detailConfig
        if(configData != null) {
            soundIcon.visibility = View.VISIBLE
            ViewUtils.setLayoutConfig(soundIcon, data = data?.soundIconLayoutConfig)
            videoView.videoVM?.setPlaybackActive(enable)
            if(configData.soundToggleType == 1) {
                StaticViewBinder.bindIconText(
                    soundIcon,
                    IconTextData.create(
                        IconData(if(enable) soundOnIcon else soundOffIcon),
                        iconColor = R.color.sushi_white,
                        textSize = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_700)
                    )
                )
            } else {
                StaticViewBinder.bindIconText(
                    soundIcon,
                    IconTextData.create(
                        IconData(soundDisabledIcon),
                        iconColor = R.color.sushi_white,
                        textSize = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_700)
                    )
                )
            }
        } else {
            videoView.videoVM?.setPlaybackActive(false)
            soundIcon.visibility = View.GONE
        }
    }

    private fun setVideoVisibility(data: MastHeadVideoSnippetDataType1) {
        // This reads this.data, not the parameter. setData assigns this.data before calling here,
        // so both refer to the same object.
        val videoEnabled = this.data?.videoData?.media?.mediaType == "video"
        if(!videoEnabled) {
            videoView.visibility = View.GONE
            return
        }

        val aspectRatio = MastHeadBaseView.getVideoAspectRatio()

        videoView.visibility = View.VISIBLE
        videoView.pausePlayRewindForward.visibility = View.GONE
        videoView.leftBottomControlsContainer.visibility = View.GONE
        videoView.muteButton.visibility = View.GONE

        // The player and its container get the same size. For example, a 1080 px screen width and
        // an aspect ratio of 1.5 give a height of 720 px.
        videoView.playerView.layoutParams.apply {
            width = ViewUtils.getScreenWidth()
            height = (ViewUtils.getScreenWidth() / aspectRatio).toInt()
        }

        videoView.layoutParams.apply {
            width = ViewUtils.getScreenWidth()
            height = (ViewUtils.getScreenWidth() / aspectRatio).toInt()
        }

        videoView.setPadding(0, 0, 0, 0)

        videoView.setRadius(0f)

        val thumbnail = videoView.thumbnailView

        ViewUtils.setImage(thumbnail, (data.videoData?.media?.content as? NetworkVideoData)?.thumbnail, null)

    }

    override fun getCurrentData() = data

    override fun getDefaultTopImageAspectRatio(): Float = 4.16f

    override fun getLayoutId(): Int = R.layout.layout_masthead_video_type_1

    /**
     * this.data is assigned before super.setData, so getCurrentData already returns the new
     * snippet during the base call. viewConstant is recomputed even when data is null.
     */
    override fun setData(data: MastHeadVideoSnippetDataType1?) {
        this.data = data
        super.setData(data)
        val height = ViewUtils.getScreenWidth() / MastHeadBaseView.getVideoAspectRatio()
        viewConstant = height
        if(data == null) return
        // set title
        if(data.titleData != null)
            StaticViewBinder.bindText(
                title,
                TextData.TextDataFactory.fromTextModel(
                    type = 24, //textType24
                    textModel = data.titleData
                )
            )
        else {
            // INVISIBLE rather than GONE, so the layout keeps the space for the missing title.
            title.visibility = View.INVISIBLE
        }

        // set subtitle
        if(data.subtitleData != null)
            StaticViewBinder.bindText(
                subtitle1,
                TextData.TextDataFactory.fromTextModel(
                    type = 22, //textType22
                    textModel = data.subtitleData
                )
            )
        else {
            subtitle1.visibility = View.INVISIBLE
        }

        // set top image
        if(data.topImageData != null)
            ViewUtils.setImage(topImage, data.topImageData, null)
        else {
            topImage.visibility = View.INVISIBLE
        }

        // set multi image
        setBottomLeftData()
        setBottomRightData()

        // set bg image
        ViewUtils.setImage(bgImage, data.bgImageData, null)

        // set lottie
        ZLottieAnimationView.applyAnimationData(lottieView, data.bgImageData?.animation)

        // set center image / carousel
        setupCenterImage(data.centerImageCarouselData, data.centerImage)

        // set cta
        updateButtonVisibility()

        // set gradient
        val radius = getCurrentData()?.topGradient?.cornerRadius ?: 0f
        // GradientDrawable takes x and y radii for each of the four corners, so one radius is
        // repeated eight times.
        val radiusArr = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        // When the snippet has no gradient of its own, the companion's default colours are used.
        val topGradientData = getCurrentData()?.topGradient ?: GradientColorData(topGradientColors)
        topGradientView.visibility = View.VISIBLE
        ViewUtils.setGradientBackground(topGradientView, topGradientData, radiusArr, GradientDrawable.Orientation.BOTTOM_TOP)
        val bottomGradientData = getCurrentData()?.bottomGradient ?: GradientColorData(bottomGradientColors)
        bottomGradientView.visibility = View.VISIBLE
        ViewUtils.setGradientBackground(bottomGradientView, bottomGradientData, radiusArr, GradientDrawable.Orientation.BOTTOM_TOP)

        // Runs last, after all images are bound. It only shows and sizes the video view; playback
        // starts on attach or resume.
        setVideoVisibility(data)
    }

    fun getMediaUrl(): String? {
        // Returns null when the content is not a NetworkVideoData; the logging callers then send
        // an empty string.
        return (data?.videoData?.media?.content as? NetworkVideoData)?.url
    }

    /**
     * Acts only when the video view is visible, reports that it is playing, and has a view model
     * with a player helper; otherwise it does nothing.
     */
    fun explicitPause() {
        if(videoView.visibility == View.VISIBLE && videoView.isPlaying()) {
            val videoVM = videoView.videoVM
            if(videoVM?.playerHelper != null) {
                SharedAppState.uiInitProvider?.logEvents("masthead_video_explicitPause", getMediaUrl() ?: "", hashCode().toString())
                videoView.videoVM?.onHostStart()
            }
        }
    }

    /**
     * Returns true only when the view is visible, not playing, and has a player helper. A view
     * that is already playing also returns false, and setVideoItem then returns at once because it
     * checks isPlaying.
     */
    fun explicitPlay(): Boolean {
        if(videoView.visibility == View.VISIBLE && !videoView.isPlaying()) {
            val videoVM = videoView.videoVM
            if(videoVM?.playerHelper != null) {
                SharedAppState.uiInitProvider?.logEvents("masthead_video_explicitPlay", getMediaUrl() ?: "", hashCode().toString())
                videoView.videoVM?.pausePlayback()
                return true
            }
        }
        return false
    }

    fun setVideoItem() {
        SharedAppState.uiInitProvider?.logEvents("setVideoItem", getMediaUrl() ?: "", hashCode().toString())
        // Guards against rebuilding a player that is already running.
        if(videoView.isPlaying()) return
        val networkVideoData = (data?.videoData?.media?.content as? NetworkVideoData)
        if(networkVideoData != null) {
            val aspectRatio = MastHeadBaseView.getVideoAspectRatio()
            // This sets muteEnabled on the snippet's own config object, before it is copied into
            // the player's fresh data.
            networkVideoData.detailConfig?.muteEnabled = 1
            val videoSnippetData = MediaSnippetType1VideoData()
            // Copied into a new MediaSnippetType1VideoData so that aspect ratio and autoplay apply
            // only to the player's data.
            BaseVideoData.VideoDataCopier.copyFromNetwork(videoSnippetData, networkVideoData)
            videoSnippetData.aspectRatio = aspectRatio
            videoSnippetData.detailConfig?.autoplay = 1
            val videoViewModel = MastHeadVideoViewModel(videoView, videoSnippetData, object :
                MediaSnippetType1VideoVM.MediaSnippetType1VideoListener {
                override fun onVideoPaused() {

                }

                // When the video ends, explicitPlay is run again on the same view.
                override fun onVideoEnded() {
                    explicitPlay()
                }

                override fun onRenderedFirstFrame() {

                }

            })

            // The item and the player helper are set on the view model before it is bound to the
            // view. The view's data is set next, and only then are sound and play applied.
            videoViewModel.setItem(videoSnippetData)
            videoViewModel.createPlayerHelper(videoView.playerView)
            videoView.playerView.resizeMode = 4
            videoView.setupVideoVMInteraction(videoViewModel)
            videoView.setData(videoSnippetData)
            val isSoundEnabled = data?.videoData?.isSoundEnabled == true
            setSoundState(isSoundEnabled)

            explicitPlay()

        } else {
            // With no network video, the view is hidden and any existing view model is paused and
            // released.
            videoView.visibility = View.GONE
            explicitPause()
            videoView.videoVM?.release()
        }
    }

    /**
     * Same handling as ON_RESUME in removeLifecycleObserver.
     */
    override fun onAttachToWindow() {
        SharedAppState.uiInitProvider?.logEvents("onAttachToWindow", getMediaUrl() ?: "", hashCode().toString())
        if(!explicitPlay()) {
            setVideoItem()
        } else {
            val isSoundEnabled = data?.videoData?.isSoundEnabled == true
            setSoundState(isSoundEnabled)
        }
    }

    override fun onDetachFromWindow() {
        SharedAppState.uiInitProvider?.logEvents("onDetachFromWindow", getMediaUrl() ?: "", hashCode().toString())
        var watchedTimeMillis = 0L
        // Watched time is the current position minus the start position. For example, 45000 ms −
        // 15000 ms = 30000 ms, which becomes 30 seconds. This must run before release, which would
        // drop the player helper.
        videoView.videoVM?.playerHelper?.let { playerHelper ->
            val duration = playerHelper.getPlaybackPosition()
            val prevWatchedDuration = videoView.videoVM?.playbackStartPosition ?: 0L
            watchedTimeMillis = duration - prevWatchedDuration
        }

        val currentPlaybackPosition = videoView.videoVM?.currentPosition
        // The value is cast to Int before dividing, so the division truncates: 30999 ms reports as
        // 30 seconds.
        interaction?.handleVideoDurationTracking(data, (watchedTimeMillis.toInt())/1000, currentPlaybackPosition)

        explicitPause()
        videoView.videoVM?.release()
        // With videoVM cleared, explicitPlay returns false on the next attach or resume, so
        // setVideoItem builds a new player.
        videoView.videoVM = null
    }

    /**
     * Callbacks for the host: watched seconds and position when playback is torn down, and each
     * user sound toggle.
     */
    interface Interaction: MastHeadBaseView.BaseViewInteraction {
        fun handleVideoDurationTracking(uiTrackingData: UiTrackingData?, watchedTime: Int, currentPlaybackPosition: Long?)

        fun handleSoundStateChanged(currentState: Boolean, data: MastHeadVideoSnippetDataType1?)
    }

    /** The masthead's tag, at its lower left, in the layout's tag view when the layout has one. */
    private fun setBottomLeftData() {
        // The tag is looked up on each call and may be absent from the layout; then nothing is
        // bound.
        findViewById<ZTag?>(R.id.tag)?.setZTagDataWithVisibility(
            TextLayoutData.create(getCurrentData()?.tagData, R.color.sushi_black)
        )
    }

    /** The masthead's right button, styled and shown when the data gives one. */
    private fun setBottomRightData() {
        styleTopRightButton()
    }

    /**
     * Default gradient colours, used by setData when the snippet supplies no top or bottom
     * gradient.
     */
    companion object {
        private val bottomGradientColors = listOf(ColorData("black", "500"),
            ColorData("black", "050", transparency = 1.0))

        private val topGradientColors = listOf(ColorData("black", "050", transparency = 1.0),
            ColorData("black", "050", transparency = 0.8))
    }
}
