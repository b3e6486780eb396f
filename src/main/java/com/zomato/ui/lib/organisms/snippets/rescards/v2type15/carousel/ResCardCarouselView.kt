/*
 * A restaurant card that shows either a swipeable media gallery or a single image, with a top-left
 * tag overlay and an optional horizontal rail of items below. onViewInflated binds the views,
 * inflates the stubs and builds the rail adapter once; setData then chooses between gallery and
 * image and moves the pager to the stored position. pageChangeListener writes carouselPosition,
 * scrollPosition and pageIndex back into snippetData, fades and refreshes the overlay, and fires
 * one impression per media item. The attach and detach hooks restart auto-scroll, re-add or remove
 * the listener, and report swipes through trackSwipeEvent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import androidx.recyclerview.widget.RecyclerView
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.application.services.partner.R
import com.application.services.partner.atomic.trackEvents
import com.facebook.internal.security.SharedAppState
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2ResCard15Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2ResCard15Snippet.V2ResCard15Interaction
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type34Renderer

import java.lang.ref.WeakReference

import org.json.JSONObject

import kotlin.jvm.internal.SharedKitHelpers

/**
 * interaction is passed up to V2ResCard15Snippet and used for restaurant clicks; uiLibInteraction
 * is only read in onViewInflated to build the rail's renderers, and both renderer entries are null
 * when it is null.
 */
