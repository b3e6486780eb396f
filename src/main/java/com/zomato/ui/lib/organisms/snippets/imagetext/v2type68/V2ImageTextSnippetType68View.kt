/*
 * Shows a rounded card with an image or a network video, a title with optional icons, two tags, a
 * rating row, a gradient overlay and a mute toggle, and forwards clicks to the optional listener.
 * setData binds config, image, interaction, title, gradient and rating, then media, so a video
 * setup can hide the image that setImage just showed. The video path builds a
 * V2ImageTextVideoViewModel around the shared ZPlayerViewContainer and reacts to player states by
 * swapping the image, the player and the mute overlay. A host list drives playback from outside
 * through the attach, detach, playback-started and playback-stopped callbacks, and it reads or
 * restores position through getPlaybackInfo and updatePlaybackInfo.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.FloatSetter
import com.zomato.ui.atomiclib.data.text.TextSizeBuilder
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.bindIconText as bindIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.SoundStateHandler
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.snippets.ZImageTagView

class V2ImageTextSnippetType68View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    var playerViewContainer: ZPlayerViewContainer,
    val listener: V2Type68Listener? = null,
) : ConstraintLayout(ctx, set, i),
    DataBindable<V2ImageTextSnippetType68Data>,
    AttachAwareViewRenderer,
    VideoPlaybackListener,
    SoundStateHandler,
    VideoPlaybackController,
    FloatSetter {

    /**
     * Used for the image when the media content is not an ImageData2 or has no aspect ratio of its
     * own.
     */
    private val defaultAspectRatio = 1.671f
    private var videoContainer: FrameLayout? = null
    private var playerView: PlayerView? = null
    private val topTagPaddingVertical: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val bottomTagPaddingVertical: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    private val topTagPaddingHorizontal: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val bottomTagPaddingHorizontal: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    /**
     * Corner radius in dp when the data gives none; setConfigs converts it to pixels.
     */
    private val defaultValue = 16
    var data: V2ImageTextSnippetType68Data? = null
        private set
    /**
     * Set on STATE_ENDED and cleared on STATE_READY; while true, getPlaybackInfo reports null
     * instead of a position.
     */
    private var playbackEnded = false
    private var videoViewModel: V2ImageTextVideoViewModel? = null
    /**
     * Counts player errors for the current media; setMedia resets it to zero so each bind gets a
     * fresh retry budget.
     */
    private var errorCount = 0
    /**
     * Called when playback ends; the host supplies it through setResetPlaybackInfoListener, and
     * resetPlayer swaps it back to a no-op.
     */
    private var resetPlaybackInfoAction: () -> Unit = {}
    /**
     * Only cleared on detach, so any callbacks posted to it are dropped when the view leaves the
     * window.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fallback video width: the screen width minus four mini spacings, two micro spacings and two
     * size_28 dimensions, used when the data has no rank.
     */
    private val videoWidth = ViewUtils2.getScreenWidth(context) - ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context) * 4 -
            ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_micro, context) * 2 -
            ViewUtils2.getDimenPixelSize(R.dimen.size_28, context) * 2

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this inflate must
     * stay above the findViewById fields; otherwise those non-null lookups would get null and
     * throw at construction.
     */
    init {
        // The views below are looked up in this layout.
        View.inflate(ctx, R.layout.layout_image_text_v2_type68, this)
    }

    private val imageOverlay: View = findViewById(R.id.imageOverlay)
    private val imageView: ZRoundedImageView = findViewById(R.id.imageView)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val topLeftTag: ZImageTagView = findViewById(R.id.top_left_tag)
    private val bottomTag: ZImageTagView = findViewById(R.id.bottom_tag)
    private val titleOverlay: View = findViewById(R.id.title_overlay)
    private val ratingSnippetItem: RatingSnippetItem = findViewById(R.id.rating_snippet)
    private val topOverlayView: View = findViewById(R.id.top_overlay_view)
    /**
     * The mute toggle; its text holds either the sound-on or the sound-off icon glyph, and that
     * text is read back to tell the current state.
     */
    private val topLeftImage: ZIconFontTextView =
        findViewById<ZIconFontTextView>(R.id.top_left_image).apply {
            setTextColor(ThemeUtils.getColor(context, R.color.sushi_white))

            val textSizeBuilder = TextSizeBuilder()
            textSizeBuilder.size = 800

            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ZTextView.styleHelper.dimensionOffsetFor(textSizeBuilder.resolveWeight(), resources).toFloat()
            )
        }
    /**
     * Reads the bound data when clicked rather than at construction, and does nothing while no
     * bottomRightIcon is set.
     */
    private val bottomRightIcon: ZIconFontTextView = findViewById<ZIconFontTextView>(R.id.bottom_right_icon).apply {
        setOnClickListener {
            val icon = this@V2ImageTextSnippetType68View.data?.bottomRightIcon ?: return@setOnClickListener
            listener?.onV2Type68BottomRightIconClicked(icon)
        }
    }
    /**
     * Inflated at most once, on the first video bind; after inflation the stub has no parent,
     * which is what setMedia checks.
     */
    private val videoContainerStub: ViewStub = findViewById(R.id.video_container_stub)
    private val bufferingIcon: ProgressBar = findViewById(R.id.buffering_icon)

    /**
     * Callbacks to the hosting screen for card clicks, mute toggles, sound-state changes and the
     * bottom-right icon.
     */
    interface V2Type68Listener {
        fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?)

        fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, muted: Boolean)

        fun onV2Type68VideoStateChange(soundEnabled: Boolean)

        fun onV2Type68BottomRightIconClicked(iconData: IconData?)
    }

    /**
     * Null data is stored and returns early without touching the views, so they keep showing the
     * previous binding.
     */
    override fun setData(data: V2ImageTextSnippetType68Data?) {
        this.data = data
        if (data == null) return

        setConfigs(data)
        setImage(data)
        setInteraction(data)
        setTitleAndTags(data)
        setupGradientView(data)
        setRatingContainer(data)
        setMedia(data)
        // The click decides from the icon currently shown: if it shows sound on, sound is turned
        // off and the listener gets muted = true, and the reverse when it shows sound off.
        topLeftImage.setOnClickListener {
            this.data?.let { currentData ->
                val muted = topLeftImage.text.toString() == AtomicLibUtils.getString(R.string.icon_font_sound_on)
                setSoundState(!muted)
                listener?.onMuteButtonClicked(currentData, muted)
            }
        }
        bottomRightIcon.bindIconData(data.bottomRightIcon)
    }

    private fun setConfigs(data: V2ImageTextSnippetType68Data) {
        val cornerRadius = ViewUtils2.dpToPx(data.cornerRadius ?: defaultValue)
        ViewUtils2.applyCornerRadius(cornerRadius, 0, this)
    }

    /**
     * The overlay is shown when shouldShowImageOverlay is true or null, and hidden only when it is
     * false.
     */
    private fun setImage(data: V2ImageTextSnippetType68Data) {
        val content = data.mediaContent?.content
        val imageData = content as? ImageData2
        val showOverlay = data.shouldShowImageOverlay
        val aspectRatio = imageData?.aspectRatio ?: defaultAspectRatio
        imageView.setAspectRatio(aspectRatio)
        ViewUtils2.setImageData(imageView, imageData, null)
        imageOverlay.visibility = showOverlay?.let { show -> if (show) View.VISIBLE else View.GONE } ?: View.VISIBLE
    }

    private fun setInteraction(data: V2ImageTextSnippetType68Data) {
        // Captures this bind's data, so each setData replaces the listener with one holding the
        // newest item.
        setOnClickListener { listener?.v2ImageTextSnippetType68Clicked(data) }
    }

    /**
     * Builds a fresh video view model for NetworkVideoData and returns early. Any other content,
     * or a missing PlayerView, falls through to the image-only path at the end.
     */
    private fun setMedia(data: V2ImageTextSnippetType68Data?) {
        val media = data?.mediaContent
        errorCount = 0
        when (val content = media?.content) {
            is NetworkVideoData -> {
                // The first video bind inflates the stub, adds the shared player container and
                // keeps the PlayerView; later binds reuse them.
                if (videoContainerStub.parent != null) {
                    videoContainerStub.inflate()
                    videoContainer = findViewById(R.id.video_container)
                    videoContainer?.addView(playerViewContainer)
                    playerView = playerViewContainer.findViewById(R.id.playerView)
                    videoContainer?.visibility = GONE
                }
                playerView?.let {
                    val videoAllControlsType1Data = VideoAllControlsType1Data(content)
                    // The previous model is released before it is replaced, so only one model
                    // stays tied to this PlayerView.
                    videoViewModel?.release()
                    videoViewModel = object : V2ImageTextVideoViewModel(it,
                        videoAllControlsType1Data,
                        PlaybackInfo()
                    ) {
                        // Returns true for the first three errors of this media, rebuilding the
                        // player only when it is still visible; the fourth and later errors return
                        // false.
                        override fun onExoPlaybackError(error: ExoPlaybackException): Boolean {
                            // Give up after three retries.
                            if (++errorCount > 3) return false

                            toroPlayer?.let { player ->
                                if (!Common.isPlayableVisible(player)) return true
                                rebuildPlayerHelper(player)
                            }
                            return true
                        }

                        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
                            super.onPlayerStateChanged(playWhenReady, state)
                            when (state) {
                                // Once a frame is ready the static image and thumbnail hide, and
                                // the player, mute icon and top overlay show, whatever the sound
                                // type.
                                Player.STATE_READY -> {
                                    playbackEnded = false
                                    imageView.visibility = View.GONE
                                    videoContainer?.visibility = View.VISIBLE
                                    videoContainer?.findViewById<AppCompatImageView>(R.id.thumbnailView)?.visibility =
                                        View.GONE
                                    topLeftImage.visibility = View.VISIBLE
                                    topOverlayView.visibility = View.VISIBLE
                                    bufferingIcon.visibility = View.GONE
                                }
                                // The image comes back. With detailConfig.displayType 1 the player
                                // and thumbnail stay visible above it; otherwise the whole video
                                // container is hidden.
                                Player.STATE_ENDED -> {
                                    bufferingIcon.visibility = View.GONE
                                    resetPlaybackInfoAction.invoke()
                                    imageView.visibility = View.VISIBLE

                                    val video = this@V2ImageTextSnippetType68View.data?.mediaContent?.content as? NetworkVideoData
                                    if (video?.detailConfig?.displayType == 1) {
                                        videoContainer?.visibility = View.VISIBLE
                                        videoContainer?.findViewById<PlayerView>(R.id.playerView)?.visibility =
                                            View.VISIBLE
                                        videoContainer?.findViewById<AppCompatImageView>(R.id.thumbnailView)?.visibility =
                                            View.VISIBLE
                                    } else {
                                        videoContainer?.visibility = View.GONE
                                    }

                                    topLeftImage.visibility = View.GONE
                                    topOverlayView.visibility = View.GONE
                                    playbackEnded = true
                                }
                                // The loader is shown only when the video asks for it with
                                // showLoader true.
                                Player.STATE_BUFFERING -> {
                                    if (content.showLoader == true) bufferingIcon.visibility = View.VISIBLE
                                }
                                else -> Unit
                            }
                        }
                    }
                    // Links the model and the shared player container both ways so controls in the
                    // container can reach this model.
                    videoViewModel?.uiController = playerViewContainer.videoViewVMInteraction
                    playerViewContainer.viewModelInteraction = videoViewModel
                    val aspectRatio = content.aspectRatio
                    // The width comes from rank when it is set, otherwise from videoWidth; the
                    // height keeps the video's aspect ratio, for example a width of 900 px with a
                    // ratio of 1.5 gives a height of 600 px.
                    val width = this.data?.rank ?: videoWidth
                    val height = (width / aspectRatio).toInt()
                    videoContainer?.visibility = View.VISIBLE
                    it.visibility = View.VISIBLE
                    playerViewContainer.setData(videoAllControlsType1Data)
                    videoContainer?.layoutParams?.also { params ->
                        params.width = width
                        params.height = height
                    }
                    it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    imageView.visibility = GONE
                    val id = data?.parentId
                    // Without a parent id the sound state follows the global autoplay preference;
                    // with one it uses the flag saved for that id.
                    if (id.isNullOrBlank()) {
                        setSoundState(VideoPreferences.autoPlayEnabled)
                    } else {
                        setSoundState(VideoPreferences.getFlag(id))
                    }
                    return
                }
            }
        }
        // Image-only path: hides the player, shows the image, turns the sound state off and
        // releases any earlier video model.
        playerView?.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        setSoundState(false)
        videoViewModel?.release()
    }

    private fun setRatingContainer(data: V2ImageTextSnippetType68Data) {
        val itemData = data.ratingSnippetItemData
        // Only the first rating item is shown; a null or empty list hides the row.
        if (itemData.isNullOrEmpty()) {
            ratingSnippetItem.visibility = GONE
        } else {
            ratingSnippetItem.visibility = VISIBLE
            itemData.firstOrNull()?.let { ratingSnippetItem.setRatingSnippetItem(it) } ?: run { ratingSnippetItem.visibility = GONE }
        }
    }

    private fun setTitleAndTags(data: V2ImageTextSnippetType68Data) {
        // titleData is used when present, else bottomLeftLabel; with both null, the title falls
        // back to white text, one line, text type 35 and START gravity.
        with(data.titleData ?: data.bottomLeftLabel) {
            // A prefix icon with a font size sets the icon size from its size token; without one
            // the icons use sushi_textsize_200.
            val titleViewTextSize = this?.prefixIcon?.fontSize?.let {
                ZTextView.styleHelper.dimensionOffsetFor(
                    ViewUtils2.getIconSizeToken(this?.prefixIcon),
                    context.resources,
                ).toFloat()
            }
            val textWithIcon = ViewUtils2.formatText(context, this?.text, isClickable, this?.maxLines ?: 1, null)
            val rightIcon = this?.suffixIcon?.trimmedCode
            val leftIcon = this?.prefixIcon?.trimmedCode
            titleView.run {
                text = ViewUtils2.addIconsToText(
                    context,
                    textWithIcon,
                    ViewUtils2.getColor(context, this@with?.prefixIcon?.color) ?: resources.getColor(R.color.sushi_white),
                    leftIcon,
                    rightIcon,
                    textSize,
                    textSizeArray = titleViewTextSize?.let { floatArrayOf(it) } ?: floatArrayOf(resources.getDimension(R.dimen.sushi_textsize_200)),
                )
                setTextViewType(this@with?.textSizeData?.let { ViewUtils2.buildTextSize(it) } ?: 35)
                setTextColor(ViewUtils2.getColor(context, this@with?.color) ?: resources.getColor(R.color.sushi_white))
                this.gravity = this@with?.alignment?.let { ViewUtils2.getGravity(it) } ?: Gravity.START
            }
        }

        // Top tags get nano vertical and mini horizontal padding, and bottom tags get micro and
        // macro padding, set again after each bind.
        topLeftTag.run {
            ZImageTagView.bind(this, data.topLeftTag)
            setPadding(topTagPaddingHorizontal, topTagPaddingVertical, topTagPaddingHorizontal, topTagPaddingVertical)
        }

        bottomTag.run {
            ZImageTagView.bind(this, data.bottomTag)
            setPadding(bottomTagPaddingHorizontal, bottomTagPaddingVertical, bottomTagPaddingHorizontal, bottomTagPaddingVertical)
        }
    }

    /**
     * Shows the title overlay with the data's gradient drawn bottom to top when gradientColorData
     * is set; otherwise the overlay is hidden.
     */
    private fun setupGradientView(data: V2ImageTextSnippetType68Data) {
        if (this.data?.gradientColorData != null) {
            titleOverlay.visibility = View.VISIBLE
            titleOverlay.setGradientBackground(
                data = data.gradientColorData
                    ?: GradientColorData(
                        colors = listOf(
                            ColorData(color = "black", shade = "900"),
                            ColorData(color = "black", shade = "700", alpha = 0.8),
                            ColorData(color = "black", shade = "600", alpha = 0.6),
                            ColorData(color = "black", shade = "400", alpha = 0.2),
                            ColorData(color = "black", shade = "050", alpha = 0.0),
                        ),
                        cornerRadiusArray = listOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f),
                    ),
                orientation = GradientDrawable.Orientation.BOTTOM_TOP,
            )
        } else {
            titleOverlay.visibility = View.GONE
        }
    }

    /**
     * Seeks the current player to the saved position; any throwable is logged as a
     * PlayBackInfoException and not rethrown.
     */
    override fun updatePlaybackInfo(playbackInfo: PlaybackInfo) {
        try {
            videoViewModel?.playerHelper?.seekTo(playbackInfo.position)
        } catch (t: Throwable) {
            AtomicLibUtils.provider?.logThrowable(
                PlayBackInfoException("PlayBackInfoException: V2ImageTextSnippetType68: updatePlaybackInfo", t)
            )
        }
    }

    /**
     * Called when another player starts: this one is paused if it is playing, or if no player
     * helper exists yet.
     */
    override fun onPlaybackStarted() {
        videoViewModel?.playerHelper?.let {
            if (!it.isPlaying()) return
        }
        videoViewModel?.pausePlayer()
    }

    /**
     * When a helper exists, playback resumes only if it is not already playing; with no helper or
     * model, the media is rebuilt from the stored data first and then resumed.
     */
    override fun onPlaybackStopped() {
        videoViewModel?.playerHelper?.run {
            if (!isPlaying()) videoViewModel?.resumePlayer()
        }?: run {
            setMedia(data)
            videoViewModel?.resumePlayer()
        }
    }
    override fun resetPlayer() { resetPlaybackInfoAction = {} }

    /**
     * Null once playback has ended, so a finished video is not restored at its end position.
     */
    override fun getPlaybackInfo(): PlaybackInfo? = if (playbackEnded) null else videoViewModel?.currentPlaybackInfo()
    /**
     * A video whose player helper is gone, as after detach, is rebuilt and started; otherwise the
     * frame-rendered flag is reset and the thumbnail hidden.
     */
    override fun onAttachToWindow() {
        val mediaContent = data?.mediaContent?.content
        if (mediaContent is NetworkVideoData && videoViewModel?.playerHelper == null) {
            setMedia(data)
            onPlaybackStopped()
        } else {
            videoViewModel?.resetFrameRendered()
            videoContainer?.findViewById<AppCompatImageView>(R.id.thumbnailView)?.visibility = View.GONE
        }
    }

    /**
     * Pending handler callbacks are dropped and the model released; the thumbnail is shown so the
     * card is not left blank while detached.
     */
    override fun onDetachFromWindow() {
        handler.removeCallbacksAndMessages(null)
        videoViewModel?.release()
        videoContainer?.findViewById<AppCompatImageView>(R.id.thumbnailView)?.visibility = View.VISIBLE
    }

    override fun setResetPlaybackInfoListener(resetPlaybackInfo: () -> Unit) {
        resetPlaybackInfoAction = resetPlaybackInfo
    }

    /**
     * Only videos with detailConfig.type 1 show the mute toggle and overlay, tell the listener,
     * set playback activity to match the sound state and swap the icon glyph. For anything else
     * both views are hidden.
     */
    override fun setSoundState(soundEnabled: Boolean) {
        var isSoundAllowed = false
        val video = data?.mediaContent?.content as? NetworkVideoData
        if (video != null && video.detailConfig?.type == 1) {
            listener?.onV2Type68VideoStateChange(soundEnabled)
            topLeftImage.visibility = View.VISIBLE
            topOverlayView.visibility = View.VISIBLE
            videoViewModel?.setPlaybackActive(soundEnabled)
            if (soundEnabled) {
                topLeftImage.text = AtomicLibUtils.getString(R.string.icon_font_sound_on)
            } else {
                topLeftImage.text = AtomicLibUtils.getString(R.string.icon_font_sound_no)
            }
            isSoundAllowed = true
        }
        if (!isSoundAllowed) {
            topLeftImage.visibility = View.GONE
            topOverlayView.visibility = View.GONE
        }
    }

    /**
     * On API 31 and up, a positive value blurs the whole view with that radius on both axes, for
     * example 8f gives an 8 px blur, and zero or less removes the blur; older versions ignore the
     * call.
     */
    override fun setFloatValue(v : Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setRenderEffect(if (v > 0) {
                RenderEffect.createBlurEffect(v, v, Shader.TileMode.CLAMP)
            } else {
                null
            })
        }
    }

    companion object {
        const val defaultInitialValue = 0
    }
}
