/*
 * Binds a V4ImageTextSnippetDataType5 into a rounded card: a background image or Lottie, a title
 * and subtitle, a middle block with image, text and button, a top-left badge, a rating row, a
 * toggle animation, and a mute icon over an optional inline video. setData runs the binding
 * helpers in a fixed order and keeps the data in snippetData, which click handlers and video code
 * read later. Video is driven by visibility payloads, lifecycle events and window attach/detach.
 * canPlayVideo gates playback and creates the player view, setupVideoPlayback configures it, and
 * getSelectedIndex with clearVideoView tears it down and restores the thumbnail. Playback flags
 * (position, lifecycleEvent, completelyVisiblePayload, muteEnabled) are stored on the data object,
 * not on the view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleListener
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.video.SoundStateHandler
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardDefaults
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerManager
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager
import java.util.concurrent.TimeUnit

class ImageTextSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: V4Type5Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V4ImageTextSnippetDataType5>, HelperViewRenderer, LifecycleAware, SoundStateHandler, CompletelyVisibleListener, CompletelyVisiblePayloadReceiver, Reloadable {

    interface V4Type5Listener {
        /**
         * Every call made from this view passes an empty string as interactionType. data may be
         * the root clickAction, the middle button action, the top container action or a delayed
         * impression action.
         */
        fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, interactionType: String?)
        /**
         * Called only at the end of setupVideoPlayback. It receives snippetData and the same audio
         * flag that was just passed to setSoundState.
         */
        fun onMuteButtonClicked(
            videoAutoPlayable: VideoAutoPlayable?,
            toCheck: Boolean
        )
    }

    // region member variables
    private val viewWidth = (ViewUtils2.getScreenWidth(context) - 2 * context.resources.getDimension(R.dimen.sushi_spacing_base)).toInt()
    /**
     * Main-thread handler for delayed impression callbacks. onDetachFromWindow removes everything
     * pending on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val bgImage: ZRoundedImageView
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val topLeftTitle: StaticTextView
    private val centerTitle: StaticTextView
    private val centerSubtitle: StaticTextView
    private val centerImage: ZRoundedImageView
    private val centerButton: ZButton
    private val topLeftImage: ZRoundedImageView
    private val topLeftContainer: LinearLayout
    private val topRightContainer1: FrameLayout
    private val topRightContainer2: FrameLayout
    private val ratingItem: RatingSnippetItem
    val topRightLottie: ZLottieAnimationView
    private val topLeftAnimation: ZLottieAnimationView
    private val centerAnimation: ZLottieAnimationView
    val bufferingIcon: ProgressBar
    private val titleOverlay: View
    private val topRightIcon: StaticIconView
    val rightAction: ZButton
    private val topOverlay: View
    val customThumbnail: ZRoundedImageView

    /**
     * Every use of this container goes through a safe call, so the view works if the layout has no
     * video container.
     */
    private val videoContainer: FrameLayout?
    private val bgLottie: ZLottieAnimationView
    /**
     * Created lazily inside canPlayVideo when the container is empty. Set back to null by
     * clearVideoView.
     */
    private var videoView: MediaSnippetType1VideoView? = null

    var cachedIndex: Int = 0
    /**
     * Assigned by setData. The click lambdas registered in init read this field at click time, so
     * they always act on the most recently bound data.
     */
    var snippetData: V4ImageTextSnippetDataType5? = null

    init {
        val dimenExtra = context.resources.getDimension(R.dimen.sushi_spacing_extra)
        val dimenXl = context.resources.getDimension(R.dimen.dimen_20)
        // The layout is inflated into this view itself, so the findViewById calls below search its
        // own children.
        View.inflate(context, R.layout.layout_v4_image_text_snippet_type_5, this)
        bgImage = findViewById(R.id.bg_image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        topLeftTitle = findViewById(R.id.top_left_title)
        centerTitle = findViewById(R.id.center_title)
        centerSubtitle = findViewById(R.id.center_subtitle)
        centerImage = findViewById(R.id.center_image)
        centerButton = findViewById(R.id.center_button)
        topLeftImage = findViewById(R.id.top_left_image)
        topLeftContainer = findViewById(R.id.top_left_container)
        topRightContainer1 = findViewById(R.id.top_right_container_1)
        topRightContainer2 = findViewById(R.id.top_right_container_2)
        ratingItem = findViewById(R.id.rating_snippet)
        topRightLottie = findViewById(R.id.top_right_lottie)
        topLeftAnimation = findViewById(R.id.top_left_animation)
        centerAnimation = findViewById(R.id.center_animation)
        bufferingIcon = findViewById(R.id.buffering_icon)
        titleOverlay = findViewById(R.id.title_overlay)
        topRightIcon = findViewById(R.id.top_right_icon)
        rightAction = findViewById(R.id.rightAction)
        topOverlay = findViewById(R.id.top_overlay)
        customThumbnail = findViewById(R.id.custom_thumbnail)
        videoContainer = findViewById(R.id.video_container)
        bgLottie = findViewById(R.id.bg_lottie)

        // A tap on the card reports the root clickAction of whatever data is bound at that moment.
        setOnClickListener {
            listener?.onV4ImageTextSnippetType5Clicked(snippetData?.clickAction, "")
        }

        // Debounced, so rapid taps fire the toggle once. Nothing happens when the bound data has
        // no primaryToggle.
        topRightLottie.setOnClickListener(object: DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                snippetData?.primaryToggle?.let { firstToggle ->
                    ToggleButtonHelper.handleToggleClick(
                        firstToggle,
                        listener as? SnippetInteraction,
                        sourceId = firstToggle.sourceId
                    )
                }
            }
        })

        // Writes the animation state back onto the data: 3 on start, 2 on end and 0 on cancel.
        // Repeats leave it unchanged. Because the value lives on the data, it stays with the item
        // when the view is rebound.
        topRightLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                snippetData?.position = 0
            }

            override fun onAnimationEnd(animation: Animator) {
                snippetData?.position = 2
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                snippetData?.position = 3
            }

        })

        // During init, snippetData has not been assigned yet, so buttonData is null at this point.
        // The click lambda below re-reads snippetData when tapped, so it sends the middle button
        // action of the current binding.
        val middleContainerData = snippetData?.middleContainerData
        val buttonData: InteractiveBaseSnippetData? = middleContainerData?.buttonData ?: snippetData
        ViewUtils2.setButtonAction(
            centerButton,
            buttonData
        ) {
            listener?.onV4ImageTextSnippetType5Clicked(snippetData?.middleContainerData?.buttonData?.clickAction, "")
        }

        // The top-left badge gets a translucent background, rounded corners and a thin stroke
        // once, at construction. setData does not restyle it.
        ViewUtils2.setBackgroundStyle(
            view = topLeftContainer,
            bgColor = ThemeUtils.getColor(context, R.color.color_black_alpha_sixty),
            cornerRadius = dimenExtra,
            strokeColor = ThemeUtils.getColor(context, R.color.light_grey_with_alpha),
            strokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_pico)
        )

        // Same styling as the badge but with the dimen_20 radius. This holder wraps the mute icon,
        // and setSoundState controls its visibility.
        ViewUtils2.setBackgroundStyle(
            view = topRightContainer1,
            bgColor = ThemeUtils.getColor(context, R.color.color_black_alpha_sixty),
            cornerRadius = dimenXl,
            strokeColor = ThemeUtils.getColor(context, R.color.light_grey_with_alpha),
            strokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_pico)
        )

        // Same styling again. This holder wraps the toggle; setToggleButton shows it only when
        // primaryToggle exists.
        ViewUtils2.setBackgroundStyle(
            view = topRightContainer2,
            bgColor = ThemeUtils.getColor(context, R.color.color_black_alpha_sixty),
            cornerRadius = dimenXl,
            strokeColor = ThemeUtils.getColor(context, R.color.light_grey_with_alpha),
            strokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_pico)
        )

    }

    /**
     * The button's corner radius depends on its type: sushi_spacing_extra when the type is in
     * ZButton.OUTLINE, sushi_spacing_macro otherwise. A null type falls into the second case.
     */
    private fun setButton(data: V4ImageTextSnippetDataType5) {
        centerButton.setData(data.middleContainerData?.buttonData)
        val buttonType = data.middleContainerData?.buttonData?.type
        centerButton.cornerRadius = if (buttonType in ZButton.OUTLINE) resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra) else resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    }

    // endregion

    // region setData
    override fun setData(data: V4ImageTextSnippetDataType5?) {
        // A null bind is ignored, so the previous content stays on screen.
        data ?: return
        snippetData = data
        visibility = View.VISIBLE

        // Both top-right holders start hidden on every bind. setToggleButton may reopen the second
        // one. The first one stays hidden until setSoundState runs, which happens from attach,
        // visibility or resume, not from setData.
        topRightContainer1.visibility =
            View.GONE
        topRightContainer2.visibility =
            View.GONE

        // setVideoVisibility runs after setImageViews. For non-video media, it tears down any
        // player left over from an earlier binding of this view.
        setConfigs(data)
        setImageViews(data)
        setTitleViews(data)
        setButton(data)
        setVideoVisibility(data)
        setupGradientView(data)
        setRatingContainer(data)
        setToggleButton(data)

        // The top-left badge appears only when topContainerData is present.
        if(snippetData != null && snippetData?.topContainerData != null) {
            topLeftContainer.visibility = View.VISIBLE
        } else {
            topLeftContainer.visibility = View.GONE
        }

        // This lambda captures data rather than reading snippetData. A tap on the mute icon
        // reports topContainerData.clickAction.
        val topRightIconClickListener = View.OnClickListener {
            listener?.onV4ImageTextSnippetType5Clicked(data.topContainerData?.clickAction, "")
        }
        topRightIcon.setOnClickListener(topRightIconClickListener)
    }

    private fun setConfigs(data: V4ImageTextSnippetDataType5) {
        // border.radius is taken in dp, defaulting to 16, and converted to pixels. The card clips
        // its children to this radius with zero inset and draws a stroke of dimen_one_point_five
        // over the same outline.
        val borderRadius = ViewUtils2.toPixels(data.border?.radius ?: 16f)
        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)

        ViewUtils2.setClipInset(borderRadius, 0, this)
        ViewUtils2.setBackgroundStyle(
            this,
            bgColor = ThemeUtils.getColor(context, R.color.color_black_alpha_sixty),
            cornerRadius = borderRadius,
            strokeColor = ThemeUtils.getColor(context, R.color.light_grey_with_alpha),
            strokeWidth = strokeWidth
        )

    }

    private fun setImageViews(data: V4ImageTextSnippetDataType5) {
        // Only ImageData2 media yields an image. For video media, imageData is null, the aspect
        // ratio falls back to 0.8 and the background load receives null.
        val imageData = data.media?.content as? ImageData2
        val aspectRatio = imageData?.aspectRatio ?: 0.8f
        bgImage.aspectRatio = aspectRatio
        ViewUtils2.loadImage(bgImage, imageData,null)
        // The background passes no ImageView, so only bgLottie can be bound when the media carries
        // an animation. onAttachToWindow starts that animation.
        bindImageOrAnimation(data.media?.content as? ImageData2, null, bgLottie)

        bindImageOrAnimation(data.middleContainerData?.imageData , centerImage,  centerAnimation)
        bindImageOrAnimation(data.topContainerData?.imageData , topLeftImage,  topLeftAnimation)
    }

    companion object {
        /**
         * Chooses the animation branch only when animation.url is non-empty, and then only hands
         * the animation data to animationView. Otherwise it sizes the image using size_50 defaults
         * and loads it, skipping both steps when imageView is null.
         */
        fun bindImageOrAnimation(data: ImageData2?, imageView: ZRoundedImageView?, animationView: ZLottieAnimationView) {
            if(data?.animation != null && data.animation?.url?.isNotEmpty() == true) {
                animationView.visibility = View.GONE
                ZLottieAnimationView.applyAnimationData(animationView, data.animation)
            } else {
                animationView.visibility = View.GONE
                imageView?.let {
                    ViewUtils2.applyImageSize(it, data, R.dimen.size_50, R.dimen.size_50)
                }
                imageView?.let {
                    ViewUtils2.loadImage(
                        imageView,
                        data,
                        null
                    )
                }
            }
        }

        // Falls back to a black fade when no gradient is provided
        fun bindGradient(data: GradientColorData?, view: View, orientation: GradientDrawable.Orientation) {
            // The default is built here whenever data is null. Both overlays in setupGradientView
            // pass the same gradientColorData, so they share either the supplied gradient or this
            // fallback.
            val gradientData = data ?: GradientColorData(
                listOf(
                    ColorData("black", "050", null, null, null, 0.0),
                    ColorData("black", "400", null, null, null, 0.2),
                    ColorData("black", "600", null, null, null, 0.6),
                    ColorData("black", "700", null, null, null, 0.8),
                    ColorData("black", "900")
                ),
                0f,
                null,
                null,
                listOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            )
            // Visibility is restored on every call because setupGradientView may have hidden the
            // overlay during an earlier bind of a recycled view.
            view.visibility = View.VISIBLE
            ViewUtils2.setGradientBackground(view, gradientData, orientation = orientation)
        }
    }

    /**
     * Only the first rating item is shown. A null or empty list hides the row.
     */
    private fun setRatingContainer(data: V4ImageTextSnippetDataType5) {
        val ratingItems = data.getRatingData()
        if (ratingItems != null && ratingItems.isNotEmpty()) {
            ratingItem.visibility = View.VISIBLE
            ratingItem.setRatingSnippetItem(ratingItems.first())
        } else {
            ratingItem.visibility = View.GONE
        }
    }

    /**
     * Each text is built with its own size code and line limit: title 45 with 3 lines, subtitle 23
     * with 3, middle title 48 with 3, middle subtitle 14 with 4, badge title 11 with 1. All texts
     * are white.
     */
    private fun setTitleViews(data: V4ImageTextSnippetDataType5) {
        StaticViewBinder.bindText(
            view = titleView, textData = TextData3.factory.fromTextModel(
                textSize = 45,
                textModel = data.titleData,
                colorResId = R.color.sushi_white,
                maxLines = 3
            )
        )
        // Gravity is derived from the text itself. When the title is null, gravity falls back to
        // START.
        titleView.gravity = data.titleData?.text?.let { ViewUtils2.getGravity(it) } ?: Gravity.START
        // Bind the subtitle view with text data
        StaticViewBinder.bindText(
            view = subtitleView, textData = TextData3.factory.fromTextModel(
                textSize = 23,
                textModel = snippetData?.subtitleData,
                colorResId = R.color.sushi_white,
                maxLines = 3
            )
        )
        subtitleView.gravity = snippetData?.subtitleData?.text?.let { ViewUtils2.getGravity(it) } ?: Gravity.START

        StaticViewBinder.bindText(
            view = centerTitle, textData = TextData3.factory.fromTextModel(
                textSize = 48,
                textModel = data.middleContainerData?.titleData ,
                colorResId = R.color.sushi_white,
                maxLines = 3
            )
        )
        // Middle-block texts fall back to CENTER gravity, while top and bottom texts fall back to
        // START.
        centerTitle.gravity = data.middleContainerData?.titleData?.text?.let { ViewUtils2.getGravity(it) } ?: Gravity.CENTER

        StaticViewBinder.bindText(
            view = centerSubtitle, textData = TextData3.factory.fromTextModel(
                textSize = 14,
                textModel = data.middleContainerData?.subtitleData ,
                colorResId = R.color.sushi_white,
                maxLines = 4
            )
        )
        centerSubtitle.gravity = data.middleContainerData?.subtitleData?.text?.let { ViewUtils2.getGravity(it) } ?: Gravity.CENTER

        StaticViewBinder.bindText(
            view = topLeftTitle, textData = TextData3.factory.fromTextModel(
                textSize = 11,
                textModel = data.topContainerData?.titleData ,
                colorResId = R.color.sushi_white,
                maxLines = 1
            )
        )
        topLeftTitle.gravity = data.topContainerData?.titleData?.text?.let { ViewUtils2.getGravity(it) } ?: Gravity.START
    }

    /**
     * The toggle holder is visible exactly when primaryToggle is non-null. The data is passed as
     * selectableIndexHolder, so toggle selection is stored on the item itself.
     */
    private fun setToggleButton(data: V4ImageTextSnippetDataType5) {
        val firstToggle = data.primaryToggle
        firstToggle?.let {
            topRightContainer2.visibility = View.VISIBLE
            topRightLottie.context?.resources?.getDimension(R.dimen.sushi_textsize_100)
            ToggleButtonHelper.bindToggleButton(
                button = rightAction,
                toggleButtonData = data.primaryToggle,
                animationView = topRightLottie,
                textView = topLeftContainer,
                selectableIndexHolder = data,
                interaction = listener as? SnippetInteraction,
                sourceId = firstToggle.sourceId
            )
        } ?: run {
            topRightContainer2.visibility = View.GONE
        }
    }

    private fun setVideoVisibility(data: V4ImageTextSnippetDataType5) {
        // Video mode depends only on mediaType being "video". The thumbnail sizing below still
        // reads the content as NetworkVideoData, and uses the 0.8 default when that cast fails.
        val isVideo = snippetData?.media?.mediaType == "video"
        customThumbnail.apply {
            if (isVideo) {
                val videoContent = snippetData?.media?.content as? NetworkVideoData
                val aspectRatio = videoContent?.aspectRatio ?: 0.8f
                val defaultVideoWidth = viewWidth
                // Thumbnail height is viewWidth divided by the aspect ratio. For example, 984 /
                // 0.8 = 1230px, with the width matching the parent.
                val defaultVideoHeight = (defaultVideoWidth / aspectRatio).toInt()
                val borderRadius = ViewUtils2.toPixels(snippetData?.border?.radius ?: 16f)
                val strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)

                layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = defaultVideoHeight
                }

                // Assigning layoutParams back makes the view pick up the new width and height.
                layoutParams = layoutParams
                var imageData: ImageData2?
                val thumbnailVideo = data.media?.content as? NetworkVideoData
                val thumbnailData = thumbnailVideo?.thumbnail?.url
                // The thumbnail image is created only when the content is NetworkVideoData with a
                // thumbnail url. Otherwise null is passed to loadImage.
                imageData = if (thumbnailVideo != null && thumbnailData != null) {
                    thumbnailData.let { it1 -> ImageData2(it1) }
                } else {
                    null // No thumbnail url available
                }

                ViewUtils2.loadImage(this, imageData, null)
                // The clip radius is reduced by the stroke width and inset by half of it, so the
                // thumbnail sits inside the card border. For example, radius 48px with stroke 4px
                // gives radius 44px and inset 2px.
                ViewUtils2.setClipInset(borderRadius - strokeWidth, strokeWidth / 2, this)
            } else {
                // For non-video media, any player is released. getSelectedIndex sets the
                // thumbnail's visibility, and the next line then forces it to GONE.
                getSelectedIndex()
                videoView?.visibility = View.GONE
                visibility = View.GONE
            }
        }

    }

    /**
     * The title overlay fades top to bottom and appears only with titleData. The top overlay fades
     * bottom to top and appears only with topContainerData.
     */
    private fun setupGradientView(data: V4ImageTextSnippetDataType5) {
        if(data.titleData != null) {
            bindGradient(
                data = data.gradientColorData,
                view = titleOverlay,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else {
            titleOverlay.visibility = View.GONE
        }

        if(data.topContainerData != null) {
            bindGradient(
                data = data.gradientColorData,
                view = topOverlay,
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            topOverlay.visibility = View.GONE
        }

    }

    /**
     * Sends a not-visible payload through onCompletelyVisible, which takes the getSelectedIndex
     * teardown path.
     */
    override fun getColumnCount() {
        onCompletelyVisible(CompletelyVisiblePayload(false))
    }

    /**
     * Calls onHostStart and then release on the video VM before dropping the view. The last line
     * overrides clearVideoView's thumbnail rule: the thumbnail is shown whenever the content is
     * NetworkVideoData, even without a thumbnail url.
     */
    fun getSelectedIndex() {
        videoView?.videoVM?.onHostStart()
        videoView?.videoVM?.release()
        clearVideoView()
        val videoContent = snippetData?.media?.content as? NetworkVideoData
        customThumbnail.visibility = if (videoContent != null) View.VISIBLE else View.GONE
    }

    /**
     * Returns false when playback may proceed and true when it must not. It returns true when no
     * payload is stored, when the payload is not visible, when lifecycleEvent is not RESUMED, or
     * when an existing visible player is idle with a playerHelper, which it pauses. Example: after
     * ON_PAUSE clears the payload, the let block is skipped and the result is true.
     */
    fun canPlayVideo(): Boolean {
        var shouldNotPlayVideo = true
        snippetData?.completelyVisiblePayload?.let {
            if (snippetData?.completelyVisiblePayload?.visible == false) {
                return true
            }
            if (snippetData?.lifecycleEvent != Lifecycle.State.RESUMED) {
                return true
            }
            // Side effect: when the container is empty, this creates and adds the player view and
            // shows the container. The thumbnail becomes INVISIBLE rather than GONE, so it keeps
            // its space in the layout.
            videoContainer?.apply {
                if (childCount == 0) {
                    val video = ResCardDefaults.DEFAULT_VALUE
                    videoView = MediaSnippetType1VideoView(context)
                    addView(videoView)
                    visibility = View.VISIBLE
                    customThumbnail.visibility = View.INVISIBLE
                }
            }
            // An existing player that is visible but not playing is paused and reported as not
            // playable.
            if (videoView?.visibility == View.VISIBLE && videoView?.isPlaying() == false && videoView?.videoVM?.playerHelper != null) {
                videoView?.videoVM?.pausePlayback()
                return true
            }
            shouldNotPlayVideo = false
        }
        return shouldNotPlayVideo
    }

    /**
     * When the item is visible and playable, playback is set up. When it is visible but blocked,
     * only the sound state and mute icon are refreshed. When it is not visible, the player is torn
     * down.
     */
    override fun onCompletelyVisible(payload: CompletelyVisiblePayload) {
        if (payload.visible) {
            if (!canPlayVideo()) {
                setupVideoPlayback()
            } else {
                // parentId takes priority over id as the autoplay key. A null or blank key falls
                // back to the global autoPlayEnabled preference.
                val autoplayFlag = snippetData?.parentId ?: snippetData?.id
                val isEligibleForAutoplay = if (autoplayFlag.isNullOrBlank()) {
                    VideoPreferences.autoPlayEnabled
                } else {
                    // This branch runs only when the same expression is non-blank, so the !! never
                    // meets null.
                    VideoPreferences.getFlag(snippetData?.parentId ?: snippetData?.id!!)
                }
                val checkAudioState = (snippetData?.media?.content as? NetworkVideoData)?.detailConfig
                // Audio is on only when four conditions hold: the content is NetworkVideoData, it
                // has a detailConfig, muteEnabled is 0, and autoplay is allowed. For example,
                // muteEnabled = 1 gives false.
                val shouldPlayAudio = snippetData?.media?.content as? NetworkVideoData != null
                        && checkAudioState != null
                        && checkAudioState.muteEnabled == 0
                        && isEligibleForAutoplay
                setSoundState(shouldPlayAudio)
            }
        } else {
            getSelectedIndex()
        }
    }

    /**
     * Removes the player from the container and drops both references, so the next canPlayVideo
     * call creates a fresh view. Here the thumbnail stays visible only when its url is non-empty.
     */
    fun clearVideoView() {
        videoContainer?.removeAllViews()
        videoView?.videoVM = null
        videoView = null
        customThumbnail.visibility = (snippetData?.media?.content as? NetworkVideoData)
            ?.takeIf {
                !it.thumbnail?.url.isNullOrEmpty()
            }
            ?.let {
                View.VISIBLE
            } ?: View.GONE
        videoContainer?.visibility = View.GONE
    }

    fun setupVideoPlayback() {
        // An active player is left as it is, so repeated visibility or resume calls do not rebuild
        // it.
        if (videoView?.isPlaying() == true) {
            return
        }
        val container: View? = videoContainer
        // Setup continues only for NetworkVideoData with a non-empty url and a player view already
        // created by canPlayVideo. Otherwise setupDone stays null.
        val videoContent = (snippetData?.media?.content as? NetworkVideoData)
            ?.takeIf { !it.url.isNullOrEmpty() }
        val setupDone = videoContent?.let { data ->
            videoView?.let { video ->
                val aspectRatio = data.aspectRatio
                // The built-in controls and mute button are hidden. Sound is controlled through
                // topRightIcon and setSoundState instead.
                video.pausePlayRewindForward.visibility = View.GONE
                video.leftBottomControlsContainer.visibility = View.GONE
                video.muteButton.visibility = View.GONE

                // The network video data is copied into a fresh MediaSnippetType1VideoData marked
                // autoplayable, so the bound item's own config is not handed to the player.
                val videoData = MediaSnippetType1VideoData().also { copied ->
                    BaseVideoData.VideoDataCopier.copyFromNetwork(copied, data)
                    copied.detailConfig?.setAutoPlayable(true)
                }
                video.setPadding(0, 0, 0, 0)
                ViewUtils2.setPaddingAll(video, 0, 0, 0, 0)
                // Both the event adapter and the player listener receive this view, so player
                // events can reach its buffering icon and video helpers.
                val playerEventAdapter = V4Type5PlayerEventAdapter(this)
                val videoVM = V4Type5VideoPlayerListener(
                    video,
                    videoData,
                    this,
                    playerEventAdapter
                )
                val videoWidth = viewWidth
                // The container, the video view and the player view all get viewWidth by
                // viewWidth/aspectRatio, minus half the stroke. For example, 984px at aspect 1.0
                // with a 4px stroke gives 982 x 982.
                val videoHeight = (videoWidth / aspectRatio).toInt()
                if (container != null) {
                    container.visibility = View.VISIBLE
                }
                video.visibility = View.VISIBLE
                video.playerView.visibility = View.VISIBLE
                val borderRadius = ViewUtils2.toPixels(snippetData?.border?.radius ?: 16f)
                val strokeWidth = video.resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
                if (container != null) {
                    val layoutParams = container.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = videoWidth - (strokeWidth / 2)
                        layoutParams.height = videoHeight - (strokeWidth / 2)
                    }
                    container.layoutParams = layoutParams
                }
                val layoutParams2 = video.layoutParams
                if (layoutParams2 != null) {
                    layoutParams2.width = videoWidth - (strokeWidth / 2)
                    layoutParams2.height = videoHeight - (strokeWidth / 2)
                }
                video.layoutParams = layoutParams2
                val playerView = video.playerView
                val layoutParams3 = video.playerView.layoutParams
                if (layoutParams3 != null) {
                    layoutParams3.width = videoWidth - (strokeWidth / 2)
                    layoutParams3.height = videoHeight - (strokeWidth / 2)
                }
                playerView.layoutParams = layoutParams3
                // The video is clipped inside the border using the same radius-minus-stroke and
                // half-stroke inset as the thumbnail.
                ViewUtils2.setClipInset(borderRadius - strokeWidth, strokeWidth / 2, container)
                // The VM receives the item and the player surface before the view is wired to the
                // VM and given its data.
                videoVM.setItem(videoData)
                videoVM.attachPlayerView(video.playerView)
                video.setupVideoVMInteraction(videoVM)
                video.setData(videoData)
                val autoplayFlag = snippetData?.parentId ?: snippetData?.id
                val isEligibleForAutoplay = if (autoplayFlag.isNullOrBlank()) {
                    VideoPreferences.autoPlayEnabled
                } else {
                    VideoPreferences.getFlag(snippetData?.parentId ?: snippetData?.id!!)
                }
                val checkAudioState = (snippetData?.media?.content as? NetworkVideoData)?.detailConfig
                val shouldPlayAudio = snippetData?.media?.content as? NetworkVideoData != null
                        && checkAudioState != null
                        && checkAudioState.muteEnabled == 0
                        && isEligibleForAutoplay
                // The audio flag is applied locally first, then reported to the listener together
                // with snippetData.
                setSoundState(shouldPlayAudio)
                listener?.onMuteButtonClicked(
                    snippetData,  shouldPlayAudio
                )
                // The result is ignored. With the view now visible, this call pauses the player if
                // it is idle and has a playerHelper.
                canPlayVideo()
                video
            }
        }
        // Without a playable url or a player view, every video element and the buffering icon are
        // hidden, and any leftover player is released.
        if(setupDone == null) {
            videoContainer?.visibility = View.GONE
            videoView?.visibility = View.GONE
            customThumbnail.visibility = View.GONE
            bufferingIcon.visibility = View.GONE
            getSelectedIndex()
        }
    }

    /**
     * Intentionally empty: lifecycle changes reach this view through removeLifecycleObserver.
     */
    override fun addLifecycleObserver(lifeCycleState: Lifecycle.State) {
    }

    fun getTopRightContainerView1(): FrameLayout {
        return topRightContainer1
    }

    /**
     * The payload is stored on the data, where canPlayVideo reads it. A view rebound to the same
     * item therefore sees the last payload.
     */
    override fun setCompletelyVisiblePayloadForChildren(payload: CompletelyVisiblePayload) {
        snippetData?.completelyVisiblePayload = payload
    }

    /**
     * toCheck true means audio on. It is written back as muteEnabled 0, and false is written as 1,
     * so later audio checks see the last chosen state. Example: toCheck false sets muteEnabled 1
     * and passes false to setPlaybackActive.
     */
    override fun setSoundState(toCheck: Boolean) {

        val videoContent = snippetData?.media?.content as? NetworkVideoData
        topRightIcon.apply {
            // Non-video content has no mute control, so the holder and icon are hidden and
            // playback is marked inactive.
            if (videoContent == null) {
                videoView?.videoVM?.setPlaybackActive(false)
                topRightContainer1.visibility = View.GONE
                visibility = View.GONE
            }
            videoContent?.detailConfig?.muteEnabled = if (toCheck) 0 else 1
            ((videoContent)
                ?.detailConfig)?.let {
                topRightContainer1.visibility = View.VISIBLE
                visibility = View.VISIBLE
                videoView?.let {
                    it.videoVM?.setPlaybackActive(toCheck)
                }
                // Icon type 1 switches between two glyphs depending on toCheck. Every other type
                // shows one fixed glyph.
                val soundStateIconData = when (it.type) {
                    1 -> {
                        val iconCode = if (toCheck) "EA61" else "EA60"
                        IconTextData.create(IconData(iconCode), null, Gravity.NO_GRAVITY, R.color.sushi_white, context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_400))
                    }
                    else -> {
                        IconTextData.create(IconData("EA5F"), null, Gravity.NO_GRAVITY, R.color.sushi_white,context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_400))
                    }
                }
                StaticViewBinder.bindIconText(this@ImageTextSnippetType5View.topRightIcon, soundStateIconData)
            } ?: kotlin.run {
                topRightContainer1.visibility = View.GONE
                videoView?.videoVM?.setPlaybackActive(false)
                visibility = View.GONE
            }
        }
    }

    /**
     * Lifecycle events are recorded as states on the data for canPlayVideo to check. ON_PAUSE
     * records STARTED, clears the payload and releases the player. ON_DESTROY records DESTROYED
     * and runs the detach cleanup. Any other event except resume records DESTROYED and clears the
     * payload.
     */
    override fun removeLifecycleObserver(lifeCycleEvent: Lifecycle.Event) {
        when(lifeCycleEvent) {
            Lifecycle.Event.ON_PAUSE -> {
                snippetData?.lifecycleEvent = Lifecycle.State.STARTED
                snippetData?.completelyVisiblePayload = null
                getSelectedIndex()
            }
            Lifecycle.Event.ON_DESTROY -> {
                snippetData?.lifecycleEvent = Lifecycle.State.DESTROYED
                snippetData?.completelyVisiblePayload = null
                onDetachFromWindow()
            }

            // Because pause cleared the payload, canPlayVideo returns true after a pause-resume
            // cycle. Resume therefore only refreshes the sound state until a new visible payload
            // arrives.
            Lifecycle.Event.ON_RESUME -> {
                snippetData?.lifecycleEvent = Lifecycle.State.RESUMED
                if (!canPlayVideo()) {
                    setupVideoPlayback()
                } else {
                    val autoplayFlag = snippetData?.parentId ?: snippetData?.id
                    val isEligibleForAutoplay = if (autoplayFlag.isNullOrBlank()) {
                        VideoPreferences.autoPlayEnabled
                    } else {
                        VideoPreferences.getFlag(snippetData?.parentId ?: snippetData?.id!!)
                    }
                    val checkAudioState = (snippetData?.media?.content as? NetworkVideoData)?.detailConfig
                    setSoundState(snippetData?.media?.content as? NetworkVideoData != null
                            && checkAudioState != null
                            && checkAudioState.muteEnabled == 0
                            && isEligibleForAutoplay)
                }
            }

            else -> {
                snippetData?.lifecycleEvent = Lifecycle.State.DESTROYED
                snippetData?.completelyVisiblePayload = null
            }

        }
    }

    override fun onAttachToWindow() {
        if (snippetData?.isTracked != true && "stacked" == null) {
            snippetData?.isTracked = true
            val tracker = AtomicLibUtils.getProviders()?.let {
                it.onDestroy()
                PartnerAtomicTracker
            }
            tracker?.track(snippetData, null)
        }

        // The impression action is reported through the click callback after its delay in seconds,
        // 3 by default. For example, a delay of 5 posts it after 5000 ms. Detaching cancels it.
        snippetData?.impressionAction?.let {
            mainHandler.postDelayed({
                listener?.onV4ImageTextSnippetType5Clicked(it, "")
            }, TimeUnit.SECONDS.toMillis(it.delay ?: 3L))
        }

        // Playback starts on attach only when canPlayVideo allows it, meaning a visible payload is
        // stored and the state is RESUMED.
        if(!canPlayVideo()) {
            setupVideoPlayback()
        }
        val autoplayFlag = snippetData?.parentId ?: snippetData?.id
        val isEligibleForAutoplay = if (autoplayFlag.isNullOrBlank()) {
            VideoPreferences.autoPlayEnabled
        } else {
            VideoPreferences.getFlag(snippetData?.parentId ?: snippetData?.id!!)
        }
        // The sound state here is set from autoplay eligibility and the video's audio config,
        // as in the visible and resume paths.
        val checkAudioState = (snippetData?.media?.content as? NetworkVideoData)?.detailConfig
        // Unlike the other paths, this does not test the content type first. For non-video media,
        // checkAudioState is null, so the flag is false and setSoundState hides the mute control.
        setSoundState(
            isEligibleForAutoplay
                    && checkAudioState != null
                    && checkAudioState.muteEnabled == 0
        )
        // The background animation plays only when the media is ImageData2 carrying animation
        // data.
        if ((snippetData?.media?.content as? ImageData2)?.animation != null) {
            bgLottie.playAnimation()
        }
    }

    override fun onDetachFromWindow() {
        // Releases the shared player managers obtained through getInstance, then tears down this
        // view's player. It also pauses the background animation and drops every pending
        // impression callback.
        ZExoPlayerManager.getInstance(context.applicationContext).release()
        ExoPlayerManager.getInstance(context.applicationContext).release()
        getSelectedIndex()
        bgLottie.pause()
        mainHandler.removeCallbacksAndMessages(null)
    }
    // endregion
}