class ResCardCarouselView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override var interaction: V2ResCard15Interaction? = null,
    val uiLibInteraction: SnippetTypeAggregate? = null
) : V2ResCard15Snippet(
    ctx,
    attrs,
    defStyleAttr,
    interaction
),
    DataBindable<ZV2ResCardCarouselAndListData15>,
    AttachAwareViewRenderer {

    /**
     * The layout must contain image, media_container_view_stub, top_left_media_container and
     * rail_stub, because onViewInflated assigns them to non-null lateinit fields.
     */
    override fun getLayoutId(): Int =
        R.layout.v2_res_carousel_layout_type_15

    /**
     * Current bound data. The page listener writes carouselPosition, scrollPosition and pageIndex
     * back into it, so the gallery position is stored on the data object rather than on the view.
     */
    var snippetData: ZV2ResCardCarouselAndListData15? = null

    private lateinit var imageView: ZRoundedImageView
    private lateinit var mediaContainerViewStub: ViewStub
    /**
     * The next three fields are set only when the media stub inflates to a FrameLayout. setData
     * and onViewInflated use media and viewPager without checks, while the attach and detach hooks
     * test media with isInitialized first.
     */
    private lateinit var mediaContainerView: FrameLayout
    lateinit var media: CarouselGalleryView
    private lateinit var viewPager: EnhancedViewPager

    override lateinit var topLeftMediaContainer: View
    override lateinit var topTagContainer: LinearLayout

    override lateinit var topLeftContainerTitle: StaticTextView
    override lateinit var topLeftContainerRightTitle: StaticTextView
    override lateinit var topLeftContainerSubtitle: StaticTextView



    /**
     * Inflated from rail_stub once and reused across binds.
     */
    private var railRecyclerView: ZTouchInterceptRecyclerView? = null
    /**
     * media keeps this listener only through a WeakReference (see setData), so this field is what
     * keeps it alive.
     */
    private val galleryListener by lazy { CarouselAndListInteractionListener(this) }
    private var adapter: ItemAdapter? = null

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        imageView = findViewById(com.application.services.partner.R.id.image)
        mediaContainerViewStub = findViewById(com.application.services.partner.R.id.media_container_view_stub)

        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        topTagContainer = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        topLeftContainerTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_title)
        topLeftContainerRightTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_subtitle)


        // The rail and its adapter are built only while railRecyclerView is still null, so a
        // second call does not inflate the rail stub again.
        if (railRecyclerView == null) {
            val viewStub = findViewById<ViewStub?>(R.id.rail_stub)
            railRecyclerView = viewStub?.inflate() as? ZTouchInterceptRecyclerView
            // The first renderer wraps ImageTextV2Type34Renderer(it, 2) in a HorizontalListVR, and
            // the second is a plain ImageTextV2Type34Renderer.
            val renderers =
                arrayListOf(
                    uiLibInteraction?.let {
                        HorizontalListVR(
                            arrayListOf(
                                ImageTextV2Type34Renderer(it, 2)
                            ) as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>
                        )
                    },
                    uiLibInteraction?.let { ImageTextV2Type34Renderer(it) }
                )
            // The same adapter is kept in a field so setData can call replaceItems on it.
            adapter = ItemAdapter(renderers)
            railRecyclerView?.apply {
                this.adapter = this@ResCardCarouselView.adapter
                layoutManager = SpanLayoutConfigGridLayoutManager(context)
            }
        }

        // ViewStub.inflate removes the stub from its parent, so a second inflate would throw; this
        // method must therefore run once per view instance.
        val mediaViewStub = mediaContainerViewStub.inflate() as? FrameLayout
        mediaViewStub?.let {
            mediaContainerView = it
            media = mediaContainerView.findViewById(R.id.media)
            val mediaRadius = context.resources.getDimension(com.application.services.partner.R.dimen.dimen_20)
            ViewUtils2.setRoundedCorners(mediaRadius, 0, mediaContainerView)
            // Sets the page-change animation duration, which applies to swipes and auto-scroll
            // alike.
            media.setCustomScrollDuration(300)

            val leftButton = mediaContainerView.findViewById<StaticIconView?>(R.id.left_swipe_button)
            val rightButton = mediaContainerView.findViewById<StaticIconView?>(R.id.right_swipe_button)

            // The swipe buttons are hidden, so pages change only by dragging or by auto-scroll.
            leftButton?.setVisibility(View.GONE)
            rightButton?.setVisibility(View.GONE)
            // viewPager is assigned only if the gallery exposes one; setData calls setCurrentItem
            // on it later.
            media.viewPager?.let { viewPager = it }
        }

        // The plain background is set first, then replaced by a rounded one using the inherited
        // cornerRadius.
        setBackgroundColor(ThemeUtils.getColorFromAttr(com.application.services.partner.R.attr.color_surface_primary, context))
        ViewUtils2.setRoundedBackgroundColor(
            cornerRadius, ThemeUtils.getColorFromAttr(com.application.services.partner.R.attr.color_surface_primary, context), this
        )
        ViewUtils2.setRoundedCorners(
            context.resources.getDimension(com.application.services.partner.R.dimen.sushi_action_item_drawable_size), 0, imageView
        )
        // A tap on the card passes false, so no per-media clickAction is forwarded, only
        // secondaryClickAction.
        setOnClickListener { notifyRestaurantClick(false) }
        media.setGradientVisibility(View.GONE)
        media.setDotsIndicatorVisibility(View.GONE)

        // Applies the scale state-list animator to the whole card, so it animates with its pressed
        // state.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, com.application.services.partner.R.animator.scale_animator)
    }

    /**
     * Runs the delayed swipe counters. Both detach hooks clear it, so a pending counter never
     * fires after detach.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Incremented 700 ms after a page selection if that page is still selected. It is reset in
     * setData and after each report.
     */
    var swipeCount: Int = 0

    /**
     * Set when a backward crossing is recorded in onPageScrolled and cleared in onPageSelected.
     * While it is set, the backward branch uses the pager position instead of scrollPosition as
     * its base.
     */
    var isRecentlyReversed = false

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // pageIndex holds the last ViewPager scroll state (0 idle, 1 dragging, 2 settling).
            // While settling, the swipe-tracking block below is skipped.
            val pageIndex = snippetData?.pageIndex
            if (snippetData == null || pageIndex == null || pageIndex != 2) {
                updateTopLeftAlpha(positionOffset)
                val currentPosition = snippetData?.carouselPosition ?: 0
                // onPageScrolled reports the left page of the pair, so a match with
                // carouselPosition means the user is dragging forward. Example: carouselPosition
                // 3, position 3, offset 0.7 gives scrollPosition 4.
                if (position == currentPosition) {
                    if (positionOffset > 0.5) {
                        val dataPos = snippetData?.scrollPosition
                        // The overlay is rebound only when scrollPosition actually changes, not on
                        // every scroll frame.
                        if (snippetData == null || dataPos == null || position + 1 != dataPos) {
                            snippetData?.scrollPosition = position + 1
                            updateTopLeftInfo(scrollPosition = snippetData?.scrollPosition)
                        }
                    } else {
                        val dataPos = snippetData?.scrollPosition
                        if (snippetData == null || dataPos == null || position != dataPos) {
                            snippetData?.scrollPosition = position
                            updateTopLeftInfo(scrollPosition = snippetData?.scrollPosition)
                        }
                    }

                } else {
                    // Here position is left of the current page, so the drag is backward. Example:
                    // carouselPosition and scrollPosition 3, not reversed, position 2, offset 0.4:
                    // dataPage is 3, 3 - 1 = 2 differs from 3, so scrollPosition becomes 2 and
                    // isRecentlyReversed turns true.
                    val dataPage = if (!isRecentlyReversed) snippetData?.scrollPosition ?: 0 else position
                    if (positionOffset < 0.5) {
                        val dataPos = snippetData?.scrollPosition
                        if (snippetData == null || dataPos == null || dataPage - 1 != dataPos) {
                            snippetData?.scrollPosition = dataPage - 1
                            updateTopLeftInfo(scrollPosition = snippetData?.scrollPosition)
                            isRecentlyReversed = true
                        }
                    } else {
                        val dataPos = snippetData?.scrollPosition
                        if (snippetData == null || dataPos == null || dataPage != dataPos) {
                            snippetData?.scrollPosition = dataPage
                            updateTopLeftInfo(scrollPosition = snippetData?.scrollPosition)
                        } else {
                            updateTopLeftInfo(scrollPosition = snippetData?.carouselPosition)
                        }
                    }
                }
            }
            // When idle or settling, the overlay is forced fully opaque and shows the committed
            // carouselPosition, overriding any fade left over from the drag.
            if (snippetData?.pageIndex in listOf(2, 0)) {
                topLeftMediaContainer.alpha = 1f
                updateTopLeftInfo(scrollPosition = snippetData?.carouselPosition)
            }
        }

        // Saves the scroll state for the pageIndex checks in onPageScrolled.
        override fun onPageScrollStateChanged(state: Int) {
            snippetData?.pageIndex = state
        }

        // Commits the selection to both position fields. A swipe counts only if carouselPosition
        // still equals this position 700 ms later, so quick repeated selections are not counted.
        override fun onPageSelected(position: Int) {
            snippetData?.carouselPosition = position
            snippetData?.scrollPosition = position
            isRecentlyReversed = false
            if (snippetData != null) {
                mainHandler.postDelayed({
                    if (snippetData?.carouselPosition == position) {
                        swipeCount++
                    }
                }, 700)
            }
            updateTopLeftAlpha(0f)
            updateTopLeftInfo(isFromPageSelected = true, scrollPosition = position)
            val swipeType = getSwipeType()
            // The size is floored at 1 to avoid modulo by zero. The modulo maps pager positions
            // onto the media list, e.g. position 7 with 3 items gives item 1.
            val size = snippetData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
            val mediaSnippetType1Data = snippetData?.mediaCarousel?.let { getOrNull(position % size, it) }
            // Each media item sends its impression once, guarded by its isTracked flag.
            if (mediaSnippetType1Data != null && !mediaSnippetType1Data.isTracked) {
                // Only the tracking entry for table zsearch_events_log gets "swipe" written into
                // metadata.swipe of its JSON payload. Bad JSON or a missing metadata object
                // throws, gets logged, and leaves the payload unchanged.
                mediaSnippetType1Data.trackingDataList?.firstOrNull { it.tableName == "zsearch_events_log" }?.apply {
                    payload?.takeIf { it.isNotEmpty() }?.let { json ->
                        try {
                            val jsonObj = JSONObject(json)
                            jsonObj.getJSONObject("metadata").put("swipe", swipeType)
                            payload = jsonObj.toString()
                        } catch (e: Exception) {
                            SharedAppState.uiInitProvider?.logThrowable(e)
                        }
                    }
                }
                // initTracking runs before the impression events are sent. If uiInitProvider is
                // null, nothing is sent, but the item is still marked as tracked below.
                SharedAppState.uiInitProvider?.apply {
                    initTracking()
                    mediaSnippetType1Data.trackingDataList?.apply { trackEvents(this, "impression") }
                }
                mediaSnippetType1Data.isTracked = true
            }

        }
    }

    /**
     * Called by the renderer framework on attach. It restarts auto-scroll and re-adds the page
     * listener that onDetachFromWindow removed.
     */
    override fun onAttachToWindow() {
        restartMedia()
        if (::media.isInitialized) {
            media.setOnPageChangeListener(pageChangeListener)
        }
    }
    /**
     * Fades the overlay out across offsets 0.2–0.45 and back in across 0.6–0.85, using mapRange
     * results as the fade fraction. Between 0.45 and 0.6 no branch matches, so alpha keeps its
     * last value. At a shared boundary such as 0.2, the earlier branch wins.
     */
    private fun updateTopLeftAlpha(positionOffset: Float) {
        val startFadeInAlpha = 0.2f
        val endFadeInAlpha = 0.45f
        val startFadeOutAlpha = 0.6f
        val endFadeOutAlpha = 0.85f


        val fadeInAlpha = SharedKitHelpers.mapRange(positionOffset, startFadeInAlpha, endFadeInAlpha, 0F, 1F)
        val fadeOutAlpha = SharedKitHelpers.mapRange(positionOffset, startFadeOutAlpha, endFadeOutAlpha, 0F, 1F)
        when {
            positionOffset in startFadeInAlpha..endFadeInAlpha -> {
                topLeftMediaContainer.alpha = 1f - fadeInAlpha
            }
            positionOffset in startFadeOutAlpha..endFadeOutAlpha -> {
                topLeftMediaContainer.alpha = fadeOutAlpha
            }
            positionOffset in 0f..startFadeInAlpha -> {
                topLeftMediaContainer.alpha = 1f
            }
            positionOffset in endFadeOutAlpha..1f -> {
                topLeftMediaContainer.alpha = 1f
            }
        }
    }

    /**
     * Clears pending swipe counters, stops auto-scroll and removes the page listener before
     * reporting swipes.
     */
    override fun onDetachFromWindow() {
        mainHandler.removeCallbacksAndMessages(null)
        if (::media.isInitialized) {
            media.cancelAutoScroll()
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
            if(swipeCount != 0){
                SharedAppState.uiInitProvider?.let {
                    currentData?.identificationData
                    getSwipeType()
                    // One swipe event is sent per detach whenever swipeCount is non-zero, whatever
                    // the count; the counter is then reset.
                    it.trackSwipeEvent("DINING")
                }
                swipeCount = 0
            }
        }
    }

    private fun getSwipeType() = "swipe"

    /**
     * The platform detach callback also clears pending counters, in case the renderer hook did not
     * run.
     */
    override fun onDetachedFromWindow() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()

    }

    fun restartMedia() {
        // Cancelling before starting restarts the auto scroll timer instead of stacking a second
        // one. This is called on attach; detach cancels it.
        if (snippetData?.enableScrolling == true) {
            media.cancelAutoScroll()
            media.startAutoScroll()
        }
    }

    /**
     * Maps carouselPosition onto the media list, e.g. position 5 with 2 items gives 1. It returns
     * DEFAULT_INDEX when there is no data or no stored position.
     */
    internal fun getNormalisedCurrentIndex(): Int {
        val pageSize = snippetData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        snippetData?.carouselPosition?.let {
            return (it) % pageSize
        }
        return DEFAULT_INDEX
    }

    /**
     * With isActionClick true, the clickAction of the media item now shown is forwarded.
     * secondaryClickAction is passed in both cases.
     */
    fun notifyRestaurantClick(isActionClick:Boolean) {
        val selectedMediaSnippet = snippetData?.mediaCarousel?.let { getOrNull(getNormalisedCurrentIndex(), it) }
        val actionData = if(isActionClick) selectedMediaSnippet?.clickAction else null
        interaction?.onRestaurantClick(snippetData, actionData,snippetData?.secondaryClickAction)
    }

    fun updateTopLeftInfo(isFromPageSelected : Boolean = false,scrollPosition: Int?){
        // Positions more than one page from carouselPosition are ignored, e.g. carouselPosition 3
        // with scrollPosition 5 returns without changes.
        if(Math.abs((scrollPosition ?: 0) - (snippetData?.carouselPosition ?: 0)) > 1){
            return
        }
        snippetData?.run {
            // Uses the same modulo as getNormalisedCurrentIndex, with a null position treated as
            // 0.
            val selectedMediaSnippet =
                mediaCarousel?.let { getOrNull((scrollPosition ?: 0) % (it.size.takeIf { size -> size > 0 } ?: 1), it) }
            if (selectedMediaSnippet != null) {
                topLeftMediaContainer.visibility = View.VISIBLE
                // An item without topRightContainer hides only the tag (the elvis branch below),
                // while the overlay container stays visible.
                selectedMediaSnippet.topRightContainer?.run {
                    topTagContainer.visibility = View.VISIBLE
                    // Title, right title and subtitle each default to one line; only the title is
                    // ellipsized at the end.
                    topLeftContainerTitle.setData(
                        TextData3.fromTextModel(
                            11,
                            titleData,
                            maxLines = titleData?.maxLines ?: 1,
                            ellipsize = TextUtils.TruncateAt.END
                        )
                    )
                    topLeftContainerRightTitle.setData(
                        TextData3.fromTextModel(
                            11,
                            rightTitleData,
                            maxLines = rightTitleData?.maxLines ?: 1
                        )
                    )
                    topLeftContainerSubtitle.setData(
                        TextData3.fromTextModel(
                            1,
                            subtitleData,
                            maxLines = subtitleData?.maxLines ?: 1
                        )
                    )
                    // Background colour falls back from bgColor to black 500 at 0.3 transparency,
                    // then to the theme black. All eight corner radii are sushi_spacing_mini, and
                    // the border falls back from borderColor to white 500 at 0.8, then to grey
                    // 500, at sushi_spacing_pico width.
                    ViewUtils2.setRoundedBorderBackground(
                        topTagContainer,
                        ViewUtils2.getColorFromData(context, bgColor)
                            ?: ViewUtils2.getColorFromData(
                                context,
                                ColorData("black", "500", transparency = 0.3)
                            )
                            ?: ThemeUtils.getColorFromAttr(
                                com.application.services.partner.R.attr.color_base_black,
                                context
                            ),
                        floatArrayOf(
                            ViewUtils2.getDimensionPixelOffset(
                                com.application.services.partner.R.dimen.sushi_spacing_mini,
                                context
                            ).toFloat(),
                            ViewUtils2.getDimensionPixelOffset(
                                com.application.services.partner.R.dimen.sushi_spacing_mini,
                                context
                            ).toFloat(),
                            ViewUtils2.getDimensionPixelOffset(
                                com.application.services.partner.R.dimen.sushi_spacing_mini,
                                context
                            ).toFloat(),
                            ViewUtils2.getDimensionPixelOffset(
                                com.application.services.partner.R.dimen.sushi_spacing_mini,
                                context
                            ).toFloat(),
                            ViewUtils2.getDimensionPixelOffset(
                                com.application.services.partner.R.dimen.sushi_spacing_mini,
                                context
                            ).toFloat(),
                            ViewUtils2.getDimensionPixelOffset(
                                com.application.services.partner.R.dimen.sushi_spacing_mini,
                                context
                            ).toFloat(),
                            ViewUtils2.getDimensionPixelOffset(
                                com.application.services.partner.R.dimen.sushi_spacing_mini,
                                context
                            ).toFloat(),
                            ViewUtils2.getDimensionPixelOffset(
                                com.application.services.partner.R.dimen.sushi_spacing_mini,
                                context
                            ).toFloat()
                        ),
                        (ViewUtils2.getColorFromData(context, borderColor)
                            ?: ViewUtils2.getColorFromData(
                                context,
                                ColorData("white", "500", transparency = 0.8)
                            ) ?: ThemeUtils.getColorFromAttr(
                                com.application.services.partner.R.attr.color_base_grey_500,
                                context
                            )),
                        ViewUtils2.getDimensionPixelOffset(
                            com.application.services.partner.R.dimen.sushi_spacing_pico,
                            context
                        ),
                        null,
                        null
                    )
                    // Mini padding on left and right, micro on top and bottom.
                    topTagContainer.setPadding(
                        ViewUtils2.getDimensionPixelOffset(
                            com.application.services.partner.R.dimen.sushi_spacing_mini,
                            context
                        ),
                        ViewUtils2.getDimensionPixelOffset(
                            com.application.services.partner.R.dimen.sushi_spacing_micro,
                            context
                        ),
                        ViewUtils2.getDimensionPixelOffset(
                            com.application.services.partner.R.dimen.sushi_spacing_mini,
                            context
                        ),
                        ViewUtils2.getDimensionPixelOffset(
                            com.application.services.partner.R.dimen.sushi_spacing_micro,
                            context
                        )
                    )
                } ?: topTagContainer.setVisibility(View.GONE)
            }
        }

        // Without media the overlay and tag are hidden, whatever the branch above did.
        if (snippetData?.mediaCarousel.isNullOrEmpty()) {
            topLeftMediaContainer.visibility = View.GONE
            topTagContainer.visibility = View.GONE
        }

        // After a page selection the tag is re-measured so it fits the new texts.
        if (isFromPageSelected) {
            topTagContainer.requestLayout()
        }
    }

    /**
     * Binds the card: base data first, then either the gallery or the single image, then pager
     * position, overlay, locked styling and rail.
     */
    override fun setData(data: ZV2ResCardCarouselAndListData15?) {
        this.snippetData = data
        data?.let {
            setBaseData(it)
            // Swipes are counted per bind, so counts from earlier data are dropped.
            swipeCount = 0

            if (!snippetData?.mediaCarousel.isNullOrEmpty()) {
                imageView.visibility = View.GONE
                mediaContainerViewStub.visibility = View.VISIBLE
                media.visibility = View.VISIBLE
                media.interaction = WeakReference(galleryListener)
                // The current page is set before the listener and the gallery data, so the gallery
                // opens on the stored position.
                media.setCurrentPageValue(getNormalisedCurrentIndex())
                media.setOnPageChangeListener(pageChangeListener)
                // One gallery page per media item (ResCardHelper.mediaGalleryData).
                media.setData(ResCardHelper.mediaGalleryData(it.mediaCarousel))

            } else {
                // Image-only path: the overlay and media are hidden and the static image is shown.
                topLeftMediaContainer.visibility = View.GONE
                mediaContainerViewStub.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                // The image size is adjusted for visibleCards, defaulting to 1f, before loading.
                snippetData?.imageData?.let { image ->
                    ImageLoadUtils.adjustImageSize(
                        image,it.visibleCards ?:1f, null
                    )
                    ViewUtils2.loadImage(imageView, image, 2f)
                }
            }
            // Runs in both branches and needs viewPager to have been assigned in onViewInflated.
            viewPager.setCurrentItem(getNormalisedCurrentIndex(), true)

            // Shows the overlay for the stored position without waiting for a scroll event.
            updateTopLeftInfo(scrollPosition = snippetData?.carouselPosition)

            // Locked data gets a grayscale image and 0.7 alpha on the card's text views. Both
            // branches set the filter and alpha, so nothing from a previous bind remains.
            if (snippetData != null && data.silverCategoryLocked == true) {
                imageView.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
                ViewUtils2.setViewsAlpha(this, 0.7f, null, ratingSnippet, title, subtitle)
            } else {
                imageView.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f) })
                ViewUtils2.setViewsAlpha(this, 1f, null, ratingSnippet, title, subtitle)
            }
            // Non-null items replace the rail's contents; null items hide the rail.
            it.items?.let { itemList ->
                railRecyclerView?.visibility = View.VISIBLE
                adapter?.replaceItems(itemList)
            } ?: railRecyclerView?.setVisibility(View.GONE)
        }
    }


    companion object {
        /**
         * Index used by getNormalisedCurrentIndex when snippetData or its carouselPosition is
         * null.
         */
        const val DEFAULT_INDEX = 0

    }

}
