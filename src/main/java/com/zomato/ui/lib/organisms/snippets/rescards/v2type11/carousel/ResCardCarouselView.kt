/*
 * Renders a card whose media area is a swipeable gallery when the data has media items, or a
 * single image when it has none, with a tag overlay in the top-left corner that follows the swipe.
 * onViewInflated has to run before setData, because it finds the views and inflates the gallery
 * from its stub. The page-change listener writes the scroll state, selected position and page
 * index back into carouselData, and updateTopLeftAlpha and updateTopLeftContainer read them to
 * fade the overlay and rebind it. onPageSelected also sends one impression per media item, and the
 * attach and detach callbacks start and stop auto-scroll and the listener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.application.services.partner.atomic.sendTrackingEvents
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionPixelSize
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setAlphaExcluding
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setupRoundedBG
import com.zomato.ui.atomiclib.utils.setupRoundedParams
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ResCardType11Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ResCardType11Snippet.SnippetInteraction
import com.zomato.ui.lib.utils.loadImage
import java.lang.ref.WeakReference
import kotlin.jvm.internal.SharedKitHelpers
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * A type 11 restaurant card that binds ZV2ResCardCarouselData11 and reacts to being attached to or
 * detached from the window.
 */
class ResCardCarouselView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: SnippetInteraction? = null
) : ResCardType11Snippet(ctx, attrs, defStyle, interaction), DataBindable<ZV2ResCardCarouselData11>,
    AttachAwareViewRenderer {


    lateinit var media: CarouselGalleryView
    lateinit var viewPager: EnhancedViewPager
    lateinit var topLeftMediaContainer: View
    lateinit var topTagContainer: LinearLayout
    lateinit var topLeftContainerTitle: StaticTextView
    lateinit var topLeftContainerRightTitle: StaticTextView
    lateinit var topLeftContainerSubtitle: StaticTextView
    lateinit var topLeftImage: ZRoundedImageView

    /**
     * Set once a backward drag passes the halfway point, and cleared again in onPageSelected.
     * While it is set, onPageScrolled takes the pager's reported position as the base page instead
     * of the stored pageIndex.
     */
    private var isScrollReversed = false
    /**
     * Holds more than the bound data: the listener writes scrollState, selectedPosition and
     * pageIndex into it while the user swipes.
     */
    var carouselData: ZV2ResCardCarouselData11? = null

    override fun getLayoutId(): Int = R.layout.v2_res_carousel_layout_type_11

    private lateinit var mediaContainerViewStub: ViewStub
    private lateinit var mediaContainerView: FrameLayout
    /**
     * A main-looper handler whose pending callbacks are cleared on both detach paths.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var imageView: ZRoundedImageView
    /**
     * media.interaction receives this only wrapped in a WeakReference, so this lazy field is what
     * keeps the listener strongly reachable for as long as the card lives.
     */
    private val galleryListener by lazy { ZV2ResCardCarouselListener(this) }

    /**
     * Copies the constructor argument onto the inherited property that onCarouselClick calls.
     */
    init {
        this.interaction = interaction
    }

    /** The selected position within the media list (see [getNormalisedCurrentIndex]). */
    fun getCurrentIndex(): Int = getNormalisedCurrentIndex()

    /**
     * Wraps the selected position into the list's range. Example: selectedPosition 7 with 5 items
     * gives 2. A null or empty list counts as 1 item, so the rem never divides by zero, and null
     * data gives 0.
     */
    private fun getNormalisedCurrentIndex(): Int {
        val itemCount = carouselData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return carouselData?.selectedPosition?.rem(itemCount) ?: 0
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        imageView = findViewById(R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        topLeftImage = findViewById(R.id.top_left_image)
        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        topTagContainer = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        topLeftContainerTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_title)
        topLeftContainerRightTitle =
            topLeftMediaContainer.findViewById(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle =
            topLeftMediaContainer.findViewById(R.id.top_tag_container_subtitle)
        (mediaContainerViewStub.inflate() as? FrameLayout)?.let { inflatedView ->
            mediaContainerView = inflatedView
            media = inflatedView.findViewById(R.id.media)
            // Rounds the gallery container using the dimen_20 radius.
            setupRoundedParams(
                context.resources.getDimension(R.dimen.dimen_20),
                0,
                mediaContainerView
            )
            media.setCustomScrollDuration(300)
            val leftNavigation = mediaContainerView.findViewById<StaticIconView>(R.id.left_swipe_button)
            val rightNavigation = mediaContainerView.findViewById<StaticIconView>(R.id.right_swipe_button)
            // The gallery's own left and right swipe arrows stay hidden on this card.
            leftNavigation?.visibility = View.GONE
            rightNavigation?.visibility = View.GONE
            val viewp = media.viewPager
            if (viewp != null) {
                viewPager = viewp
            }
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        val bgColorData = ContextCompat.getColor(context, R.color.sushi_white)
        // Replaces the plain white background just set with a rounded white one, using the
        // inherited cornerRadius.
        setRoundedBackground(cornerRadius, bgColorData, this)
        setupRoundedParams(
            context.resources.getDimension(R.dimen.sushi_action_item_drawable_size),
            0,
            imageView
        )

        // A tap on the card body passes false, so only the secondary click action reaches
        // onRestaurantClick.
        setOnClickListener { onCarouselClick(false) }
        // Turns off the gallery's gradient and its dots indicator, so only the top-left overlay is
        // drawn over the media.
        media.setGradientVisibility(View.GONE)
        media.setDotsIndicatorVisibility(View.GONE)

        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
    }

    /** Whether the card shows its media carousel (the gallery inflated from the stub and visible). */
    fun isCarouselOpened(): Boolean = ::media.isInitialized && media.visibility == View.VISIBLE

    /**
     * A tap on an item of the open gallery: the card's media click (the current media's click
     * action), as the type 3 and type 14 carousels forward a gallery item tap.
     */
    fun onCloseGallery() = onCarouselClick(true)

    /**
     * Looks up the media item at the normalised index. Its click action is sent only when
     * isMediaClick is true. The card's secondaryClickAction is sent in both cases.
     */
    fun onCarouselClick(isMediaClick: Boolean) {
        val currentMedia = carouselData
            ?.mediaCarousel
            ?.getOrNull(getNormalisedCurrentIndex())
        interaction?.onRestaurantClick(
            data = carouselData,
            actionItemData = if (isMediaClick) currentMedia?.clickAction else null,
            secondaryActionItemData = carouselData?.secondaryClickAction
        )
    }

    /**
     * Restarts auto-scroll when the data allows it, and re-registers the page listener that
     * onDetachFromWindow removed.
     */
    override fun onAttachToWindow() {
        syncMediaPlayback()
        if (::media.isInitialized) {
            media.setOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * Stops anything that would keep moving or tracking a card that is off screen: pending handler
     * posts, auto-scroll, and page-change callbacks.
     */
    override fun onDetachFromWindow() {
        handler.removeCallbacksAndMessages(null)
        if (::media.isInitialized) {
            media.cancelAutoScroll()
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * The View's own detach callback, separate from the renderer's onDetachFromWindow, and it also
     * drops any pending handler posts.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Acts only when enableScrolling is exactly true; null or false leaves the gallery as it is.
     * It cancels before starting, so each call begins auto-scroll afresh.
     */
    fun syncMediaPlayback() {
        carouselData?.let { carouselData ->
            if ((carouselData.enableScrolling) == true) {
                media.cancelAutoScroll()
                media.startAutoScroll()
            }
        }
    }

    /**
     * The logic here uses the ViewPager scroll-state constants 0 (idle), 1 (dragging) and 2
     * (settling). In onPageScrolled, position is the left page of the pair on screen and
     * positionOffset runs from 0 to 1 toward the next page.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // scrollState holds the last ViewPager scroll state (see onPageScrollStateChanged),
            // not a spacing value. The alpha and tag tracking below runs for every state except 2,
            // and is skipped while the pager settles on its own.
            if (carouselData?.scrollState != 2) {
                updateTopLeftAlpha(positionOffset)
                when {
                    // Forward drag from the selected page. Example: selected page 2 dragged toward
                    // 3. At an offset of 0.6, pageIndex becomes 3 and the overlay shows item 3.
                    // Back below 0.5, it returns to 2. The overlay is rebound only when pageIndex
                    // actually changes.
                    position == (carouselData?.selectedPosition ?: 0) -> {
                        when {
                            positionOffset > 0.5 -> {
                                if (carouselData?.pageIndex != position + 1) {
                                    carouselData?.pageIndex = position + 1
                                    updateTopLeftContainer(false, carouselData?.pageIndex)
                                }
                            }

                            else -> {
                                if (carouselData?.pageIndex != position) {
                                    carouselData?.pageIndex = position
                                    updateTopLeftContainer(false, carouselData?.pageIndex)
                                }
                            }
                        }
                    }

                    else -> {
                        // Backward drag, where the pager reports the page to the left of the
                        // selected one. Example: selected page 2, position 1. While the offset
                        // stays at 0.5 or above, the overlay keeps item 2. Once it falls below
                        // 0.5, pageIndex becomes 1, item 1 is shown and isScrollReversed is set.
                        val pageIndex = when {
                            isScrollReversed -> position
                            else -> carouselData?.pageIndex ?: 0
                        }
                        when {
                            positionOffset < 0.5 -> {
                                if (carouselData?.pageIndex != pageIndex - 1) {
                                    carouselData?.pageIndex = pageIndex - 1
                                    updateTopLeftContainer(false, carouselData?.pageIndex)
                                    isScrollReversed = true
                                }
                            }

                            else -> {
                                // When pageIndex already equals the base, the overlay is rebound
                                // to the selected item rather than to pageIndex.
                                when {
                                    carouselData?.pageIndex == pageIndex -> {
                                        updateTopLeftContainer(
                                            false,
                                            carouselData?.selectedPosition
                                        )
                                    }

                                    else -> {
                                        carouselData?.pageIndex = pageIndex
                                        updateTopLeftContainer(false, carouselData?.pageIndex)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // While the pager is idle or settling, the overlay is forced fully opaque and shows
            // the selected item, whatever the block above did.
            when (carouselData?.scrollState) {
                2, 0 -> {
                    topLeftMediaContainer.setAlpha(1f)
                    updateTopLeftContainer(false, carouselData?.selectedPosition)
                }
            }
        }

        // Each state is stored on the data so that onPageScrolled can check it on its next
        // callback.
        override fun onPageScrollStateChanged(state: Int) {
            carouselData?.scrollState = state
        }

        // Settles the shared state on the new page: pageIndex matches it, reverse tracking is
        // reset, and an offset of 0 restores full alpha. The true passed to updateTopLeftContainer
        // requests a relayout of the tag.
        override fun onPageSelected(position: Int) {
            carouselData?.selectedPosition = position
            carouselData?.pageIndex = position
            isScrollReversed = false
            carouselData?.let {
                handler.postDelayed({
                }, 700)
            }
            updateTopLeftAlpha(0f)
            updateTopLeftContainer(true, position)

            // A null or empty list falls back to 1, so the % below cannot divide by zero.
            val itemCount = carouselData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1

            // The position is wrapped like the index, so position 7 with 5 items gives item 2.
            val playableMediaListItem = carouselData
                ?.mediaCarousel
                ?.getOrNull(position % itemCount)
            // Impressions are sent at most once per media item, because isTracked is set below
            // even when no provider is available to send them.
            if (playableMediaListItem?.isTracked == false) {
                // Only the entry with this table name gets the swipe marker, and only when its
                // payload is not empty.
                playableMediaListItem.trackingDataList
                    ?.find { it.tableName == "zsearch_events_log" }?.let { zSearchKvPair ->
                        zSearchKvPair.payload?.takeIf { it.length > 0 }
                            ?: return@let
                        // Rewrites that entry's payload in place, adding "swipe" under its
                        // "metadata" object. A payload that does not parse, or that has no
                        // metadata object, throws a JSONException here; it is logged and the
                        // payload stays unchanged.
                        try {
                            // Mark the search event as coming from a swipe
                            val json = JSONObject(zSearchKvPair.payload!!)
                            json.getJSONObject("metadata").put("swipe", "swipe")
                            zSearchKvPair.payload = json.toString()
                        } catch (e: Exception) {
                            com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                        }
                    }
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                    provider.prepareTracking()
                    playableMediaListItem.trackingDataList?.let { trackData ->
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                            sendTrackingEvents(trackData, "impression", null)
                        }
                    }
                }
                playableMediaListItem.isTracked = true
            }
        }
    }

    /**
     * Rebinds the top-left overlay for the item at the given index. A null index counts as 0.
     */
    private fun updateTopLeftContainer(resetSize: Boolean, index: Int?) {
        val normalisedCurrentIndex = index ?: 0
        val currentPosition = carouselData?.selectedPosition ?: 0
        // Only the selected page and its direct neighbours can change the overlay. Example:
        // selected 3 and index 5 returns at once, which also skips the empty-list hiding and the
        // relayout below.
        if ((abs(normalisedCurrentIndex - currentPosition) > 1)) {
            return
        }
        // The index is wrapped by the list size (an empty list counts as 1). When no item is
        // found, the overlay's visibility is left unchanged.
        carouselData?.mediaCarousel?.getOrNull(normalisedCurrentIndex % (carouselData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1))
            ?.let { mediaItem ->
                topLeftMediaContainer.visibility = View.VISIBLE
                // An item with topRightContainer data shows the tag box and moves the image's top
                // margin down to the mini spacing. Without it, the margin is femto and the tag is
                // hidden.
                mediaItem.topRightContainer?.let { topRightContainerData ->
                    topLeftImage.setMargins(
                        start = (topLeftImage.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
                        top = topLeftImage.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    )
                    topTagContainer.visibility = View.VISIBLE
                    // Title and right title use type 11 styling and the subtitle type 1, all
                    // grey_050. Each defaults to 1 line unless its data gives maxLines, and only
                    // the title is ellipsised at the end.
                    val title = StyledTextData.fromTextModel(
                        11,
                        topRightContainerData.titleData,
                        colorRes = R.color.sushi_grey_050,
                        maxLines = topRightContainerData.titleData?.maxLines ?: 1,
                        truncateAt = TextUtils.TruncateAt.END
                    )
                    val rightTitle = StyledTextData.fromTextModel(
                        11,
                        topRightContainerData.rightTitleData,
                        colorRes = R.color.sushi_grey_050,
                        maxLines = topRightContainerData.rightTitleData?.maxLines ?: 1
                    )
                    val subtitle = StyledTextData.fromTextModel(
                        1,
                        topRightContainerData.subtitleData,
                        colorRes = R.color.sushi_grey_050,
                        maxLines = topRightContainerData.subtitleData?.maxLines ?: 1
                    )

                    val tagCornerRadius = getDimensionPixelSize(R.dimen.sushi_spacing_mini, context).toFloat()
                    // Both colours fall back in order: the item's own colour, then a preset colour
                    // (black 500 at 0.3 opacity for the fill, white 500 at 0.8 for the border),
                    // then a colour resource. The same mini radius is used on all four corners.
                    setupRoundedBG(
                        topTagContainer,
                        resolveColor(context, topRightContainerData.bgColor)
                            ?: resolveColor(context, ColorData("black", "500", opacity = 0.3))
                            ?: ContextCompat.getColor(context, R.color.color_transluecent_icon_background),
                        floatArrayOf(
                            tagCornerRadius, tagCornerRadius, tagCornerRadius, tagCornerRadius,
                            tagCornerRadius, tagCornerRadius, tagCornerRadius, tagCornerRadius
                        ),
                        resolveColor(context, topRightContainerData.borderColor)
                            ?: resolveColor(context, ColorData("white", "500", opacity = 0.8))
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_500),
                        getDimensionPixelSize(R.dimen.sushi_spacing_pico, context),
                        null,
                        null
                    )
                    topTagContainer.setPadding(
                        getDimensionPixelSize(R.dimen.sushi_spacing_mini, context),
                        getDimensionPixelSize(R.dimen.sushi_spacing_micro, context),
                        getDimensionPixelSize(R.dimen.sushi_spacing_mini, context),
                        getDimensionPixelSize(R.dimen.sushi_spacing_micro, context)
                    )
                    topLeftContainerTitle.bindText(title)
                    topLeftContainerRightTitle.bindText(rightTitle)
                    topLeftContainerSubtitle.bindText(subtitle)
                }
                    ?: run {
                        topLeftImage.setMargins(
                            start = (topLeftImage.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                                ?: 0,
                            top = topLeftImage.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                        topTagContainer.visibility = View.GONE
                    }
            }

        // With no media at all, both the overlay and the tag are hidden, whatever was bound above.
        if (carouselData?.mediaCarousel.isNullOrEmpty()) {
            topLeftMediaContainer.visibility = View.GONE
            topTagContainer.visibility = View.GONE
        }
        if (resetSize) {
            topTagContainer.requestLayout()
        }
    }

    /**
     * An offset between 0.45 and 0.6 matches no branch, so the overlay keeps its last alpha, which
     * the first range leaves at 0. It stays hidden mid-swipe and fades back in from 0.6.
     */
    private fun updateTopLeftAlpha(offset: Float) {
        // Both values map the offset linearly between the given ranges. The first fades the
        // overlay out between 0.2 and 0.45 of a swipe. The second fades it back in between 0.6 and
        // 0.85. Example: offset 0.325 gives 0.5, so the alpha is 0.5.
        val from10To50per = SharedKitHelpers.mapRange(offset, 0.2f, 0.45f, 0f, 1f)
        val from80To90Per = SharedKitHelpers.mapRange(offset, 0.6f, 0.85f, 0f, 1f)
        when (offset) {
            in 0.2f..0.45f -> {
                // At exactly 0.2, the first range matches before the 0 to 0.2 branch and gives 1 -
                // 0 = 1, so the result is the same.
                topLeftMediaContainer.setAlpha(1 - from10To50per)
            }

            in 0.6f..0.85f -> {
                topLeftMediaContainer.setAlpha(from80To90Per)
            }

            in 0f..0.2f -> {
                topLeftMediaContainer.setAlpha(1f)
            }

            in 0.85f..1f -> {
                topLeftMediaContainer.setAlpha(1f)
            }
        }
    }

    /**
     * Null data returns right after clearing carouselData, so the views keep whatever they showed
     * before.
     */
    override fun setData(data: ZV2ResCardCarouselData11?) {
        carouselData = data
        setBaseData(carouselData ?: return)
        // With media, the gallery replaces the static image. The selected page and the listener
        // are set before the pages are supplied.
        if (carouselData?.mediaCarousel.isNullOrEmpty().not()) {
            imageView.visibility = View.GONE
            mediaContainerViewStub.visibility = View.VISIBLE
            media.visibility = View.VISIBLE

            media.interaction = WeakReference(galleryListener)
            media.setCurrentPageValue(getNormalisedCurrentIndex())
            media.setOnPageChangeListener(pageChangeListener)
            // One gallery page per media item (ResCardHelper.mediaGalleryData).
            media.setData(items = ResCardHelper.mediaGalleryData(carouselData?.mediaCarousel))
        } else {
            // Without media, the overlay and the gallery stub are hidden, and the static image
            // shows imageData when there is any.
            topLeftMediaContainer.visibility = View.GONE
            mediaContainerViewStub.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            carouselData?.imageData?.let {
                setImageData(imageView, it, 2f)
            }
        }
        // Moves the pager to the normalised index with smooth scrolling. This runs in both
        // branches, so viewPager must have been set in onViewInflated.
        viewPager.setCurrentItem(getNormalisedCurrentIndex(), true)
        topLeftImage.loadImage(currentData?.topLeftImageData)

        // Binds the overlay to the selected position. Since the index equals the selected
        // position, the neighbour check always passes here.
        updateTopLeftContainer(false, carouselData?.selectedPosition)
        if (carouselData != null && (null as Boolean?) == true) {
            imageView.setColorFilter(
                ColorMatrix().apply { setSaturation(0f) }
                    .let { ColorMatrixColorFilter(it) }
            )
            setAlphaExcluding(this, 0.7f, null, ratingSnippet, title, subtitle, tag1)
        } else {
            imageView.setColorFilter(
                ColorMatrix().apply { setSaturation(1f) }
                    .let { ColorMatrixColorFilter(it) }
            )
            setAlphaExcluding(this, 1f, null, ratingSnippet, title, subtitle, tag1)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface CarouselInteraction : SnippetInteraction
}
