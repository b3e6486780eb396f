/*
 * Renders a card whose media area is either a swipeable carousel or a single fallback image,
 * chosen from the bound data. onViewInflated inflates the media stub and binds the views, so it
 * has to run before setData pushes data into the carousel and pager. The page-change listener
 * writes page and scroll state back into the bound data object, so a rebind restores the
 * selection, and it swaps the top-left media while the user drags between pages. Each selected
 * media item sends one impression, and a page that stays selected adds to deliveryState, which
 * onDetachFromWindow reports and resets. Window attach and detach, and applyPayload, switch
 * auto-scroll on and off.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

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
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenFloat
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginDimens as setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius as setRoundedCorners
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.AlphaPageTransformer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ActionRunnable
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomSwitcher
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageLoadUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.SharedKitHelpers
import org.json.JSONObject

class ResCardCarouselType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : ResCardType3Snippet(ctx, attrs, defStyleAttr),
    DataBindable<ZV2ResCardCarouselData3>,
    AttachAwareViewRenderer {

    companion object {
        private const val DEFAULT_POSITION = 0

        /** The selected page of [view] wrapped into its media list range. */
        fun normalisedIndexOf(view: ResCardCarouselType3View): Int = view.normalisedCurrentIndex
        /**
         * Fades the top-left media by the pager's scroll offset. Offsets 0.2 to 0.45 use the first
         * branch and 0.6 to 0.85 the second. Edge values take the first range listed that holds
         * them, so 0.2 goes to the fade branch and not to full alpha. Offsets between 0.45 and 0.6
         * match no branch, so f = 0.5 leaves the alpha as it was.
         */
        private fun applyTopLeftAlpha(view: ResCardCarouselType3View, f: Float) {
            val alphaForLeftAnimation = SharedKitHelpers.mapRange(f, 0.2f, 0.45f, 0f, 1f)
            val alphaForRightAnimation = SharedKitHelpers.mapRange(f, 0.6f, 0.85f, 0f, 1f)
            when {
                f in 0.2f..0.45f -> {
                    view.topLeftMediaContainer.alpha = 1 - alphaForLeftAnimation
                }
                f in 0.6f..0.85f -> {
                    view.topLeftMediaContainer.alpha = alphaForRightAnimation
                }
                f in 0f..0.2f -> {
                    view.topLeftMediaContainer.alpha = 1f
                }
                f in 0.85f..1f -> {
                    view.topLeftMediaContainer.alpha = 1f
                }
            }
        }
    }

    var currentCarouselData: ZV2ResCardCarouselData3? = null
    private lateinit var mediaContainerViewStub: ViewStub
    private lateinit var mediaContainerView: FrameLayout
    lateinit var media: CarouselGalleryView
    private lateinit var viewPager: EnhancedViewPager

    lateinit var leftSwipeButton: StaticIconView

    private lateinit var rightSwipeButton: StaticIconView
    private lateinit var image: ZRoundedImageView
    private lateinit var mediaContainer: FrameLayout
    lateinit var bottomRightTag: ZImageTagView

    /**
     * Counts pages that were still selected 700 ms after selection while the data was not checked.
     * onDetachFromWindow reports a swipe when this is nonzero, and setMediaCarouselData resets it
     * to zero.
     */
    var deliveryState: Int = 0
    /**
     * Set once a backward drag has moved nextSelectedPage down. While it is set, the raw pager
     * position is used instead of nextSelectedPage. onPageSelected clears it.
     */
    private var scrollBackPending : Boolean = false

    /**
     * Bound to the main looper so the delayed deliveryState updates run on the UI thread. Both
     * detach callbacks clear its queue.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The gallery only keeps a WeakReference to this listener. Holding it in this field keeps it
     * alive for as long as the view exists.
     */
    private val galleryListener by lazy { ResCardCarouselAltListener(this) }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener  {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Scroll state 2 is settling, 0 is idle
            if (currentCarouselData?.pagerScrollState != 2) {
                applyTopLeftAlpha(this@ResCardCarouselType3View,positionOffset)
                // Dragging forward from the selected page, for example currentSelectedPage 2 with
                // position 2 and offset 0.6, sets nextSelectedPage to 3 and shows its media. Each
                // check only calls updateTopLeftMedia when the target changes, so it does not run
                // again on every scroll frame.
                if (position == currentCarouselData?.currentSelectedPage ?: DEFAULT_POSITION) {
                    if (positionOffset > 0.5) {
                        if (currentCarouselData?.nextSelectedPage == null || position + 1 != currentCarouselData?.nextSelectedPage) {
                            currentCarouselData?.nextSelectedPage = position + 1
                            updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                        }
                    } else {
                        if (currentCarouselData?.nextSelectedPage == null || position != currentCarouselData?.nextSelectedPage) {
                            currentCarouselData?.nextSelectedPage = position
                            updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                        }
                    }
                } else {
                    // A position other than the selected page means the drag is going backward.
                    // For example, with current and next both 2, position 1 at offset 0.3 gives
                    // effectivePosition 2. That sets nextSelectedPage to 1 and turns on
                    // scrollBackPending.
                    val effectivePosition = if (!scrollBackPending) {
                        currentCarouselData?.nextSelectedPage ?: DEFAULT_POSITION
                    } else {
                        position
                    }
                    if (positionOffset < 0.5) {
                        if (currentCarouselData?.nextSelectedPage == null || effectivePosition - 1 != currentCarouselData?.nextSelectedPage) {
                            currentCarouselData?.nextSelectedPage = effectivePosition - 1
                            updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                            scrollBackPending = true
                        }
                    } else {
                        // The drag has gone back past the halfway point toward the page it came
                        // from, so the selected page's media is shown again.
                        if (currentCarouselData?.nextSelectedPage != null && effectivePosition == currentCarouselData?.nextSelectedPage) {
                            updateTopLeftMedia(false, currentCarouselData?.currentSelectedPage)
                        } else {
                            currentCarouselData?.nextSelectedPage = effectivePosition
                            updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                        }
                    }
                }
            }
            // This block runs even when the drag logic above was skipped. Once the pager is
            // settling or idle, it restores full alpha and the media of the committed page.
            if (currentCarouselData?.pagerScrollState in listOf(2, 0)) {
                topLeftMediaContainer.alpha = 1f
                updateTopLeftMedia(false, currentCarouselData?.currentSelectedPage)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            currentCarouselData?.pagerScrollState = state
        }

        override fun onPageSelected(position: Int) {

            // Both pages are set to the new position so the next drag starts from a consistent
            // baseline.
            currentCarouselData?.currentSelectedPage = position
            currentCarouselData?.nextSelectedPage = position
            scrollBackPending = false
            if (currentCarouselData?.isChecked == false)
                // The posted check only counts the page if it is still selected when the delay
                // runs out. Pages skipped through quickly do not add to deliveryState.
                handler.postDelayed({ if (currentCarouselData?.currentSelectedPage == position) deliveryState++ }, 700L)
            applyTopLeftAlpha(this@ResCardCarouselType3View, 0f)
            updateTopLeftMedia(true, position)
            leftSwipeButton.setVisibility(View.GONE)
            rightSwipeButton.setVisibility(View.GONE)
            val currentSwipeType = swipeType
            // Indexes the media list through getMediaIndex rather than the raw pager position.
            // getOrNull turns an out-of-range index into no tracking at all.
            val index = getMediaIndex(position)
            val mediaData = currentCarouselData?.mediaCarousel?.getOrNull(index)
            if (mediaData != null && !mediaData.isTracked) {
                // Only the first tracking entry with this table name gets the swipe type. Its
                // payload must be a JSON object with a "metadata" object. Any parse failure is
                // logged and leaves the payload as it was.
                mediaData.trackingDataList?.find { it.tableName == "zsearch_events_log" }?.apply {
                    if ((payload?.length ?: 0) > 0) {
                        try {
                            val jsonObj = JSONObject(payload!!)
                            val metadataObj = jsonObj.getJSONObject("metadata")
                            currentSwipeType?.let {
                                metadataObj.put("swipe", it)
                            }
                            payload = jsonObj.toString()
                        } catch (e: Exception) {
                            SharedAppState.uiInitProvider?.logThrowable(e)
                        }
                    }
                }
                val trackingProvider = SharedAppState.uiInitProvider
                if (trackingProvider != null) {
                    val tracker = trackingProvider.getTracker()
                    mediaData.trackingDataList?.let { tracker?.trackEvents(it, "impression") }
                }
                // Marking the item means returning to it later sends no second impression.
                mediaData.isTracked = true
            }
        }
    }

    private val normalisedCurrentIndex: Int
        get() {
            // The carousel can report page numbers past the list length, so they are folded into
            // range. For example, page 7 with 3 items gives index 1. An empty list falls back to
            // a range of one.
            val maxRange = currentCarouselData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
            val currentIndex = currentCarouselData?.currentSelectedPage?.rem(maxRange) ?: 0
            return currentIndex
        }

    /**
     * Auto-scroll takes priority, so a touch-cancelled scroll still reports "auto" while
     * shouldAutoScroll is true. It returns null when neither applies, and in that case no swipe
     * key is added to the payload.
     */
    private val swipeType: String? get() {
        return when {
            currentCarouselData?.carouselData?.shouldAutoScroll == true -> "auto"
            media.getIsScrollCancelledByTouch() -> "swipe"
            else -> null
        }
    }

    /**
     * The carousel is used only if the list is non-empty and at least one item is a video or an
     * image with a non-empty URL. Otherwise the stub is hidden and imageData loads into the single
     * image view. This reads currentCarouselData, which setData assigns before calling here.
     */
    private fun setMediaCarouselData(data: ZV2ResCardCarouselData3?) {
        deliveryState = 0
        val mediaCarousel = data?.mediaCarousel?.takeIf { it.isNotEmpty() && it.any {
            it.mediaContent?.mediaType == "video" ||
                (it.mediaContent?.content as? ImageData2)?.url?.isNotEmpty() == true
        }
        }

        if (mediaCarousel != null) {
            image.setVisibility(GONE)
            mediaContainerViewStub.setVisibility(View.VISIBLE)
            media.setVisibility(View.VISIBLE)
            media.interaction = WeakReference(galleryListener)
            media.setDotsIndicatorVisibility(GONE)
            media.setContentDescription(currentCarouselData?.contentDescription?.accessibilityText)
            // Copies the stored page into the carousel's own data before setData, so the restored
            // position reaches the gallery.
            currentCarouselData?.carouselData?.currentSelectedPage = currentCarouselData?.currentSelectedPage
            media.setCurrentPageValue(this.normalisedCurrentIndex)

            val isAccessibilityEnabled = accessibilityManager?.isEnabled
            // With accessibility on, auto-scroll and scrolling are turned off and no page listener
            // is attached. Page-driven top-left updates, impressions and deliveryState counting
            // therefore do not happen in that mode.
            if (isAccessibilityEnabled == true) {
                currentCarouselData?.carouselData?.shouldAutoScroll = false
                currentCarouselData?.enableScrolling = false
                viewPager.contentDescription = currentCarouselData?.contentDescription?.accessibilityText
            } else {
                media.setOnPageChangeListener(pageChangeListener)
            }
            media.setData(currentCarouselData?.carouselData)
        } else {
            mediaContainerViewStub.setVisibility(GONE)
            image.setVisibility(View.VISIBLE)
            currentCarouselData?.imageData?.let { imageData ->
                ImageLoadUtils.applyFallbackRatio(imageData, currentCarouselData?.visibleCards ?: 1f, 1.65f)
                image.loadImage(imageData, 1.65f)
            }
        }
    }

    /**
     * The stub is inflated here once, and the lateinit media views are bound only when it inflates
     * to a FrameLayout. Everything that reads media, viewPager or the swipe buttons depends on
     * this running first.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        image = findViewById(R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        mediaContainer = findViewById(R.id.media_container)
        bottomRightTag = findViewById(R.id.bottom_right_tag)
        val inflatedView: FrameLayout? = mediaContainerViewStub.inflate() as? FrameLayout
        if (inflatedView != null) {
            mediaContainerView = inflatedView
            media = mediaContainerView.findViewById<View>(R.id.media) as CarouselGalleryView
            setRoundedCorners(context.resources.getDimension(R.dimen.dimen_20), 0, mediaContainerView)
            leftSwipeButton = mediaContainerView.findViewById(R.id.left_swipe_button)
            rightSwipeButton = mediaContainerView.findViewById(R.id.right_swipe_button)
            viewPager = media.findViewById(R.id.viewPager)
            setRoundedCorners(getDimenFloat(R.dimen.dimen_20, context), 0, mediaContainerViewStub)
        }

        setRoundedCorners(getDimenFloat(R.dimen.dimen_20, context), 0, image)
        setRoundedCorners(getDimenFloat(R.dimen.dimen_20, context), 0, media)
        media.setDotsIndicatorVisibility(GONE)
        // Press-state scaling comes from the scale_animator resource.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override val animationPauserListener: ItemTracker?
        get() = super.animationPauserListener
    private val layoutId: Int = R.layout.layout_v2_res_cart_type_3

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Reading the lazy value creates the view switcher if it does not exist yet, then returns its
     * renderer.
     */
    fun getWindowAwareVHImpl(): AttachAwareViewRenderer {
        return helper.viewSwitcherLazy.value.getViewRenderer()
    }

    override fun applyPayload(payload: ApiRequestPayload) {
        super.applyPayload(payload)
        // Auto-scroll pauses while a request is in flight and resumes when it ends.
        updateAutoScroll(!payload.isRequestOngoing)
    }

    override fun onAttachToWindow() {
        // Skipped before inflation, because media is still unset then. Otherwise auto-scroll
        // resumes and the listener is re-added, matching its removal on detach.
        if (this::media.isInitialized) {
            updateAutoScroll(true)
            if (accessibilityManager?.isEnabled != true) {
                media.setOnPageChangeListener(pageChangeListener)
            }
        }
    }

    override fun onDetachFromWindow() {
        // Drops pending deliveryState checks, so a page selected just before detach is not
        // counted.
        handler.removeCallbacksAndMessages(null)
        if (this::media.isInitialized) {
            updateAutoScroll(false)
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)

            // One carousel swipe event is sent per attach cycle, however many pages were counted.
            // The counter is then reset for the next cycle.
            if (deliveryState != 0) {
                val trackingProvider = SharedAppState.uiInitProvider
                if (trackingProvider != null) {
                    currentData?.id
                    swipeType
                    trackingProvider.trackCarouselSwipe("DELIVERY")
                }
                deliveryState = 0
            }
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Acts only when scrolling is enabled and the requested state differs from the current one.
     * Calling it again with the same value does nothing. The gallery is restarted by cancelling
     * and then starting auto-scroll, so it picks up the new flag.
     */
    fun updateAutoScroll(autoScroll: Boolean) {
        currentCarouselData?.apply {
            if (enableScrolling == true && carouselData?.shouldAutoScroll != autoScroll) {
                carouselData?.shouldAutoScroll = autoScroll
                media.cancelAutoScroll()
                media.startAutoScroll()
            }
        }
    }

    override fun setData(data: ZV2ResCardCarouselData3?) {
        currentCarouselData = data
        // Null clears the stored data but leaves the views showing whatever was bound before.
        if (data == null) {
            return
        }
        setBaseData(data)

        currentCarouselData?.apply {
            // Scrolling defaults to on before the media is set up. updateAutoScroll checks
            // enableScrolling == true, so a null value would block it.
            if (enableScrolling == null) {
                enableScrolling = true
            }
        }
        setMediaCarouselData(data)
        // Jumps straight to the restored page without animating.
        viewPager.setCurrentItem(normalisedCurrentIndex, false)

        leftSwipeButton.visibility = View.GONE
        rightSwipeButton.visibility = View.GONE

        // Image Large
        val aspectRatio = currentCarouselData?.imageData?.aspectRatio ?: 1.65f
        image.setAspectRatio(aspectRatio)

        // Inactive cards give the pager a transformer built with 0f, and active cards one built
        // with 1f.
        currentCarouselData?.takeIf { it.inActive == true }?.let {
            media.viewPager?.setPageTransformer(false, AlphaPageTransformer(0f))
        } ?: media.viewPager?.setPageTransformer(false, AlphaPageTransformer(1f))

        // A header title gets the negative spacing as the top margin, otherwise the top margin is
        // zero.
        if (data.headerData?.titleData != null) {
            mediaContainer.setMarginsFromDimens(top = R.dimen.sushi_spacing_loose_negative)
        } else {
            mediaContainer.setMarginsFromDimens(top = R.dimen.dimen_0)
        }

        // The indicator action is posted so it runs after the current layout pass. It runs only
        // when the indicator is the animated dot-dash type.
        if (currentCarouselData?.carouselData?.shouldShowIndicatorView == true) {
            media.dotsIndicator.takeIf {
                it is AnimatedDotDashPagerIndicator
            }?.post(ActionRunnable(this, 3))
        }
    }
}
