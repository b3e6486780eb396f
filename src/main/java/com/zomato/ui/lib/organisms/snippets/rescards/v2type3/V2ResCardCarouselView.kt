/*
 * Shows a restaurant card that holds either a paged media carousel or a single fallback image,
 * plus an optional horizontal rail of items. setData stores the bound data object, and
 * setMediaCarouselData decides between carousel and image before the pager is moved to the stored
 * page. While the user drags, the page-change listener writes scroll state and the current and
 * next page back into that same data object, fades the top-left media and swaps it at the halfway
 * point. Attach and detach switch auto-scroll on and off and register or remove the listener, and
 * detach also clears delayed callbacks on the main-thread handler. onViewInflated has to run
 * before setData or attach, because it assigns the lateinit views they use.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import androidx.recyclerview.widget.RecyclerView
import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.application.services.partner.atomic.sendTrackingEvents
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.dimenFloat as dimen
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius as setHorizontalPadding
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginDimens as setMarginRes
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.AlphaPageTransformer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ActionRunnable
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type34Renderer
import java.lang.ref.WeakReference
import kotlin.jvm.internal.SharedKitHelpers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * Card view bound to ZV2ResCardCarouselAndListData3. uiLibInteraction supplies the rail renderers;
 * when it is null, both renderer entries are null.
 */
