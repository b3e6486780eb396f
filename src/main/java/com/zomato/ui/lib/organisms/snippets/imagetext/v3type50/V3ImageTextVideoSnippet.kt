/*
 * Renders a rounded card that shows either a sized video player with a mute toggle or a cover
 * image, plus a title, three subtitles, a tag, a bottom gradient, a button and a background color.
 * onViewInflated has to run before setData: it looks up every child view, inserts
 * playerViewContainer into the video container and assigns the lateinit playerView that setMedia
 * reads. setData binds text, the tag and the gradient, then calls setMedia, which picks the video
 * path when the media content is NetworkVideoData and the image path otherwise. videoVM,
 * playerViewContainer and toroImplementation are shared between these steps, and videoVM is
 * released on detach, when playback starts and whenever the image path is taken.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSizeBuilder
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetClickListener as SnippetButtonClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListenerWrapper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.utils.applyFallbackRatio

/**
 * Binds V3ImageTextSnippetData as a DataBindable and receives attach, detach and playback
 * callbacks. playerViewContainer and toroImplementation have no defaults, so every constructor
 * call must supply them.
 */
class V3ImageTextVideoSnippet
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = DEFAULT_VALUE,
    var videoVM: ZV3ImageTextSnippetType50VM? = null,
    var playerViewContainer: ZPlayerViewContainer,
    var toroImplementation: LifecycleAwarePlayerHelper,
    val interaction: V3ImageTextVideoListener? = null
) : BaseDeferredInflateView(context, attrs, defStyleRes),
    DataBindable<V3ImageTextSnippetData>,
    AttachAwareViewRenderer,
    VideoPlaybackListener,
    ToroWidget {

    companion object {
        /**
         * Used both as the default defStyleRes and as the zero-pixel fallback for missing item
         * spacing in setMedia.
         */
        const val DEFAULT_VALUE = 0
    }

    var videoViewVMInteraction: VideoControlsListener? = null
    override fun getLayoutId(): Int = R.layout.layout_v3_image_text_snippet_type_50
    // Assigned only by setData, even when the value is null. setSoundState reads it, so it must
    // hold the current item before setMedia runs.
    var data: V3ImageTextSnippetData? = null
        private set
    private var videoContainer: ConstraintLayout? = null
    private var title: ZTextView? = null
    private var subtitle1: ZTextView? = null
    private var subtitle2: ZTextView? = null
    private var subtitle3: ZTextView? = null
    private var bgImage: ZRoundedImageView? = null
    private var button: ZButton? = null
    private var root: ConstraintLayout? = null
    private var gradient: FrameLayout? = null
    private var topLeftImage: ZIconFontTextView? = null
    private var topOverlayView: View? = null
    private var tag: ZTag? = null
    // Looked up inside playerViewContainer during onViewInflated. Reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var playerView: PlayerView

    /** The layers the player state swaps (PlayerStateListenerVM): the cover image against the video's mute control, overlay and progress. */
    val imageView: ZRoundedImageView?
        get() = bgImage
    // The mute icon, which setSoundState shows or hides together with topOverlayView.
    val controlsView: View?
        get() = topLeftImage
    val overlayView: View?
        get() = playerViewContainer.overlayView
    val progressView: View?
        get() = playerViewContainer.progressBar
    val snippetData: V3ImageTextSnippetData?
        get() = data
    val viewModel: ZV3ImageTextSnippetType50VM?
        get() = videoVM
    // Moves the player helper to RESUMED on every bind, then shows either the video or the image,
    // never both.
    private fun setMedia(snippetData: V3ImageTextSnippetData) {
        toroImplementation.apply {
            lifecycleState = Lifecycle.State.RESUMED
        }
        // The safe cast makes any non-video content, or null media, fall through to the image
        // branch.
        if (snippetData.media?.content as? NetworkVideoData != null) {
            val data = snippetData.media?.content as NetworkVideoData
            // The view model and the container each receive their own VideoAllControlsType1Data
            // wrapper around the same video data.
            videoVM?.setItem(VideoAllControlsType1Data(data))
            playerViewContainer.setData(VideoAllControlsType1Data(data))
            videoContainer?.visibility = VISIBLE
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            playerView.visibility = VISIBLE
            val start = snippetData.itemSpacing?.start?.let { ViewUtils2.dpIntToPixels(it) } ?: DEFAULT_VALUE
            val end = snippetData.itemSpacing?.end?.let { ViewUtils2.dpIntToPixels(it) } ?: DEFAULT_VALUE
            // Card width minus 12 dp on each side and the item-spacing insets. For example, with a
            // 1080 px display, 12 dp = 36 px and no spacing, the width is 1080 - 72 = 1008 px; an
            // aspectRatio of 1.5 then gives a height of 672 px.
            val width = ViewUtils2.getDisplayWidth(this.context) - ViewUtils2.dpIntToPixels(12) * 2 - start - end
            val height = width / data.aspectRatio
            videoContainer?.layoutParams = FrameLayout.LayoutParams(width, height.toInt())
            // The player takes the image's place, so the cover is hidden.
            bgImage?.visibility = View.GONE
            val autoPlayEnabled = VideoPreferences.autoPlayEnabled
            // The mute icon starts in the state set by the autoplay preference.
            this.setSoundState(autoPlayEnabled)
        } else {
            playerView.visibility = View.GONE
            ViewUtils2.loadImageOrHide(bgImage, snippetData.imageData, null)
            // Content is not NetworkVideoData here, so setSoundState hides the mute icon and
            // overlay.
            setSoundState(false)
            videoVM?.release()
        }
    }

    // Forces the tag to SMALL, binds its text, icon font, icon color, padding and background.
    private fun setupTag(snippetData: V3ImageTextSnippetData) {
        snippetData.tagData?.let {
            // Mutates the shared tagData object, so the SMALL size stays on the data after
            // binding.
            it.size = TagDataSize.SMALL
        }
        tag?.apply {
            bindTagIfTextPresent(snippetData.tagData)
        }
        tag?.apply {
            ZTextView.setCompoundIconFont(
                this,
                snippetData.tagData?.title?.iconData?.trimmedCode,
                AtomicLibUtils.getDimensionSize(
                    ZTextView.TextStyleHelper.textSizeResFor(
                        ViewUtils2.getIconTextSize(snippetData.tagData?.title?.iconData)
                    )
                )
            )
            // Falls back to sushi_red_500 when the icon has no resolvable color.
            setCompoundDrawableColor(
                ViewUtils2.resolveColorData(
                    context,
                    snippetData.tagData?.title?.iconData?.color
                ) ?: ThemeUtils.getColor(context, R.color.sushi_red_500)
            )
        }
        tag?.apply {
            ViewUtils2.setPaddingDimens(
                this,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.dimen_10,
                R.dimen.sushi_spacing_mini
            )
        }
        tag?.setBackgroundColorOrGradient(snippetData.tagData)
    }

    override fun onPlaybackStarted() {
        videoVM?.release()
    }

    // Clears the view model's frame-rendered flag when playback stops.
    override fun onPlaybackStopped() {
        videoVM?.setFrameRenderedState(false)
    }

    // The local videoViewVMInteraction below shadows the field of the same name, hence the
    // suppression.
    @Suppress("NAME_SHADOWING")
    override fun onViewInflated(view: View) {
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_extra)
        videoContainer = view.findViewById(R.id.video_container)
        // The container must be added before playerView is looked up inside it.
        videoContainer?.addView(playerViewContainer)
        playerView = playerViewContainer.findViewById(R.id.playerView)
        title = view.findViewById(R.id.title)
        subtitle1 = view.findViewById(R.id.subtitle1)
        subtitle2 = view.findViewById(R.id.subtitle2)
        subtitle3 = view.findViewById(R.id.subtitle3)
        bgImage = view.findViewById(R.id.bg_image)
        button = view.findViewById(R.id.btn)
        root = view.findViewById(R.id.root)
        gradient = view.findViewById(R.id.gradient)
        topLeftImage = view.findViewById(R.id.top_left_image)
        topOverlayView = view.findViewById(R.id.top_overlay_view)
        tag = view.findViewById(R.id.tag)
        val videoViewVMInteraction = playerViewContainer.videoViewVMInteraction
        if (videoViewVMInteraction != null) {
            // When the container exposes a controls listener, it is wrapped so calls reach it
            // through ViewVideoInteraction.
            videoVM?.uiController = ViewVideoInteraction(
                videoViewVMInteraction, this
            )
        } else {
            // Without a container listener, the view model gets a listener whose callbacks do
            // nothing, so uiController is still set.
            videoVM?.uiController = object : VideoControlsListener {
                override fun showLoader() {
                }

                override fun hideLoader() {
                }

                override fun showControls() {
                }

                override fun hideControls() {
                }

                override fun showPlayIcon() {
                }

                override fun showPauseIcon() {
                }

                override fun showReplayIcon() {
                }

                override fun showMuteIcon() {
                }

                override fun showUnmuteIcon() {
                }

                override fun onVideoCompleted() {
                }

                override fun onVideoStarted() {
                    playerViewContainer
                }

                override fun onVideoPaused() {
                }

                override fun onVideoResumed() {
                }

                override fun onError() {
                }

                override fun onSeek() {
                }

                override fun enterFullScreen() {
                }

                override fun exitFullScreen() {
                }

                override fun onReleased() {
                }
            }
        }
        // Lets the container forward its control events to the same view model.
        playerViewContainer.viewModelInteraction = videoVM

        // The root, the image and the video container share one corner radius, so either media
        // layer clips to the same rounded shape.
        ViewUtils2.setRoundedOutline(
            resources.getDimension(R.dimen.sushi_large_capsule_tag_corner_radius),
            0,
            root
        )
        ViewUtils2.setRoundedOutline(
            resources.getDimension(R.dimen.sushi_large_capsule_tag_corner_radius),
            0,
            bgImage
        )
        ViewUtils2.setRoundedOutline(
            resources.getDimension(R.dimen.sushi_large_capsule_tag_corner_radius),
            0,
            videoContainer
        )
        // Registers the whole-card click with whatever data holds at inflation time.
        ViewUtils2.setTrackedClickListener(
            this,
            data,
            ImageTextSnippetClickListener(this, 23)
        )
        button?.apply {
            ViewUtils2.setTrackedClickListener(
                this,
                data?.buttonData,
                SnippetButtonClickListener(this@V3ImageTextVideoSnippet, 18)
            )
        }
        clipChildren = true
        // Tapping the mute icon goes through SnippetClickListener.
        topLeftImage?.setOnClickListener(SnippetClickListener(this, 7))
        topLeftImage?.setTextColor(ThemeUtils.getColor(context, R.color.sushi_white))
        val sizeData = TextSizeBuilder().apply {
            size = 800
        }
        // The size-800 builder is turned into a text style, then a pixel dimension, which is why
        // the unit below is COMPLEX_UNIT_PX.
        val textSize = sizeData.resolveWeight()
        topLeftImage?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ZTextView.TextStyleHelper.dimensionOffsetFor(textSize, context.resources).toFloat()
        )
        // Kept hidden until setMedia finds video content.
        videoContainer?.visibility = View.GONE
    }

    override fun onAttachToWindow() {
        // Forwards window attach to the lifecycle-aware player helper.
        toroImplementation.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        // Frees the player resources held by the view model whenever the card leaves the window.
        videoVM?.release()
    }

    // Shows the mute icon and overlay only when the content is NetworkVideoData whose
    // videoConfig.showMuteButton equals 1. In that case it passes isSoundOn to setPlaybackActive
    // and picks the sound-on or sound-off glyph. Any other case, such as showMuteButton 0 or null,
    // or no videoConfig, leaves handled false and hides both views.
    fun setSoundState(isSoundOn: Boolean) {
        var handled = false
        if (data?.media?.content as? NetworkVideoData != null) {
            val data = data?.media?.content as NetworkVideoData
            data.videoConfig?.let { config ->
                config.showMuteButton?.let {
                    if (it == 1) {
                        topLeftImage?.visibility = VISIBLE
                        topOverlayView?.visibility = VISIBLE
                        videoVM?.setPlaybackActive(isSoundOn)

                        if (isSoundOn) {
                            topLeftImage?.text = AtomicLibUtils.getString(R.string.icon_font_sound_on)
                        } else {
                            topLeftImage?.text = AtomicLibUtils.getString(R.string.icon_font_sound_no)
                        }
                        handled = true
                    }
                }
            }
        }
        if (!handled) {
            topLeftImage?.visibility = View.GONE
            topOverlayView?.visibility = View.GONE
        }
    }

    // A null snippet is stored but returns early, leaving the previously bound views unchanged.
    override fun setData(snippetData: V3ImageTextSnippetData?) {
        this.data = snippetData
        snippetData ?: return
        ViewUtils2.bindTextData(
            title,
            TextData3.fromTextModel(
                44,
                snippetData.titleData,
                textColorId = R.color.sushi_grey_100
            )
        )
        ViewUtils2.bindTextData(
            subtitle1,
            TextData3.fromTextModel(
                13,
                snippetData.subtitleData,
                textColorId = R.color.sushi_grey_400
            )
        )
        ViewUtils2.bindTextData(
            subtitle2,
            TextData3.fromTextModel(
                12,
                snippetData.subtitle2Data
            )
        )
        ViewUtils2.bindTextData(
            subtitle3,
            TextData3.fromTextModel(
                11,
                snippetData.subtitle3Data,
                textColorId = R.color.sushi_grey_400
            )
        )
        setupTag(snippetData)

        // Uses visibleCards as the fallback ratio input, defaulting to 1 when it is absent.
        snippetData.imageData?.let {
            it.applyFallbackRatio(snippetData.visibleCards ?: 1F, null)
        }

        snippetData.gradientColorData?.let { gradientData ->
            val radii = AtomicLibUtils.getDimensionOffset(R.dimen.dimen_17)
            // The eight radius entries are four zeros followed by four copies of dimen_17.
            gradientData.cornerRadiusArray = listOf(0F, 0F, 0F, 0F, radii.toFloat(), radii.toFloat(), radii.toFloat(), radii.toFloat())
            gradient?.background = GradientColorData.createBackgroundDrawable(
                gradientData,
                context
            )
            gradient?.visibility = VISIBLE
        } ?: run {
            gradient?.visibility = View.GONE
        }
        // Runs after data is assigned, so setSoundState inside setMedia sees this snippet's media.
        setMedia(snippetData)
        button?.updateVisibility(snippetData.buttonData, R.dimen.dimen_0)
        // A resolvable snippetBgColor becomes a rounded background. Otherwise the root background
        // is cleared.
        ViewUtils2.resolveColorData(context, data?.snippetBgColor)?.let { color ->
            root?.let {
                ViewUtils2.setCornerRadiusBackground(
                    resources.getDimension(R.dimen.sushi_large_capsule_tag_corner_radius),
                    color,
                    it
                )
            }
        } ?: root?.setBackground(null)
        // Spacing values are dp converted to pixels, and a missing side becomes 0. The same start
        // and end values are subtracted from the video width in setMedia.
        snippetData.itemSpacing?.let {
            root?.apply {
                setPadding(
                    it.end?.run { this.let { ViewUtils2.dpIntToPixels(it) } } ?: 0,
                    it.top?.run { this.let { ViewUtils2.dpIntToPixels(it) } } ?: 0,
                    it.start?.run { this.let { ViewUtils2.dpIntToPixels(it) } } ?: 0,
                    it.bottom?.run { this.let { ViewUtils2.dpIntToPixels(it) } } ?: 0
                )
            }
        } ?: run {
            // Resets the padding to zero when there is no spacing, so a reused view does not keep
            // earlier insets.
            root?.apply {
                setPadding(0, 0, 0, 0)
            }
        }
    }

    // Passes every control event to the wrapped listener, overriding only onVideoStarted, which
    // still calls the parent first.
    private class ViewVideoInteraction(
        listener: VideoControlsListener,
        private val outer: V3ImageTextVideoSnippet
    ) : VideoControlsListenerWrapper(listener) {
        override fun onVideoStarted() {
            super.onVideoStarted()
            outer.playerViewContainer
        }
    }

    // Callbacks a host can implement: a card tap with the bound data, a button tap with its
    // action, and a mute tap with an isMuted flag.
    interface V3ImageTextVideoListener {
        fun onV3Type50Clicked(data: V3ImageTextSnippetData?)

        fun onV3Type50ButtonClicked(actionData: ActionItemData?)

        fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean)
    }
}
