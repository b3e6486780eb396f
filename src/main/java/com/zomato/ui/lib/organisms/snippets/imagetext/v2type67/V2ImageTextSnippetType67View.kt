/*
 * Renders a vertical pager snippet with a title, subtitle, rating, top-left images and, for the
 * page in view, a top-right tag, a top-right info container and a toggle animation. setData stores
 * the snippet and pager data and sizes and fills the pager. It registers pageCallback, which
 * passes scroll state, scroll offsets and page selection to the handlers below. Those handlers
 * keep the current page index in snippetData.leftPadding and the page being scrolled towards in
 * snippetData.rightPadding, and they redraw the overlay for whichever page is past the halfway
 * point. Touch interception decides the swipe direction, spots taps and stops auto scroll, and
 * playback, sound and attach calls are passed on to the pager's child views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.FloatSetter
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.SoundStateHandler
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerInteraction
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.utils.UiUtils
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.jvm.internal.SharedKitHelpers
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.sqrt

class V2ImageTextSnippetType67View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interactionListener: V2ImageTextSnippetType67Listener? = null
) : BaseDeferredInflateView(ctx, attributeSet, defStyle),
    DataBindable<V2ImageTextSnippetType67Data>,
    VideoPlaybackListener,
    VideoPlaybackController,
    SoundStateHandler,
    AttachAwareViewRenderer,
    FloatSetter {

    /**
     * Fallback width-to-height ratio for the pager when the first item's media gives none; for
     * example, a 900 px width gives a height of 900 / 1.671 ≈ 538 px.
     */
    private val defaultAspectRatio = 1.671f
    private lateinit var outerRightActionContainer: View
    var viewPager: ZViewPagerV2? = null
    private var shouldAnimate = false
    var pagerData: ViewPagerV2Data? = null
    /**
     * Twice the system touch slop, so a gesture must travel this far before it counts as a drag
     * rather than a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.times(2)
    /**
     * Set when a backward scroll has already moved rightPadding down by one, and cleared on page
     * selection; while set, handleOnPageScrolled counts from the scrolled position instead of from
     * rightPadding.
     */
    private var wasScrollingBack = false
    /**
     * Last MotionEvent action seen by setCoordinates; a tap is recognised only when this is
     * ACTION_UP.
     */
    private var lastTouchAction = 0
    /**
     * Set once inflate2 has run; updateSelectionStyle reads it to remember an animate request that
     * arrives before the views exist.
     */
    @set:JvmName("setInflatedFlag")
    var isInflated = false
    private lateinit var ratingSnippet: RatingSnippetItem
    private lateinit var subtitle1: StaticTextView
    private lateinit var title: StaticTextView
    private val imageCornerRadius = 2.5f
    private lateinit var rightActionContainer: FrameLayout
    private lateinit var dotsIndicator: ViewPager2OverflowIndicator
    var root: ConstraintLayout? = null
    private lateinit var topTagContainer: LinearLayout
    private lateinit var topRightContainerTitle: StaticTextView
    private lateinit var topRightContainerSubtitle: StaticTextView
    private lateinit var topLeftImage: ZRoundedImageView
    private lateinit var topLeftImage1: ZRoundedImageView
    private lateinit var topLeftImage2: ZRoundedImageView
    private lateinit var topLeftImageContainer: LinearLayout
    private lateinit var topRightTag: ZTag
    private lateinit var rightContainer: FrameLayout
    private val spacingMicro = ViewUtils.dimenToPx(R.dimen.sushi_spacing_micro, context)
    private val spacingMini = ViewUtils.dimenToPx(R.dimen.sushi_spacing_mini, context)
    private val strokeWidth = ViewUtils.dimenToPx(R.dimen.dimen_point_five, context)
    lateinit var topRightLottie: ZLottieAnimationView
    private val whiteColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val themeColor = ThemeUtils.attrIdToColor(R.attr.themeColor500, context)
    private val transparentColor = ContextCompat.getColor(context, R.color.color_transparent)
    private val lightGreyColor = ContextCompat.getColor(context, R.color.sushi_grey_050)
    private val greyColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    /**
     * Start and latest points of the current gesture in view coordinates; setData resets both to
     * (0, 0).
     */
    private var touchDownPoint: Pair<Float, Float> = Pair(0f, 0f)
    private var touchLastPoint: Pair<Float, Float> = Pair(0f, 0f)
    /**
     * Pager width used for the height calculation: the screen width minus four mini spacings, two
     * micro spacings and two size_28 dimensions; data.maxItems replaces it when set.
     */
    private val pagerWidth: Int = ViewUtils.getScreenWidth(context) - spacingMini * 4 - spacingMicro * 2 -
            ViewUtils.dimenToPx(R.dimen.size_28, context) * 2
    /**
     * Aspect ratio taken from the first item's media in setViewPager; it keeps the earlier value
     * when a later binding gives no list response.
     */
    private var aspectRatio: Float? = null
    var snippetData: V2ImageTextSnippetType67Data? = null
    /**
     * Pager callback that passes scroll state, scroll progress and selection to
     * handleScrollStateChanged, handleOnPageScrolled and handleLeftPaddingChanged.
     */
    private val pageCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            handleScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            handleOnPageScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            handleLeftPaddingChanged(position)
        }
    }
    /**
     * pageCallback is also held directly by this view, so get() returns it while the view lives;
     * setViewPager uses it to unregister and then re-register, so repeated binds never leave two
     * registrations.
     */
    private val pageCallbackRef = WeakReference<ViewPager2.OnPageChangeCallback>(pageCallback)

    private var items: List<SnippetItem>? = null

    private val layoutId = R.layout.layout_image_text_v2_type67

    /**
     * Records where a gesture starts and where it currently is. ACTION_DOWN sets the start point,
     * and UP, MOVE and CANCEL update the last point; any other action only updates
     * lastTouchAction.
     */
    private fun setCoordinates(e: MotionEvent) {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> touchDownPoint = Pair(e.x, e.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> touchLastPoint = Pair(e.x, e.y)
            else -> Unit
        }
        lastTouchAction = e.action
    }

    /**
     * Looks up every lateinit child once the deferred layout is in place and sets up the pager's
     * touch handling. Every later bind method relies on these fields, so none of them may run
     * before this.
     */
    override fun onViewInflated(view: View) {
        outerRightActionContainer = findViewById(R.id.outer_right_action_container)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        subtitle1 = findViewById(R.id.subtitle1)
        title = findViewById(R.id.title)
        val _lottieAnimationView: ZLottieAnimationView = outerRightActionContainer.findViewById(R.id.lottieAnimationView)
        topLeftImage = findViewById(R.id.top_left_image)
        // Gives the whole snippet a scale animation driven by its pressed state.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        viewPager = findViewById(R.id.viewPager)
        dotsIndicator = findViewById(R.id.dotsRightIndicator)
        root = findViewById(R.id.v2_67_root)
        topRightTag = findViewById(R.id.top_right_tag)
        topLeftImage1 = findViewById(R.id.topImage1)
        topLeftImage2 = findViewById(R.id.topImage2)
        topLeftImageContainer = findViewById(R.id.topLeftImageContainer)
        rightActionContainer = outerRightActionContainer.findViewById(R.id.rightActionContainer)
        val rightActionButton: ZButton = outerRightActionContainer.findViewById(R.id.rightAction)
        rightContainer = outerRightActionContainer.findViewById(R.id.rightContainer)
        topTagContainer = outerRightActionContainer.findViewById(R.id.top_tag_container)
        topRightContainerTitle = outerRightActionContainer.findViewById(R.id.top_tag_container_title)
        topRightContainerSubtitle = outerRightActionContainer.findViewById(R.id.top_tag_container_subtitle)

        // Fills and strokes the right action container in white, with the small stroke width.
        ViewUtils.setBackgroundWithStroke(
            rightActionContainer,
            whiteColor,
            whiteColor,
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )

        topRightLottie = findViewById(R.id.top_right_lottie)
        topRightContainerTitle.setPadding(spacingMicro, 0, spacingMicro, 0)
        topRightContainerSubtitle.setPadding(spacingMicro, 0, spacingMicro, 0)

        ViewUtils.setMarginDimens(rightContainer, top = R.dimen.dimen_14)

        // The tag container and right container start hidden; updateTopTagContainer shows the tag
        // container only for pages that carry top-right container data.
        topTagContainer.visibility = View.GONE
        rightContainer.visibility = View.GONE
        outerRightActionContainer.visibility = View.VISIBLE

        viewPager?.setZViewPagerV2Interaction(interactionListener)
        // Rounds the pager corners by 16dp; setViewPager applies a different radius only when
        // data.cornerRadius is set to something other than 16.
        ViewUtils.applyCornerOutline(ViewUtils.dpToPxFloat(16), 0, viewPager)

        viewPager?.let { pager2 ->
            (pager2.viewPager2?.children?.firstOrNull { it is RecyclerView } as? RecyclerView)?.isNestedScrollingEnabled = false
            pager2.offScreenPageLimit = 1
            pager2.isNestedScrolling = true
            pager2.itemClickListener = null
            // Runs for every touch the pager intercepts. It updates the gesture points, classifies
            // the direction from the start point to the latest point, decides whether the parent
            // may intercept, detects a tap, and stops auto scroll on a vertical drag or a tap.
            pager2.setOnInterceptTouchEvent(object : ZViewPagerV2.ActionCallback {
                override fun onInterceptTouchEvent(e: MotionEvent?) {
                    if (e == null) return
                    setCoordinates(e)
                    val currentDirection = getDirection(touchDownPoint, touchLastPoint)
                    val isNotHorizontal = !listOf(ViewPagerEventData.LEFT, ViewPagerEventData.RIGHT).contains(currentDirection)
                    val hasMultipleItems = (snippetData?.snippetItems?.size ?: 0) > 1
                    // For a vertical drag on a pager with more than one item, the parent is told
                    // not to intercept, so the vertical pager keeps the gesture. For horizontal
                    // drags or single-item pagers, the parent may take it.
                    pager2.parent.requestDisallowInterceptTouchEvent(isNotHorizontal && hasMultipleItems)
                    // Example: with a touch slop of 32 px, a gesture that ends with ACTION_UP
                    // after moving 10 px across and 5 px down has a largest displacement of 10 ≤
                    // 32, so it is a tap.
                    val isTap = max(
                        abs(touchDownPoint.first - touchLastPoint.first),
                        abs(touchDownPoint.second - touchLastPoint.second)
                    ) <= touchSlop && lastTouchAction == MotionEvent.ACTION_UP
                    // A touch that stayed within the slop and ended is handled as a click
                    if (isTap) {
                        // Posting runs the click after the current touch dispatch returns, on the
                        // view's message queue.
                        post { performClick() }
                    }
                    // abs(0f) is 0, so this is just the vertical distance from the start point
                    // compared against touchSlop.
                    val movedVertically = max(abs(0f), abs(touchDownPoint.second - touchLastPoint.second)) > touchSlop
                    // Setting enableAutoScroll to false on the shared pager data also means the
                    // next setViewPager calls stopAutoScroll instead of restarting the scroll.
                    pagerData?.let { viewPagerData ->
                        if ((isNotHorizontal && movedVertically) || isTap) {
                            viewPager?.let { pager ->
                                viewPagerData.enableAutoScroll = false
                                pager.stopAutoScroll()
                            }
                        }
                    }
                }
            })
        }
        updateSelectionStyle(shouldAnimate)
    }

    /**
     * Handles a new page selection. Both leftPadding and rightPadding become the selected
     * position, and the listener is called in between, so it sees the new leftPadding with the old
     * rightPadding. The method then clears wasScrollingBack, preloads the neighbouring images,
     * restores full overlay alpha, redraws the overlay for the new page and starts playback on the
     * child views.
     */
    private fun handleLeftPaddingChanged(position: Int) {
        val currentData = snippetData
        if (currentData != null) {
            currentData.viewPagerItem?.currentPosition = position
            currentData.leftPadding = position
        }
        interactionListener?.onV2ImageTextSnippetType67PageSelected(position, currentData)
        snippetData?.let { data ->
            data.viewPagerItem?.nextPosition = position
            data.rightPadding = position
        }
        wasScrollingBack = false
        // Preload the images of the neighbouring pages
        listOf(position - 1, position + 1).forEach { neighbourPosition ->
            val actualPosition = viewPager?.actualPosition(neighbourPosition) ?: neighbourPosition
            val mediaData = snippetData?.snippetItems?.let { ListUtils.getOrNull(actualPosition, it) } as? V2ImageTextSnippetType68Data
            if (mediaData != null) {
                val mediaContent = mediaData.mediaContent?.content as? ImageData2
                if (mediaContent != null) {
                    ZImageLoader.loadWithScaleType(mediaContent.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                }
            }
        }
        // An offset of 0 falls in the 0–0.2 range, so the right action container and the top-right
        // tag go back to full alpha.
        applyScrollAlpha(0f)
        updateTopTagContainer(true, position)
        setTopRightTag(position)
        // With shouldSetEmpty false, every child view that implements VideoPlaybackListener is
        // sent onPlaybackStarted, whatever its position.
        updateVideoPlayback(false, viewPager?.viewPager2?.currentItem)
    }

    /**
     * Fades the right action container and the top-right tag out while a page scroll is between
     * 0.2 and 0.45 of the way, using 1 minus the mapped value, and back in between 0.6 and 0.85.
     * Below 0.2 and above 0.85 both are fully opaque. An offset such as 0.5 matches no branch, so
     * the alpha from the previous frame stays.
     */
    private fun applyScrollAlpha(offset: Float) {
        val alphaStep1 = SharedKitHelpers.mapRange(offset, 0.2f, 0.45f, 0.2f, 1.0f)
        val alphaStep2 = SharedKitHelpers.mapRange(offset, 0.6f, 0.85f, 0f, 0.85f)
        when {
            offset in 0.2f..0.45f -> {
                outerRightActionContainer.alpha = 1 - alphaStep1
                topRightTag.alpha = 1 - alphaStep1
            }
            offset in 0.6f..0.85f -> {
                outerRightActionContainer.alpha = alphaStep2
                topRightTag.alpha = alphaStep2
            }
            offset in 0f..0.2f -> {
                outerRightActionContainer.alpha = 1f
                topRightTag.alpha = 1f
            }
            offset in 0.85f..1f -> {
                outerRightActionContainer.alpha = 1f
                topRightTag.alpha = 1f
            }
        }
    }

    /**
     * Keeps rightPadding on the page that is more than half in view and redraws the overlay only
     * when that page changes. snippetData.position holds the last scroll state, so this work is
     * skipped while the pager is settling (state 2).
     */
    private fun handleOnPageScrolled(position: Int, offset: Float) {
        if (snippetData?.position != 2) {
            applyScrollAlpha(offset)
            val data = snippetData
            // A drag forward from the current page reports position equal to leftPadding. Past an
            // offset of 0.5, the target becomes position + 1; otherwise it stays at position.
            if (position == (data?.leftPadding ?: 0)) {
                if (offset > 0.5f) {
                    if (data == null || position + 1 != data.rightPadding) {
                        if (data != null) {
                            data.viewPagerItem?.nextPosition = position + 1
                            data.rightPadding = position + 1
                        }
                        updateTopTagContainer(false, data?.rightPadding)
                        setTopRightTag(snippetData?.rightPadding)
                    }
                } else if (data == null || position != data.rightPadding) {
                    if (data != null) {
                        data.viewPagerItem?.nextPosition = position
                        data.rightPadding = position
                    }
                    updateTopTagContainer(false, data?.rightPadding)
                    setTopRightTag(snippetData?.rightPadding)
                }
            } else {
                // Dragging back reports a position below leftPadding. Example: with leftPadding
                // and rightPadding at 3, a report of position 2 at offset 0.7 keeps showing page
                // 3. When the offset drops to 0.4, rightPadding becomes 2, page 2 is shown and
                // wasScrollingBack is set.
                val offsetPosition = if (!wasScrollingBack) data?.rightPadding ?: 0 else position
                if (offset < 0.5f) {
                    if (data == null || offsetPosition - 1 != data.rightPadding) {
                        if (data != null) {
                            data.viewPagerItem?.nextPosition = offsetPosition - 1
                            data.rightPadding = offsetPosition - 1
                        }
                        updateTopTagContainer(false, data?.rightPadding)
                        setTopRightTag(snippetData?.rightPadding)
                        wasScrollingBack = true
                    }
                } else if (data != null && offsetPosition == data.rightPadding) {
                    updateTopTagContainer(false, data.leftPadding)
                    setTopRightTag(snippetData?.leftPadding)
                } else {
                    if (data != null) {
                        data.viewPagerItem?.nextPosition = offsetPosition
                        data.rightPadding = offsetPosition
                    }
                    updateTopTagContainer(false, data?.rightPadding)
                    setTopRightTag(snippetData?.rightPadding)
                }
            }
        }
        // When idle (0) or settling (2), the overlay is forced back to full alpha and to the
        // current page in leftPadding, which undoes any half-scroll preview.
        if (listOf(2, 0).contains(snippetData?.position)) {
            outerRightActionContainer.alpha = 1f
            topRightTag.alpha = 1f
            updateTopTagContainer(false, snippetData?.leftPadding)
            setTopRightTag(snippetData?.leftPadding)
        }
    }

    /**
     * Stores the ViewPager2 scroll state in the pager data and also in snippetData.position, which
     * is the field handleOnPageScrolled reads as the scroll state.
     */
    private fun handleScrollStateChanged(state: Int) {
        snippetData?.let { data ->
            data.viewPagerItem?.pagerScrollState = state
            data.position = state
        }
    }

    /**
     * Draws the pager border as selected (shouldAnimate true) or unselected. The colour and width
     * come from the matching selection config; the colour falls back to transparent, and the width
     * falls back to twice size_5 when selected or to the femto spacing when unselected. When
     * called before inflation with true, the request is kept in the field so onViewInflated can
     * apply it.
     */
    fun updateSelectionStyle(shouldAnimate: Boolean) {
        if (!isInflated && shouldAnimate) {
            this.shouldAnimate = true
        }
        val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
        val selectionConfig = snippetData?.selectionConfig
        val selectedBorderColor = ViewUtils.colorToColorInt(
            context,
            selectionConfig?.selectedConfig?.border?.colors?.let { ListUtils.getOrNull(0, it) }
        )
        val unselectedBorderColor = ViewUtils.colorToColorInt(
            context,
            selectionConfig?.unselectedConfig?.border?.colors?.let { ListUtils.getOrNull(0, it) }
        )
        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.size_5)
        val containerInnerPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        if (shouldAnimate) {
            viewPager?.let {
                ViewUtils.setBackgroundStyle(
                    it,
                    ContextCompat.getColor(context, R.color.color_transparent),
                    cornerRadius,
                    selectedBorderColor ?: ContextCompat.getColor(context, R.color.color_transparent),
                    selectionConfig?.selectedConfig?.border?.width?.let { width -> ViewUtils.toIntPixels(width) } ?: (strokeWidth * 2)
                )
            }
            // The inner ViewPager2 outline radius is the outer corner radius minus the border
            // width divided by √2, with 10 px assumed when no width is given. For example, a 16 px
            // corner with a 10 px border gives 16 − 7.07 ≈ 8.93 px.
            var halfDiagonal: Float = (resources.getDimension(R.dimen.sushi_spacing_extra).toDouble() - (1 / sqrt(2.0)) * (selectionConfig?.selectedConfig?.border?.width?.let { width -> ViewUtils.toIntPixels(width) } ?: 10).toDouble()).toFloat()
            viewPager?.viewPager2?.let {
                ViewUtils.applyCornerOutline(halfDiagonal, resources.getDimensionPixelOffset(R.dimen.dimen_2), it)
            }
        } else {
            viewPager?.let {
                ViewUtils.setBackgroundStyle(
                    it,
                    ContextCompat.getColor(context, R.color.color_transparent),
                    cornerRadius,
                    unselectedBorderColor ?: ContextCompat.getColor(context, R.color.color_transparent),
                    selectionConfig?.unselectedConfig?.border?.width?.let { width -> ViewUtils.toIntPixels(width) } ?: containerInnerPadding
                )
            }
        }
    }

    /**
     * Redraws the top-right info container and the toggle animation for a pager position. It
     * returns early for negative positions or positions more than one page from leftPadding. The
     * container is shown or hidden only when the item at that position is a
     * V2ImageTextSnippetType68Data; for any other item, its visibility is left as it was.
     */
    fun updateTopTagContainer(isPageScrolled: Boolean, position: Int?) {
        var calculatedPosition = position ?: 0
        if (calculatedPosition < 0) return
        if (abs(calculatedPosition - (snippetData?.leftPadding ?: 0)) > 1) return
        val actualPosition = viewPager?.actualPosition(calculatedPosition) ?: calculatedPosition
        val itemData = snippetData?.snippetItems?.let { ListUtils.getOrNull(actualPosition, it) } as? V2ImageTextSnippetType68Data
        if (itemData != null) {
            val topTagContainerData = itemData.topRightContainer
            if (topTagContainerData != null) {
                topTagContainer.visibility = View.VISIBLE
                // Title is limited to one line and ellipsized at the end; the subtitle has no line
                // limit set here.
                val topTagTitleData = TextData3.fromTextModel(
                    32,
                    textModel = topTagContainerData.titleData,
                    colorResId = R.color.sushi_grey_900,
                    maxLines = 1,
                    ellipsize = TextUtils.TruncateAt.END
                )
                val topTagSubtitleData = TextData3.fromTextModel(
                    21,
                    textModel = topTagContainerData.subtitleData,
                    colorResId = R.color.sushi_grey_900
                )
                val cornerRadius = spacingMini.toFloat()
                // Paints the container with the item's background colour, or light grey when that
                // colour cannot be resolved, rounds it with the mini spacing and gives it a thin
                // grey stroke.
                ViewUtils.applyCornerBackground(
                    topTagContainer,
                    ViewUtils.colorToColorInt(context, topTagContainerData.bgColor) ?: lightGreyColor,
                    floatArrayOf(
                        cornerRadius, cornerRadius, 0f,
                        0f, 0f, 0f, cornerRadius, cornerRadius
                    ),
                    greyColor,
                    strokeWidth,
                    null,
                    null
                )
                StaticViewBinder.bindText(topRightContainerTitle, topTagTitleData)
                StaticViewBinder.bindText(topRightContainerSubtitle, topTagSubtitleData)
            } else {
                topTagContainer.visibility = View.GONE
            }
        }
        // An empty or missing item list resets the position to 0 before the toggle check below.
        val snippetItems = snippetData?.snippetItems
        if (snippetItems == null || snippetItems.isEmpty()) {
            calculatedPosition = 0
        }
        if (abs(calculatedPosition - (snippetData?.leftPadding ?: 0)) <= 1) {
            // If rightPadding and leftPadding have drifted more than one page apart, leftPadding
            // and the current position are reset to the index that viewPager.checkIndex returns
            // for pagerData, or to 0 without a pager.
            if (abs((snippetData?.rightPadding ?: 0) - (snippetData?.leftPadding ?: 0)) > 1) {
                snippetData?.let { data ->
                    val finalPosition: Int = viewPager?.checkIndex(pagerData) ?: 0
                    data.viewPagerItem?.currentPosition = finalPosition
                    data.leftPadding = finalPosition
                }
            }
            val pagerPosition = viewPager?.actualPosition(calculatedPosition) ?: 0
            // Toggle data is read from pagerData.items, not from snippetItems, and is bound only
            // when the mapped position is 0. Every other position hides the animation view.
            val toggleButtonDataAlt = pagerData?.items?.let { ListUtils.getOrNull(pagerPosition, it) } as? V2ImageTextSnippetType68Data
            val primaryToggleData = toggleButtonDataAlt?.primaryToggle

            if (toggleButtonDataAlt != null && primaryToggleData != null && pagerPosition == 0) {
                // Existing animator listeners are cleared first, so rebinding the same view does
                // not stack listeners.
                topRightLottie.removeAllAnimatorListeners()
                ToggleButtonHelper.bindLottieAnimation(topRightLottie, toggleButtonDataAlt)
                topRightLottie.setOnClickListener(ToggleButtonClickListener(primaryToggleData, this))
                topRightLottie.addAnimatorListener(SnippetAnimatorListener(toggleButtonDataAlt))
                // When the toggle is bound, the top-right info container is hidden so the two do
                // not show together.
                topTagContainer.visibility = View.GONE
            } else {
                topRightLottie.visibility = View.GONE
            }
        }

        // Only the page-selected path asks for a new layout pass on the container.
        if (isPageScrolled) {
            topTagContainer.requestLayout()
        }
    }

    /**
     * Starts or stops playback on the pager's child views reached through l0.recyclerViewOf. A
     * child is stopped only when shouldSetEmpty is true and its adapter position equals
     * currentItem; every other child is started. Example: with shouldSetEmpty true and currentItem
     * 2, the child at position 2 stops and the children at 1 and 3 start.
     */
    fun updateVideoPlayback(shouldSetEmpty: Boolean, currentItem: Int?) {
        viewPager?.viewPager2?.let { l0.recyclerViewOf(it) }?.children?.forEachIndexed { _, view ->
            val adapterPosition = (view.parent as RecyclerView).getChildAdapterPosition(view)
            val playbackListener = view as? VideoPlaybackListener
            if (playbackListener != null) {
                if (currentItem == null || adapterPosition != currentItem || !shouldSetEmpty) {
                    playbackListener.onPlaybackStarted()
                } else {
                    playbackListener.onPlaybackStopped()
                }
            }
        }
    }

    /**
     * Passes playback start to the child views and draws the unselected border.
     */
    override fun onPlaybackStarted() {
        updateVideoPlayback(false, viewPager?.viewPager2?.currentItem)
        updateSelectionStyle(false)
    }

    /**
     * Stops the current page's child, starts the others and draws the selected border.
     */
    override fun onPlaybackStopped() {
        updateVideoPlayback(true, viewPager?.viewPager2?.currentItem)
        updateSelectionStyle(true)
    }

    /**
     * Inflates the layout without attaching it, so addInflatedView can add it and call onDone;
     * isInflated is set only after that call returns.
     */
    override fun inflate2(onDone: () -> Unit) {
        val view: View = LayoutInflater.from(context).inflate(getLayoutId(), this, false)
        addInflatedView(view, onDone)
        isInflated = true
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Passes window attach to each pager child view that implements AttachAwareViewRenderer.
     */
    override fun onAttachToWindow() {
        viewPager?.viewPager2?.let { l0.recyclerViewOf(it) }?.children?.forEach {
            (it as? AttachAwareViewRenderer)?.onAttachToWindow()
        }
    }

    /**
     * Passes window detach to each pager child view that implements AttachAwareViewRenderer.
     */
    override fun onDetachFromWindow() {
        viewPager?.viewPager2?.let { l0.recyclerViewOf(it) }?.children?.forEach {
            (it as? AttachAwareViewRenderer)?.onDetachFromWindow()
        }
    }

    /**
     * Binds a snippet. A null snippet or a null item list returns without changing anything, so
     * the previous binding stays. The snippet and pager data are stored first because every helper
     * called below reads them. The overlay is then drawn for the page stored in data.leftPadding.
     */
    override fun setData(data: V2ImageTextSnippetType67Data?) {
        if (data == null) return
        val snippetItems = data.snippetItems ?: return
        snippetData = data
        items = snippetItems
        pagerData = data.viewPagerItem
        val backgroundColorData = pagerData?.defaultBackgroundColorData
        // A background colour that cannot be resolved falls back to transparent; with no colour
        // data at all, the background is removed.
        if (backgroundColorData != null) {
            setBackgroundColor(
                ViewUtils.colorToColorInt(context, backgroundColorData)
                    ?: context.resources.getColor(R.color.color_transparent)
            )
        } else {
            background = null
        }
        // Clears the gesture points, so a drag from the previous binding cannot count as a tap or
        // set a direction for this one.
        touchDownPoint = Pair(0f, 0f)
        touchLastPoint = Pair(0f, 0f)
        setViewPager(data)
        setTitleSubtitle(data)
        setRating(data)
        updateTopTagContainer(false, data.leftPadding)
        setTopLeftImagesContainer(data)
        setTopRightTag(data.leftPadding)
        setTopLeftImage(data.topLeftImage)
    }

    /**
     * Shows the top-left images. With more than two images, the container is rebuilt with a new
     * rounded view for each image, spaced by the micro spacing, and the two fixed views are
     * removed from it. With one or two images, the fixed views are re-added if an earlier rebuild
     * removed them, then filled from indices 0 and 1. With no images, everything is hidden.
     */
    private fun setTopLeftImagesContainer(data: V2ImageTextSnippetType67Data) {
        val images = data.topLeftImages?.takeIf { it.isNotEmpty() }
        if (images != null) {
            topLeftImageContainer.visibility = View.VISIBLE
            if (images.size > 2) {
                topLeftImage1.visibility = View.GONE
                topLeftImage2.visibility = View.GONE
                topLeftImageContainer.removeAllViews()
                images.forEach { imageData ->
                    val zRoundedImageView = ZRoundedImageView(context)
                    zRoundedImageView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    ViewUtils.loadImageData(zRoundedImageView, imageData, null)
                    UiUtils.loadRoundedImage(zRoundedImageView, imageData, imageCornerRadius, R.dimen.dimen_18)
                    topLeftImageContainer.addView(zRoundedImageView)
                    ViewUtils.setMargins(zRoundedImageView, bottom = spacingMicro)
                }
            } else {
                // A null parent means a previous bind with more than two images took the fixed
                // views out of the container.
                if (topLeftImage1.parent == null) {
                    topLeftImageContainer.removeAllViews()
                    topLeftImageContainer.addView(topLeftImage1)
                    topLeftImageContainer.addView(topLeftImage2)
                }
                UiUtils.loadRoundedImage(topLeftImage1, ListUtils.getOrNull(0, images), imageCornerRadius, R.dimen.dimen_18)
                UiUtils.loadRoundedImage(topLeftImage2, ListUtils.getOrNull(1, images), imageCornerRadius, R.dimen.dimen_18)
                ViewUtils.loadImageData(topLeftImage1, ListUtils.getOrNull(0, images), null)
                ViewUtils.loadImageData(topLeftImage2, ListUtils.getOrNull(1, images), null)
            }
        } else {
            topLeftImage1.visibility = View.GONE
            topLeftImage2.visibility = View.GONE
            topLeftImageContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the tag of the item at the given pager position, using the item's background colour or
     * the theme colour. Positions more than one page from leftPadding, or that map to a negative
     * index, leave the tag as it is. Within range, an item without a tag, or a missing item, hides
     * it.
     */
    private fun setTopRightTag(position: Int?) {
        val actualPosition: Int = viewPager?.actualPosition(position ?: 0) ?: 0
        if (abs((position ?: 0) - (snippetData?.leftPadding ?: 0)) <= 1 && actualPosition >= 0) {
            val itemData = snippetData?.snippetItems?.let { ListUtils.getOrNull(actualPosition, it) } as? V2ImageTextSnippetType68Data
            val tag = itemData?.tag
            if (tag != null) {
                topRightTag.visibility = View.VISIBLE
                topRightTag.setTagData(tag)
                val tagBgColor = ViewUtils.colorToColorInt(context, tag.bgColor) ?: themeColor
                ViewUtils.applyCornerBackground(
                    topRightTag,
                    tagBgColor,
                    floatArrayOf(
                        spacingMicro.toFloat(), spacingMicro.toFloat(), 0f,
                        0f, 0f, 0f, spacingMicro.toFloat(), spacingMicro.toFloat()
                    ),
                    transparentColor,
                    0,
                    null,
                    null
                )
            } else {
                topRightTag.visibility = View.GONE
            }
        }
    }

    /**
     * Classifies the drag from the start point to the latest point. Because screen y grows
     * downward, the vertical term is start minus current, so upward movement is positive. Adding π
     * and then 180° gives the usual angle, with 0° pointing right and 90° pointing up. Example:
     * moving 10 px straight up gives atan2(10, 0) = 90°, plus 180° plus 180° = 450° mod 360 = 90°,
     * which is UP.
     */
    private fun getDirection(touchPointDown: Pair<Float, Float>, touchPointCurrent: Pair<Float, Float>): ViewPagerEventData {
        val angle = atan2(
            (touchPointDown.second - touchPointCurrent.second).toDouble(),
            (touchPointCurrent.first - touchPointDown.first).toDouble()
        ) + Math.PI
        // Angle of the swipe in degrees, within [0, 360)
        val normalizedAngle = (angle * 180.0 / Math.PI + 180.0) % 360
        return when {
            ViewPagerEventData.isAngleInRange(normalizedAngle, 45f, 135f) -> ViewPagerEventData.UP
            ViewPagerEventData.isAngleInRange(normalizedAngle, 0f, 45f) ||
                    ViewPagerEventData.isAngleInRange(normalizedAngle, 315f, 360f) -> ViewPagerEventData.RIGHT
            ViewPagerEventData.isAngleInRange(normalizedAngle, 225f, 315f) -> ViewPagerEventData.DOWN
            else -> ViewPagerEventData.LEFT // Default case
        }
    }

    /**
     * Shows the rating row at the SIZE_8 dimensions when rating data exists, and hides it
     * otherwise.
     */
    private fun setRating(data: V2ImageTextSnippetType67Data) {
        val ratingItems = data.ratingSnippetItemData
        if (ratingItems != null) {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.bindRatingSnippetItems(RATING_DIMEN_TYPES.SIZE_8, ratingItems)
        } else {
            ratingSnippet.visibility = View.GONE
        }
    }

    private fun setTitleSubtitle(data: V2ImageTextSnippetType67Data) {
        StaticViewBinder.bindText(title, data.primaryTextData)
        StaticViewBinder.bindText(subtitle1, data.secondaryTextData)
    }

    /**
     * Loads the single top-left image, or hides the view when there is no image.
     */
    private fun setTopLeftImage(topLeftImage: ImageData2?) {
        ViewUtils.setImageOrHide(this.topLeftImage, ResolvedImageData.create(topLeftImage), null)
    }

    /**
     * Sets up the pager. The aspect ratio comes from the first item's image or video in the list
     * response. Height is (maxItems, or pagerWidth) divided by that ratio, or by 1.671 when there
     * is none. The method then sets vertical orientation and the pager data, the dots, auto scroll
     * and the page callback.
     */
    private fun setViewPager(data: V2ImageTextSnippetType67Data) {
        viewPager?.let {
            (data.item?.snippetData as? SnippetItemListResponse<*>)?.let { response ->
                val firstItem = response.items?.let { responseItems -> ListUtils.getOrNull(0, responseItems) }
                val mediaData = (firstItem as? V2ImageTextSnippetType68Data)?.mediaContent?.content
                aspectRatio = when (mediaData) {
                    is ImageData2 -> mediaData.aspectRatio
                    is NetworkVideoData -> mediaData.aspectRatio
                    else -> null
                }
            }
            it.pagerHeight = ((data.maxItems ?: pagerWidth).toFloat() / (aspectRatio ?: defaultAspectRatio)).toInt()
            it.viewPagerOrientation = ViewPager2.ORIENTATION_VERTICAL
            it.data = pagerData
            setDotsIndicator(data)

            pagerData?.let { viewPagerData ->
                if (viewPagerData.enableAutoScroll) {
                    it.startAutoScroll(viewPagerData.autoScrollDuration?.toLong())
                } else it.stopAutoScroll()
            }
            // Unregistering before registering keeps exactly one copy of the callback across
            // repeated binds.
            pageCallbackRef.get()?.let { callback -> it.viewPager2?.unregisterOnPageChangeCallback(callback) }
            pageCallbackRef.get()?.let { callback -> it.viewPager2?.registerOnPageChangeCallback(callback) }
        }
        // A radius of 16 is skipped because onViewInflated already applied the 16dp outline.
        data.cornerRadius?.let { cornerRadius ->
            if (cornerRadius != 16) {
                ViewUtils.applyCornerOutline(ViewUtils.dpToPxFloat(cornerRadius), 0, viewPager)
            }
        }
    }

    /**
     * Shows the dots indicator only when there is more than one item. Listeners are detached
     * before the indicator is attached again to the inner ViewPager2, so rebinds do not double
     * them; otherwise the indicator is detached and hidden.
     */
    private fun setDotsIndicator(data: V2ImageTextSnippetType67Data) {
        val currentPager = viewPager
        if ((data.snippetItems?.size ?: 0) > 1 && currentPager != null) {
            dotsIndicator.visibility = View.VISIBLE
            if (currentPager.viewPager2 != null) {
                dotsIndicator.detachListeners()
                dotsIndicator.attachViewPager(currentPager.viewPager2 as ViewPager2)
                currentPager.setIndicatorData(pagerData)
            }
        } else {
            if (viewPager != null) dotsIndicator.detachListeners()
            dotsIndicator.visibility = View.GONE
        }
    }

    /**
     * The listener is told about the selection before the data's selected flag changes, and only
     * when the page becomes selected.
     */
    fun setPageSelected(isSelected: Boolean) {
        if (isSelected) {
            interactionListener?.handleSelectionConfig(snippetData)
        }
        snippetData?.setSelected(isSelected)
    }

    /**
     * Passes the mute state to each pager child view that implements SoundStateHandler.
     */
    override fun setSoundState(isMute: Boolean) {
        viewPager?.viewPager2?.let { l0.recyclerViewOf(it) }?.children?.forEach {
            (it as? SoundStateHandler)?.setSoundState(isMute)
        }
    }

    /**
     * Passes the value to each pager child view that implements FloatSetter.
     */
    override fun setFloatValue(float: Float) {
        viewPager?.viewPager2?.let { l0.recyclerViewOf(it) }?.children?.forEach {
            (it as? FloatSetter)?.setFloatValue(float)
        }
    }

    /**
     * Returns the playback info of the child view whose adapter position matches the pager's
     * current item, or null when there is no such child or it is not a VideoPlaybackController.
     * The return inside the inline loop ends the search at the first match.
     */
    override fun getPlaybackInfo(): PlaybackInfo? {
        var info: PlaybackInfo? = null
        val currentItem = viewPager?.viewPager2?.currentItem
        viewPager?.viewPager2?.let { l0.recyclerViewOf(it) }?.children?.forEachIndexed { _, childView ->
            val adapterPosition = (childView.parent as RecyclerView).getChildAdapterPosition(childView)
            if (currentItem != null && adapterPosition == currentItem) {
                val viewPlaybackInfo = childView as? VideoPlaybackController
                if (viewPlaybackInfo != null) {
                    info = viewPlaybackInfo.getPlaybackInfo()
                }
                return info
            }
        }
        return info
    }

    /**
     * Sends the info to the current item's child view only. Any exception is wrapped in
     * PlayBackInfoException and logged rather than thrown to the caller.
     */
    override fun updatePlaybackInfo(info: PlaybackInfo) {
        try {
            val currentItem = viewPager?.viewPager2?.currentItem
            viewPager?.viewPager2?.let { l0.recyclerViewOf(it) }?.children?.forEachIndexed { _, childView ->
                val adapterPosition = (childView.parent as RecyclerView).getChildAdapterPosition(childView)
                if (currentItem != null && adapterPosition == currentItem) {
                    (childView as? VideoPlaybackController)?.updatePlaybackInfo(info)
                    return
                }
            }
        } catch (e: Throwable) {
            AtomicLibUtils.logException(
                PlayBackInfoException("PlayBackInfoException: V2ImageTextSnippetType67: updatePlaybackInfo", e)
            )
        }
    }

    /**
     * Resets the player on every pager child view that is a VideoPlaybackController, logging any
     * exception instead of throwing it.
     */
    override fun resetPlayer() {
        try {
            viewPager?.viewPager2?.let { l0.recyclerViewOf(it) }?.children?.forEach {
                (it as? VideoPlaybackController)?.resetPlayer()
            }
        } catch (e: Throwable) {
            AtomicLibUtils.logException(
                PlayBackInfoException("PlayBackInfoException: V2ImageTextSnippetType67: removeResetPlaybackInfoListener", e)
            )
        }
    }

    /**
     * Gives the reset callback to every pager child view that is a VideoPlaybackController,
     * logging any exception instead of throwing it.
     */
    override fun setResetPlaybackInfoListener(resetPlaybackInfo: (() -> Unit)) {
        try {
            viewPager?.viewPager2?.let { l0.recyclerViewOf(it) }?.children?.forEach {
                (it as? VideoPlaybackController)?.setResetPlaybackInfoListener(resetPlaybackInfo)
            }
        } catch (e: Throwable) {
            AtomicLibUtils.logException(
                PlayBackInfoException("PlayBackInfoException: V2ImageTextSnippetType67: setResetPlaybackInfoListener", e)
            )
        }
    }

    /**
     * Builds a full-width grey placeholder, size_100 tall, with corners rounded by the extra
     * spacing and the ghost_view id.
     */
    override fun getShimmerView(): View {
        val shimmerView = View(context)
        shimmerView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewUtils.dimenToPx(R.dimen.size_100, shimmerView.context)
        )
        shimmerView.id = R.id.ghost_view
        val backgroundColor = ContextCompat.getColor(shimmerView.context, R.color.sushi_grey_100)
        shimmerView.background = ViewUtils.createBackgroundDrawable(
            shimmerView.context.resources.getDimension(R.dimen.sushi_spacing_extra),
            backgroundColor,
            shimmerView
        )
        return shimmerView
    }

    /**
     * Callbacks to the host. handleSelectionConfig is called from setPageSelected(true), and
     * onV2ImageTextSnippetType67PageSelected is called on every page selection. The same listener
     * is also handed to the pager as its interaction.
     */
    interface V2ImageTextSnippetType67Listener : SnippetInteraction, ViewPagerInteraction {
        fun handleSelectionConfig(snippetData: V2ImageTextSnippetType67Data?)
        fun onV2ImageTextSnippetType67PageSelected(position: Int, itemData: V2ImageTextSnippetType67Data?)
    }
}