class V2ResCardCarouselView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val uiLibInteraction: SnippetTypeAggregate? = null,
) : ResCardType3Snippet(ctx, attrs, defStyleAttr),
    DataBindable<ZV2ResCardCarouselAndListData3>,
    AttachAwareViewRenderer {

    /**
     * Layout resource that contains the views looked up in onViewInflated.
     */
    override fun getLayoutId(): Int = R.layout.layout_v2_res_cart_type_3
    lateinit var mediaContainerViewStub: ViewStub
    lateinit var mediaContainerView: FrameLayout
    lateinit var media: CarouselGalleryView
    lateinit var viewPager: EnhancedViewPager
    lateinit var leftSwipeButton: StaticIconView
    lateinit var rightSwipeButton: StaticIconView
    lateinit var image: ZRoundedImageView
    lateinit var mediaContainer: FrameLayout
    lateinit var bottomRightTag: ZImageTagView
    /**
     * The bound data, which also serves as the mutable store for pagerScrollState,
     * currentSelectedPage and nextSelectedPage, so pager position lives on the data rather than on
     * the view.
     */
    var currentCarouselData: ZV2ResCardCarouselAndListData3? = null
    var railRecyclerView: ZTouchInterceptRecyclerView? = null
    var adapter: ItemAdapter? = null
    /**
     * Counts pages that stayed selected for 700 ms. It is reset to 0 in setMediaCarouselData and
     * after detach.
     */
    var swipeCounter = 0
    /**
     * Set when a backward drag moves the next page below the current one, and cleared in
     * onPageSelected.
     */
    var isScrollingBack = false
    /**
     * Main-looper handler for the delayed swipe check; both detach paths clear its queue.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The gallery gets only a WeakReference to this listener, so this lazy property holds the
     * strong reference that keeps it alive as long as the view.
     */
    private val galleryListener by lazy { ResCardCarouselListener(this) }

    /**
     * Mirrors pager movement into the data object and drives the top-left media swap and
     * impression tracking.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            // While the pager is not settling, it works out which page covers more than half of
            // the viewport.
            val scrollState = currentCarouselData?.pagerScrollState

            if (scrollState != ViewPager.SCROLL_STATE_SETTLING) {
                updateTopLeftAlpha(positionOffset)

                // position equal to the current page means a forward drag, because ViewPager
                // reports the leftmost visible page. For example, with current page 3 and offset
                // 0.6, nextSelectedPage becomes 4 and the media for page 4 is shown; dropping back
                // to 0.4 sets it to 3 again.
                val currentPosition = currentCarouselData?.currentSelectedPage ?: DEFAULT_INT
                when (position) {
                    currentPosition -> {
                        if (positionOffset > 0.5) {
                            val nextSelectedPage = currentCarouselData?.nextSelectedPage
                            // Updates only when the target page changes, so the media is not
                            // reapplied on every scroll frame.
                            if (currentCarouselData?.nextSelectedPage == null || nextSelectedPage == null || position + 1 != nextSelectedPage) {
                                currentCarouselData?.nextSelectedPage = position + 1
                                updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                            }
                        } else {
                            val nextSelectedPage = currentCarouselData?.nextSelectedPage
                            if (currentCarouselData?.nextSelectedPage == null || nextSelectedPage == null || position != nextSelectedPage) {
                                currentCarouselData?.nextSelectedPage = position
                                updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                            }
                        }
                    }
                    else -> {
                        var currentPositionValue = if (!isScrollingBack) {
                            currentCarouselData?.nextSelectedPage ?: DEFAULT_INT
                        } else {
                            position
                        }
                        // Below 0.5 the left page covers more of the viewport. In the example, 3 -
                        // 1 differs from 3, so nextSelectedPage becomes 2 and isScrollingBack is
                        // set.
                        if (positionOffset < 0.5) {
                            val nextSelectedPage = currentCarouselData?.nextSelectedPage
                            if (currentCarouselData?.nextSelectedPage == null || nextSelectedPage == null || currentPositionValue - 1 != nextSelectedPage) {
                                currentPositionValue -= 1
                                currentCarouselData?.nextSelectedPage = currentPositionValue
                                updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                                isScrollingBack = true
                            }
                        } else {
                            val nextSelectedPage = currentCarouselData?.nextSelectedPage
                            if (currentCarouselData?.nextSelectedPage == null || nextSelectedPage == null || currentPositionValue != nextSelectedPage) {
                                currentCarouselData?.nextSelectedPage = currentPositionValue
                                updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                            } else if (currentCarouselData?.nextSelectedPage == currentPositionValue) {
                                updateTopLeftMedia(false, currentCarouselData?.currentSelectedPage)
                            }
                        }
                    }
                }
            }

            // Once settling or idle, alpha is fully restored and the media reflects the committed
            // page, overriding any drag-time state.
            if (listOf(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE).contains(currentCarouselData?.pagerScrollState)) {
                topLeftMediaContainer.alpha = 1f
                updateTopLeftMedia(false, currentCarouselData?.currentSelectedPage)
            }
        }

        // Stored on the data object so that onPageScrolled can read the state on the next frame.
        override fun onPageScrollStateChanged(state: Int) {
            currentCarouselData?.pagerScrollState = state
        }

        // Commits the page. Setting current and next to the same value gives the next drag a clean
        // starting point.
        override fun onPageSelected(position: Int) {
            currentCarouselData?.currentSelectedPage = position
            currentCarouselData?.nextSelectedPage = position
            isScrollingBack = false
            // Runs only when isChecked is false; a null isChecked skips it. After 700 ms,
            // sendAnalyticsForMedia checks again that the page is still shown.
            if (currentCarouselData?.isChecked?.not() == true) {
                handler.postDelayed({
                    sendAnalyticsForMedia(position)
                }, 700)
            }
            // Resets the fade and applies the selected page's media with the true flag.
            updateTopLeftAlpha(0f)
            updateTopLeftMedia(true, position)
            leftSwipeButton.visibility = GONE
            rightSwipeButton.visibility = GONE

            // Read once here so that the payload edit below uses a single value.
            val swipeType = swipeType
            val currentPosition = getMediaIndex(position)
            val currentMedia: MediaSnippetType1Data? =
                currentCarouselData?.mediaCarousel?.let { getOrNull(currentPosition, it) }

            // Each media item sends its impression at most once, because isTracked is set at the
            // end of this block.
            currentMedia?.takeIf { it.isTracked.not() }?.let { media ->
                // Adds the swipe type to the metadata of the search events log payload
                media.trackingDataList?.find {
                    it.tableName == "zsearch_events_log"
                }?.apply {
                    // Adds the swipe key under metadata. If the payload is not JSON or has no
                    // metadata object, the exception is logged and the payload stays unchanged.
                    if (payload?.isNotEmpty() == true) {
                        try {
                            JSONObject(payload!!).apply {
                                val metadata = getJSONObject("metadata")
                                if (swipeType != null) {
                                    metadata.put("swipe", swipeType)
                                }
                                payload = this.toString()
                            }
                        } catch (e: Exception) {
                            SharedAppState.uiInitProvider?.logThrowable(e)
                        }
                    }
                }

                SharedAppState.uiInitProvider?.apply {
                    onDestroy()
                    media.trackingDataList?.let {
                        // The tracking events are sent on Dispatchers.Default, off the main
                        // thread.
                        GlobalScope.launch(Dispatchers.Default) {
                            sendTrackingEvents(it, "impression", null)
                        }
                    }
                }

                // The item is marked tracked even when it has no tracking list, so it is never
                // retried.
                media.isTracked = true
            }
        }
    }

    /**
     * Wraps the stored page into the list range. With 5 items and page 7 the result is 2. An
     * absent or empty list counts as size 1, which gives 0.
     */
    private val normalisedCurrentIndex: Int
        get() {
            val nSize = currentCarouselData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
            return currentCarouselData?.currentSelectedPage?.let { it % nSize } ?: 0
        }

    /** The media index that pager [position] shows, wrapped as [normalisedCurrentIndex] wraps the current page. */
    fun getActualPosition(position: Int): Int = position % (currentCarouselData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1)

    /**
     * Auto-scroll takes precedence and gives "auto". A touch-cancelled scroll gives "swipe".
     * Otherwise the value is null and no swipe key is written.
     */
    private val swipeType: String?
        get() = if (currentCarouselData?.carouselData?.shouldAutoScroll == true) {
            "auto"
        } else if (media.isScrollCancelledByTouch) {
            "swipe"
        } else {
            null
        }

    /**
     * Looks up all views; every lateinit field used by setData and attach is assigned here.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        image = findViewById(R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        mediaContainer = findViewById(R.id.media_container)
        bottomRightTag = findViewById(R.id.bottom_right_tag)

        // Builds the rail only once. An inflated ViewStub removes itself, so a second lookup would
        // find nothing.
        if (railRecyclerView == null) {
            // If the stub inflates to anything else, railRecyclerView stays null and every later
            // rail call becomes a no-op through the safe calls.
            findViewById<ViewStub>(R.id.rail_stub)?.inflate().apply {
                when (this) {
                    is ZTouchInterceptRecyclerView -> {
                        railRecyclerView = this
                    }
                    else -> Unit
                }
            }

            // One horizontal list renderer wrapping the type-34 renderer, plus a plain type-34
            // renderer, both built from the same interaction.
            val itemRenderers = arrayListOf(
                uiLibInteraction?.let {
                    HorizontalListVR(
                        arrayListOf(
                            ImageTextV2Type34Renderer(
                                interaction = it,
                                viewWidth = 2 // the declared second param (R8 renamed it)
                            )
                        ) as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>
                    )
                },
                uiLibInteraction?.let { ImageTextV2Type34Renderer(it) }
            )
            adapter = ItemAdapter(itemRenderers)
            railRecyclerView?.apply {
                adapter = this@V2ResCardCarouselView.adapter
                layoutManager = SpanLayoutConfigGridLayoutManager(this@V2ResCardCarouselView.context)
            }
        }

        (mediaContainerViewStub.inflate() as? FrameLayout)?.let {

            // The media stub must inflate to a FrameLayout; otherwise media, viewPager and the
            // swipe buttons stay uninitialised and later access throws.
            mediaContainerView = it
            media = it.findViewById(R.id.media)

            setHorizontalPadding(
                context.resources.getDimension(R.dimen.dimen_20),
                0,
                mediaContainerView
            )

            leftSwipeButton = mediaContainerView.findViewById(R.id.left_swipe_button)
            rightSwipeButton = mediaContainerView.findViewById(R.id.right_swipe_button)
            viewPager = media.findViewById(R.id.viewPager)
            setHorizontalPadding(dimen(R.dimen.dimen_20, context), 0, mediaContainerViewStub)
        }

        setHorizontalPadding(dimen(R.dimen.dimen_20, context), 0, image)
        setHorizontalPadding(dimen(R.dimen.dimen_20, context), 0, media)
        // The dots are hidden here and again in setMediaCarouselData; a custom indicator may be
        // posted in setData instead.
        media.dotsIndicatorVisibility = GONE

        // Gives the card a state-driven scale animation.
        AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        ).also {
            stateListAnimator = it
        }
    }

    override val animationPauserListener: ItemTracker?
        get() = super.animationPauserListener

    /**
     * Pauses auto-scroll while a request is ongoing and resumes it afterwards.
     */
    override fun applyPayload(payload: ApiRequestPayload) {
        super.applyPayload(payload)
        setAutoScrollEnabled(!payload.isRequestOngoing)
    }

    /**
     * Skips everything when inflation has not assigned media.
     */
    override fun onAttachToWindow() {
        if (!::media.isInitialized) return

        setAutoScrollEnabled(true)

        media.setOnPageChangeListener(pageChangeListener)
    }

    override fun onDetachFromWindow() {
        // The handler callbacks queued by the page-change listener are cleared here as well.
        handler.removeCallbacksAndMessages(null)
        if (!::media.isInitialized) return

        // Stops auto-scroll before the listener is removed, so no scroll callbacks arrive for a
        // detached card.
        setAutoScrollEnabled(false)

        media.viewPager?.removeOnPageChangeListener(pageChangeListener)

        // Resets the counter once it has been reported, so the same swipes are not handled twice
        // on the next detach.
        if (swipeCounter != DEFAULT_INT) {
            SharedAppState.uiInitProvider?.apply {
                currentCarouselData?.id
                swipeType
                removeItem("DELIVERY")
            }
            swipeCounter = DEFAULT_INT
        }
    }

    /**
     * Also clears the queue on the platform detach, which covers removals that do not pass through
     * onDetachFromWindow.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Acts only when enableScrolling is true, which setData defaults to and which the
     * accessibility path turns off. An unchanged flag returns early, so repeated attaches do not
     * restart the gallery; a changed flag cancels auto-scroll and then starts it again.
     */
    fun setAutoScrollEnabled(isEnabled: Boolean) {
        if (currentCarouselData?.enableScrolling == true) {
            if (currentCarouselData?.carouselData?.shouldAutoScroll == isEnabled) return
            currentCarouselData?.carouselData?.shouldAutoScroll = isEnabled
            media.cancelAutoScroll()
            media.startAutoScroll()
        }
    }

    companion object {
        private const val DEFAULT_INT = 0

        /** The selected page of [view] wrapped into its media list range. */
        fun normalisedIndexOf(view: V2ResCardCarouselView): Int = view.normalisedCurrentIndex
    }

    /**
     * Runs 700 ms after a page change: the swipe counts only when the card still shows that page,
     * so pages passed through quickly are not counted.
     */
    private fun sendAnalyticsForMedia(position: Int) {
        if (currentCarouselData?.currentSelectedPage == position) {
            swipeCounter++
        }
    }

    /**
     * Null data clears the stored reference and returns, leaving the views showing their previous
     * content.
     */
    override fun setData(data: ZV2ResCardCarouselAndListData3?) {
        currentCarouselData = data
        data ?: return

        setBaseData(data)
        // A missing enableScrolling defaults to true, which lets setAutoScrollEnabled act.
        if (currentCarouselData?.enableScrolling == null) {
            currentCarouselData?.enableScrolling = true
        }

        setMediaCarouselData(data)

        // Moves the pager without animation to the wrapped page. For example, 5 items with stored
        // page 7 show item 2.
        viewPager.setCurrentItem(normalisedCurrentIndex, false)

        leftSwipeButton.visibility = GONE
        rightSwipeButton.visibility = GONE

        // Falls back to an aspect ratio of 1.65 when the image data has none.
        image.aspectRatio = currentCarouselData?.imageData?.aspectRatio ?: 1.65f

        (
            if (currentCarouselData?.inActive == true) {
                // Inactive cards get an AlphaPageTransformer with 0f; all others get one with 1f.
                media.viewPager?.setPageTransformer(
                    false,
                    AlphaPageTransformer(
                        0f
                    )
                )
            } else {
                media.viewPager?.setPageTransformer(
                    false,
                    AlphaPageTransformer(
                        1f
                    )
                )
            }
            )

        // A header title pulls the media up with a negative top margin; without one, the margin is
        // zero.
        data.headerData?.titleData?.apply {
            mediaContainer.setMarginRes(top = R.dimen.sushi_spacing_loose_negative)
        } ?: run {
            mediaContainer.setMarginRes(top = R.dimen.dimen_0)
        }

        // The indicator runnable is posted so that it runs after the indicator's current layout
        // pass.
        if (currentCarouselData?.carouselData?.shouldShowIndicatorView == true) {
            (media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.post(
                ActionRunnable(this@V2ResCardCarouselView, 2)
            )
        }

        // A non-null carouselItems list shows the rail, even when it is empty; only null hides it.
        currentCarouselData?.carouselItems?.let {
            railRecyclerView?.visibility = View.VISIBLE
            adapter?.replaceItems(it)
        } ?: run {
            railRecyclerView?.visibility = GONE
        }
    }

    private fun setMediaCarouselData(data: ZV2ResCardCarouselAndListData3?) {
        // Rebinding starts a fresh swipe count for the new data.
        swipeCounter = 0
        var eligibleMediaList: List<MediaSnippetType1Data>? = null
        val updatedMediaList = data?.mediaCarousel

        // The carousel is shown only when at least one item has a video or an image url
        val hasDisplayableMedia =
            !updatedMediaList.isNullOrEmpty() && updatedMediaList.any { item ->
                (item.mediaContent?.mediaType == "video") || (item.mediaContent?.content as? ImageData2)?.url?.isNotEmpty() == true
            }

        // For example, a list whose only items are images with empty urls falls back to the single
        // image.
        if (hasDisplayableMedia) {
            eligibleMediaList = updatedMediaList
        }

        eligibleMediaList?.let {
            image.visibility = GONE
            mediaContainerViewStub.visibility = View.VISIBLE
            media.visibility = View.VISIBLE
            media.interaction = WeakReference(galleryListener)
            media.dotsIndicatorVisibility = View.GONE
            media.contentDescription = currentCarouselData?.contentDescription?.accessibilityText
            // Copies the stored page into the gallery data so that the gallery binds at the same
            // page the pager is set to.
            currentCarouselData?.carouselData?.let {
                it.currentSelectedPage = currentCarouselData?.currentSelectedPage
            }
            media.currentPageValue = normalisedCurrentIndex
            val accessibilityManager = accessibilityManager
            // With accessibility on, auto-scroll and scrolling are turned off and setData
            // registers no page listener.
            if (accessibilityManager != null && accessibilityManager.isEnabled) {
                currentCarouselData?.carouselData?.shouldAutoScroll = false
                currentCarouselData?.enableScrolling = false
                viewPager.contentDescription =
                    currentCarouselData?.contentDescription?.accessibilityText
            } else {
                media.setOnPageChangeListener(pageChangeListener)
            }
            media.setData(currentCarouselData?.carouselData) // the bind (the data property setter is private)
        } ?: run {
            mediaContainerViewStub.visibility = View.GONE
            image.visibility = View.VISIBLE
            currentCarouselData?.imageData?.let { imageData ->
                ImageLoadUtils.applyFallbackRatio(
                    imageData,
                    currentCarouselData?.visibleCards ?: 1f,
                    1.65f
                )
                image.setImageData(
                    imageData,
                    1.65f
                )
            }
        }
    }

    /**
     * Fades the top-left media out between progress 0.2 and 0.45 and back in between 0.6 and 0.85.
     * The ranges are checked in order, so 0.2 counts as fade-out and 0.1 or 0.9 give full alpha.
     * Between 0.45 and 0.6, such as at 0.5, nothing matches and the last alpha is kept; values
     * outside 0 to 1 also return unchanged.
     */
    private fun updateTopLeftAlpha(progress: Float) {
        val fadeOutProgress = SharedKitHelpers.mapRange(progress, 0.2f, 0.45f, 0f, 1f)
        val fadeInProgress = SharedKitHelpers.mapRange(progress, 0.6f, 0.85f, 0f, 1f)

        when (progress) {
            in 0.2000f..0.4500f -> topLeftMediaContainer.alpha = 1 - fadeOutProgress
            in 0.6000f..0.8500f -> topLeftMediaContainer.alpha = fadeInProgress
            in 0.0000f..0.2000f -> topLeftMediaContainer.alpha = 1f
            in 0.8500f..1.0000f -> topLeftMediaContainer.alpha = 1f

            else -> return
        }
    }
}
