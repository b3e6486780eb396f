/*
 * Binds a restaurant card that shows either a swipeable media gallery or a single static image,
 * and keeps the card's overlay containers in step with the gallery page being dragged. setData
 * chooses the mode, moves the pager to carouselPosition modulo the item count and applies the
 * dark-theme look. The page-change listener then follows the drag through the scroll state,
 * carouselPosition and scrollPosition fields it writes back into the bound data. When a page is
 * selected, neighbouring images are preloaded after a delay and a one-time impression is sent for
 * that item. Attach and detach callbacks start or cancel auto-scroll, re-register or remove the
 * listener and drop pending delayed work.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2ResCard15Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2ResCard15Snippet.V2ResCard15Interaction
import com.zomato.ui.lib.utils.ImageLoadUtils
import kotlin.jvm.internal.SharedKitHelpers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Extends V2ResCard15Snippet, whose inflation hook, base binding and updateMediaContainers it
 * uses; binding comes through DataBindable, and attach and detach notices through
 * AttachAwareViewRenderer.
 */
class CarouselResCardView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, override var interaction: V2ResCard15Interaction? = null): V2ResCard15Snippet(ctx, attrs, defStyleAttr, interaction),
    DataBindable<ZV2ResCardCarouselData15>, AttachAwareViewRenderer{

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Fades the top-left media container out as the drag offset passes 0.20 to 0.45 and back
         * in over 0.60 to 0.85, with alpha 1 near either end; fac1 and fac2 come from mapRange
         * over those bands. Branches are tried in order, so a shared bound such as 0.2 takes the
         * fade branch. Between 0.45 and 0.6 no branch matches, and alpha keeps its last value.
         */
        private fun updateTopLeftAlpha(carouselResCardView: CarouselResCardView, positionOffset: Float) {
            val fac1 = SharedKitHelpers.mapRange(positionOffset, 0.20f, 0.45f, 0.0f, 1f)
            val fac2 = SharedKitHelpers.mapRange(positionOffset, 0.60f, 0.85f, 0.0f, 1f)

            when{
                positionOffset in 0.2f..0.45f->
                    carouselResCardView.topLeftMediaContainer.alpha = 1 -fac1

                positionOffset in 0.60f..0.85f->
                    carouselResCardView.topLeftMediaContainer.alpha = fac2

                positionOffset in 0.0f..0.2f->
                    carouselResCardView.topLeftMediaContainer.alpha = 1f

                positionOffset in 0.85f..1.0f->
                    carouselResCardView.topLeftMediaContainer.alpha = 1f
            }
        }
    }

    private lateinit var imageView: ZRoundedImageView
    private lateinit var mediaContainerViewStub: ViewStub
    private lateinit var mediaContainerView: FrameLayout
    lateinit var media: CarouselGalleryView
    private lateinit var viewPager: EnhancedViewPager

    /**
     * Set only through setData; the page listener writes scroll state and positions back into this
     * object, so they stay with the bound item.
     */
    var data: ZV2ResCardCarouselData15? = null
        private set
    /**
     * Main-thread handler for the delayed neighbour preloads; both detach callbacks clear it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created once and handed to the gallery only inside a WeakReference, so this field is what
     * keeps the listener reachable.
     */
    private val galleryListener by lazy { CarouselInteractionListener(this) }
    /**
     * Set once a backward drag crosses the page midpoint and cleared in onPageSelected; it picks
     * which position the backward branch counts from.
     */
    private var isScrollingBack = false
    /**
     * Reset to 0 in setData and, after the provider call, in onDetachFromWindow.
     */
    var swipeCount = 0

    interface CarouselInteraction : V2ResCard15Interaction

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        imageView = findViewById(R.id.image)

        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        // The stub is inflated on each view inflation; media and viewPager are assigned only when
        // the inflated root is a FrameLayout, while media is used without a check further down.
        val v = mediaContainerViewStub.inflate()
        if (v is FrameLayout) {
            mediaContainerView = v
            media = v.findViewById(R.id.media)
            ViewUtils2.setCornerRadius(context.resources.getDimension(R.dimen.dimen_20), 0, mediaContainerView)
            media.setCustomScrollDuration(
                300
            )
            val leftSwipeButton = mediaContainerView.findViewById<StaticIconView?>(R.id.left_swipe_button)
            val rightSwipeButton = mediaContainerView.findViewById<StaticIconView?>(R.id.right_swipe_button)
            // The lookups are nullable, so hiding the swipe buttons does nothing when the layout
            // has no such views.
            leftSwipeButton?.visibility = GONE
            rightSwipeButton?.visibility = GONE
            media.viewPager?.let {
                viewPager = it
            }
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))

        val cardColor = ContextCompat.getColor(context, R.color.sushi_white)
        ViewUtils2.setCornerBackground(cornerRadius, cardColor, this)

        ViewUtils2.setCornerRadius(
            context.resources.getDimension(R.dimen.sushi_action_item_drawable_size),
            0,
            imageView
        )

        // A tap passes true, so onCardClick forwards the current media item's click action.
        setOnClickListener {
            onCardClick(true)
        }

        media.setGradientVisibility(GONE)
        media.setDotsIndicatorVisibility(GONE)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun getLayoutId(): Int = R.layout.v2_res_carousel_layout_type_15

    override fun setData(item: ZV2ResCardCarouselData15?) {
        data = item
        // A null item clears data and returns before any view is touched, so the views keep their
        // previous contents.
        val currentData = data ?: return
        setBaseData(currentData)

        swipeCount = 0
        val items = data?.mediaCarousel

        if (!items.isNullOrEmpty()) {
            imageView.visibility = GONE
            mediaContainerViewStub.visibility = VISIBLE
            media.visibility = VISIBLE
            // The gallery's page is set to the normalised index before its data arrives, so it
            // opens on the stored position; for example, carouselPosition 7 over 3 items opens
            // item 1.
            media.interaction = WeakReference(galleryListener)
            media.currentPageValue = getNormalisedCurrentIndex()

            media.setOnPageChangeListener(pageChangeListener)
            // One gallery page per media item (ResCardHelper.mediaGalleryData).
            media.setData(ResCardHelper.mediaGalleryData(items))
        } else {
            // Without media items, the top-left container and stub are hidden and the static image
            // is shown; its fallback ratio uses visibleCards, or 1 when that is null.
            topLeftMediaContainer.visibility = GONE
            mediaContainerViewStub.visibility = GONE
            imageView.visibility = VISIBLE

            data?.imageData?.let { imageData ->
                ImageLoadUtils.applyFallbackRatio(imageData, data?.visibleCards ?: 1f, null)
                ViewUtils2.setImageData(imageView, imageData, 2.0f)
            }
        }

        // Smooth-scrolls the pager to the normalised index; for example, carouselPosition 5 with 2
        // items selects page 1.
        viewPager.setCurrentItem(getNormalisedCurrentIndex(),true)

        val pageIndex = data?.carouselPosition
        // Overlays are refreshed for the stored carouselPosition with the media item at its
        // wrapped index; with no carousel list, no active item is passed.
        updateMediaContainers(pageIndex, pageIndex = data?.carouselPosition, activeItem = data?.mediaCarousel?.let {
            getOrNull(
                wrapIndex(
                    data?.carouselPosition ?: 0
                ), it
            )
        })

        // Both branches set the image filter and the alpha of rating, title and subtitle, so a
        // rebind always replaces the previous theme: saturation 0 with alpha 0.7 when dark,
        // saturation 1 with alpha 1 otherwise.
        if (data?.isDarkTheme == true) {
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
            ViewUtils2.applyAlpha(
                this,
                0.7f,
                null,
                ratingSnippet,
                title,
                subtitle
            )
        } else {
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(1f)
            imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
            ViewUtils2.applyAlpha(
                this,
                1f,
                null,
                ratingSnippet,
                title,
                subtitle
            )
        }
    }

    // Follows which page has crossed the halfway mark while dragging and refreshes the overlay containers for it.
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        // ViewPager reports its scroll state here (0 idle, 1 dragging, 2 settling); it is stored
        // in data.pageIndex and read by onPageScrolled.
        override fun onPageScrollStateChanged(state: Int) {
            data?.pageIndex = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Drag tracking runs only while the pager is not settling.
            if(data?.pageIndex != 2) {
                updateTopLeftAlpha(this@CarouselResCardView, positionOffset)
                val carouselPosition = data?.carouselPosition ?: 0
                when (position) {
                    // A position equal to carouselPosition means the current page is the left one
                    // on screen, which is a forward drag; scrollPosition moves to the next page
                    // once more than half of it shows.
                    carouselPosition -> {
                        when {
                            positionOffset > 0.5 -> {
                                // updateMediaContainers runs only when scrollPosition changes, not
                                // on every frame. Example: with carouselPosition 4, offset 0.6
                                // stores 5, and falling back to 0.4 stores 4 again.
                                if (data?.scrollPosition == null
                                            || position + 1 != data?.scrollPosition) {
                                    data?.scrollPosition = position + 1

                                    data.let {
                                        updateMediaContainers(
                                                it?.scrollPosition,
                                                pageIndex = it?.carouselPosition,
                                                activeItem = it?.mediaCarousel?.let { list -> getOrNull(wrapIndex(it?.scrollPosition ?: 0), list) }
                                        )
                                    }
                                }
                            }

                            else -> {
                                if (data?.scrollPosition == null
                                                || position != data?.scrollPosition) {
                                    data?.scrollPosition = position

                                    data.let {
                                        updateMediaContainers(
                                                it?.scrollPosition,
                                                pageIndex = it?.carouselPosition,
                                                activeItem = it?.mediaCarousel?.let { list -> getOrNull(wrapIndex(it?.scrollPosition ?: 0), list) }
                                        )
                                    }
                                }
                            }
                        }

                    }
                    else -> {
                        // Any other position is the page before, as reported in a backward drag.
                        // Example: carouselPosition 4 with scrollPosition 4, and position 3 at
                        // offset 0.7, matches the stored 4 and rebinds page 4 in the inner else.
                        // Below 0.5, 4 - 1 = 3 is stored and isScrollingBack is set, so later
                        // frames count from position.
                        val scrollPosition = when (isScrollingBack) {
                            true -> position

                            false -> data?.scrollPosition ?: 0
                        }
                        when {
                            positionOffset < 0.5 -> {
                                if (data?.scrollPosition == null
                                                || scrollPosition - 1 != data?.scrollPosition) {
                                    data?.scrollPosition = scrollPosition - 1

                                    data.let {
                                        updateMediaContainers(
                                                it?.scrollPosition,
                                                pageIndex = it?.carouselPosition,
                                                activeItem = it?.mediaCarousel?.let { list -> getOrNull(wrapIndex(it?.scrollPosition ?: 0), list) }
                                        )
                                    }

                                    isScrollingBack = true
                                }
                            }

                            else -> {
                                if (data?.scrollPosition == null
                                                || scrollPosition != data?.scrollPosition) {
                                    data?.scrollPosition = scrollPosition

                                    data.let {
                                        updateMediaContainers(
                                                it?.scrollPosition,
                                                pageIndex = it?.carouselPosition,
                                                activeItem = it?.mediaCarousel?.let { list -> getOrNull(wrapIndex(it?.scrollPosition ?: 0), list) }
                                        )
                                    }
                                } else {
                                    data.let {
                                        updateMediaContainers(
                                                it?.carouselPosition,
                                                pageIndex = it?.carouselPosition,
                                                activeItem = it?.mediaCarousel?.let { list -> getOrNull(wrapIndex(it?.carouselPosition ?: 0), list) }
                                        )
                                    }
                                }
                            }
                        }

                    }
                }
            }

            // While idle or settling, every scroll callback forces the container fully opaque and
            // rebinds the overlays to carouselPosition.
            if(listOf(2, 0).contains(data?.pageIndex)){
                topLeftMediaContainer.alpha = 1f
                data.let {
                    updateMediaContainers(
                            it?.carouselPosition,
                            pageIndex = it?.carouselPosition,
                            activeItem = it?.mediaCarousel?.let { list -> getOrNull(wrapIndex(it?.carouselPosition ?: 0), list) }
                    )
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // Selection commits the page: both positions become the selected index and the
            // backward flag clears.
            data?.carouselPosition = position
            data?.scrollPosition = position
            isScrollingBack = false

            // Neighbours are preloaded 700 ms later through the handler, which detach clears;
            // nothing is posted when data is null.
            data?.let { handler.postDelayed({ prepareNeighbourImages(position) }, 700) }
            // An offset of 0 falls in the 0.0 to 0.2 band, so the container returns to alpha 1.
            updateTopLeftAlpha(this@CarouselResCardView, 0f)
            // As the scroll callbacks above: the selected page and its media item, bound directly.
            updateMediaContainers(
                position,
                directBind = true,
                viewTag = position,
                data = data?.mediaCarousel?.let { list -> getOrNull(wrapIndex(position), list) }
            )
            
            val swipe = getSwipeType()
            val item = this@CarouselResCardView.data?.mediaCarousel?.let { getOrNull(wrapIndex(position), it) }

            // Each media item reports once: isTracked is set after its first selection, whether or
            // not a tracking provider exists.
            if (item != null && item.isTracked != true) {
                val trackingDataList = item.trackingDataList
                // Only the zsearch_events_log entry with a non-empty payload is edited, getting
                // metadata.swipe set to the swipe type. A payload that is not JSON or lacks a
                // metadata object throws; the exception goes to logThrowable and the payload stays
                // unchanged.
                val tData = trackingDataList?.find { it.tableName == "zsearch_events_log" }?.takeIf { !it.payload.isNullOrEmpty() }
                tData?.let {
                    try {
                        // This data shadows the card's data property and holds the payload string.
                        val data = it.payload!!
                        val jsonObject = JSONObject(data)
                        jsonObject.getJSONObject("metadata").put("swipe", swipe)
                        it.payload = jsonObject.toString()
                    } catch (t: Exception) {
                        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(t)
                    }
                }
                val tracking = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (tracking != null) {
                    tracking.onDestroy()
                    val data = item.trackingDataList
                    if (data != null) {
                        // The impression event is built on Dispatchers.Default from the item's
                        // whole tracking list, including any payload edited above.
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) { TapTrackingEvent(data, "impression") }
                    }
                }
                item.isTracked = true
            }
        }
    }

    /**
     * Positions stay unbounded in data and are reduced here; null data, a missing or empty list,
     * or a null position give DEFAULT_INDEX.
     */
    internal fun getNormalisedCurrentIndex(): Int = data?.mediaCarousel?.size?.takeIf { it > 0 }?.let {
        data?.carouselPosition?.rem(it) ?: DEFAULT_INDEX
    } ?: DEFAULT_INDEX

    /**
     * Always "swipe"; the same string goes into the tracking payload.
     */
    private fun getSwipeType(): String = "swipe"
    
    /**
     * This maps any pager position onto the media list with modulo. For example, index 9 with 3
     * items gives 0.
     */
    // Prepares the images of the neighbouring cards, sized for the carousel's visible card count
    // (a single card when that is unknown).
    private fun prepareNeighbourImages(position: Int) {
        // The pages at position - 1 and position + 1 are wrapped onto the list; only content that
        // is ImageData2 is loaded, and anything else is skipped.
        for (index in listOf(position - 1, position + 1)) {
            val mediaSnippets = data?.mediaCarousel ?: continue
            val imageData = getOrNull(wrapIndex(index), mediaSnippets)?.mediaContent?.content as? com.zomato.ui.atomiclib.data.image.ImageData2 ?: continue
            ImageLoadUtils.applyFallbackRatio(imageData, data?.visibleCards ?: 1.0f, null)
            ImageLoadUtils.loadImage(imageData)
        }
    }

    /**
     * Kotlin's % keeps the sign of the dividend, so only a non-negative index lands in 0 until
     * size. For example, 4 over 3 items gives 1, and an empty or null list gives DEFAULT_INDEX.
     */
    private fun wrapIndex(index: Int): Int = data?.mediaCarousel?.size?.takeIf { it > 0 }?.let { index % it } ?: DEFAULT_INDEX

    override fun onAttachToWindow() {
        refreshAutoScroll()
        // The listener is set again here because onDetachFromWindow removes it; the init check
        // covers an attach before inflation.
        if (this::media.isInitialized) media.setOnPageChangeListener(pageChangeListener)
    }

    override fun onDetachFromWindow() {
        // Pending preloads are dropped before the gallery stops, so they do not run while the card
        // is off the window.
        handler.removeCallbacksAndMessages(null)
        if (this::media.isInitialized) {
            media.cancelAutoScroll()
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
            // Only a non-zero swipe count reaches the provider's removeItem call, after which it
            // is reset.
            if(swipeCount != 0) {
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let {
                    currentData?.identificationData
                    getSwipeType()
                    it.removeItem("DINING")
                }
                swipeCount = 0
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The framework detach callback clears pending preloads too, before the View's own detach
        // handling.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
    
    fun onCardClick(withClickAction: Boolean) {
        // The item is the media at the normalised current index. secondaryClickAction is always
        // forwarded, while the item's click action goes only when withClickAction is true.
        val item = data?.mediaCarousel?.let { getOrNull(getNormalisedCurrentIndex(), it) }
        interaction?.onRestaurantClick(
            data,
            if (withClickAction) item?.clickAction else null,
            data?.secondaryClickAction)
    }

    fun refreshAutoScroll() {
        // Auto-scroll starts only when the data enables it; media must be initialised by then,
        // since this path reads it without a check.
        if (data?.enableScrolling == true) {
            val medias = media
            // Cancelling before starting keeps auto-scroll from being scheduled twice after
            // repeated attach calls.
            medias.cancelAutoScroll()
            media.startAutoScroll()
        }
    }
}
