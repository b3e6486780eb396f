/*
 * Shows a restaurant card whose media area is a swipeable gallery of media items, with a top-left
 * tag container naming the item in view. setData stores the card data, fills the gallery and syncs
 * the pager and tag container. From then on the page change listener drives the card: it writes
 * scrollState, currentIndex and displayedPage back into the shared data object and redraws the tag
 * container as a swipe passes its midpoint. Selecting a page fires a one-time impression for that
 * item and schedules a delayed preload of its neighbours' images. Window attach and detach pause
 * and resume auto scroll, the pending preload and the listener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.AlphaPageTransformer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardView14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardView14.ResCardInteraction
import java.lang.ref.WeakReference
import kotlin.jvm.internal.SharedKitHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Binds ZV2ResCardCarouselData14 through DataBindable and reacts to window attach and detach
 * through AttachAwareViewRenderer.
 */
class ResCardCarouselType14View : ZV2ResCardView14, DataBindable<ZV2ResCardCarouselData14>, AttachAwareViewRenderer {

    /**
     * All view fields are assigned in onViewInflated, the media ones only when the stub inflates
     * to a FrameLayout, so reading them earlier throws.
     */
    lateinit var imageView: ZRoundedImageView
    lateinit var mediaContainerViewStub: ViewStub
    lateinit var mediaContainerView: FrameLayout
    lateinit var media: CarouselGalleryView
    lateinit var viewPager: EnhancedViewPager
    lateinit var leftSwipeButton: StaticIconView
    lateinit var rightSwipeButton: StaticIconView
    lateinit var topLeftMediaContainer: View
    lateinit var topTagContainer: LinearLayout
    lateinit var topLeftContainerTitle: StaticTextView
    lateinit var topLeftContainerSubtitle: StaticTextView
    lateinit var topLeftContainerRightTitle: StaticTextView

    private var interaction13: ResCardInteraction? = null
    /**
     * Set once a backward swipe has crossed its midpoint and moved displayedPage; from then on
     * onPageScrolled measures from the reported position instead of displayedPage. Cleared on
     * every page selection.
     */
    private var isSwiping = false
    /**
     * Main-looper handler, so the delayed preload runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The single outstanding delayed preload; a new one cancels and replaces the old, and detach
     * cancels it but keeps the reference so attach can post it again.
     */
    private var pendingPreload: Runnable? = null
    /**
     * The gallery gets this only through a WeakReference, so this field is what keeps the listener
     * alive as long as the view.
     */
    private val galleryListener by lazy { ResCardCarouselGalleryListener(this) }
    private val layoutId: Int = R.layout.v2_res_carousel_layout_type_14

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // Stored in the data object so onPageScrolled can skip its swipe logic while settling
            // and snap back once idle.
            data?.scrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            if (data?.scrollState != ViewPager.SCROLL_STATE_SETTLING) {
                updateTopLeftAlpha(positionOffset)
                // position equal to currentIndex means the current page is on the left and the
                // swipe goes forward: with currentIndex 2, offset 0.6 makes displayedPage 3 and
                // shows item 3's tags, and dragging back under 0.5 returns it to 2.
                if (position == (data?.currentIndex ?: DEFAULT_INDEX)) {
                    if (positionOffset > 0.5) {
                        if (data?.displayedPage != position + 1) {
                            data?.displayedPage = position + 1
                            updateTopContainer(postBindData = false, data?.displayedPage)
                        }
                    } else {
                        if (data?.displayedPage != position) {
                            data?.displayedPage = position
                            updateTopContainer(postBindData = false, data?.displayedPage)
                        }
                    }
                } else {
                    // Until a backward swipe has started, the page currently shown in the top container is the reference
                    var basePosition = position
                    // Example: currentIndex 3, a backward swipe reports position 2 with offset
                    // falling from near 1; while offset stays at 0.5 or above displayedPage
                    // remains 3 and item 3's tags show, and when it first drops below 0.5
                    // displayedPage becomes 2 and isSwiping is set.
                    if (!isSwiping) {
                        basePosition = data?.displayedPage ?: DEFAULT_INDEX
                    }
                    if (positionOffset < 0.5) {
                        if (data?.displayedPage != basePosition - 1) {
                            data?.displayedPage = basePosition - 1
                            updateTopContainer(postBindData = false, data?.displayedPage)

                            isSwiping = true
                        }
                    } else {
                        // Back above the midpoint: if displayedPage already equals the base the
                        // tags are redrawn for currentIndex, otherwise displayedPage is first
                        // moved back to the base.
                        if (data?.displayedPage == basePosition) {
                            updateTopContainer(postBindData = false, data?.currentIndex)

                        } else {
                            data?.displayedPage = basePosition
                            updateTopContainer(postBindData = false, data?.displayedPage)
                        }
                    }
                }
            }
            // Whatever happened above, a settling or idle pager restores full opacity and shows
            // the tags of currentIndex.
            if (listOf(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE).contains(data?.scrollState)) {
                topLeftMediaContainer.alpha = 1F
                updateTopContainer(postBindData = false, data?.currentIndex)
            }
        }

        override fun onPageSelected(position: Int) {
            // Fires the impression for an item at most once, guarded by its isTracked flag.
            fun trackTapIfRequired(mediaSnippetType1Data: MediaSnippetType1Data?) {
                mediaSnippetType1Data?.let {
                    if (!it.isTracked) {
                        // Only the first entry for that table gets the extra key; it is added
                        // inside the payload's metadata object and written back in place, so the
                        // list sent below carries it.
                        it.trackingDataList?.find {
                            it.tableName == "zsearch_events_log"
                        }?.let {
                            if (!it.payload.isNullOrEmpty()) {
                                try {
                                    val jsonObject: JSONObject = JSONObject(it.payload!!)
                                    val metadata = jsonObject.getJSONObject("metadata")
                                    metadata.put("swipe", "swipe")
                                    it.payload = jsonObject.toString()
                                } catch (e: Exception) {
                                    SharedAppState.uiInitProvider?.logThrowable(e)
                                }
                            }
                        }
                        SharedAppState.uiInitProvider?.run {
                            onDestroy()
                            it.trackingDataList?.let { trackingList ->
                                GlobalScope.launch(Dispatchers.Default) {
                                    trackTapEvent(
                                        trackingList,
                                        "impression"
                                    )
                                }
                            }
                        }
                        // This runs even when SharedAppState.uiInitProvider is null, so the item is then never retried.
                        it.isTracked = true
                    }
                }
            }
            // Both indexes are reset to the selected page, ending any displayedPage bookkeeping
            // from onPageScrolled.
            data?.currentIndex = position
            data?.displayedPage = position
            isSwiping = false
            // Only an explicit false schedules the preload, so null skips it too. Selections
            // within 700 ms of each other cancel the earlier preload, so only the last page's
            // neighbours load.
            if (data?.skipDelayedPageAction == false) {
                pendingPreload?.let { handler.removeCallbacks(it) }
                val preload = Runnable {
                    pendingPreload = null
                    preloadNeighbours(position)
                }
                pendingPreload = preload
                handler.postDelayed(preload, 700)
            }
            // Offset 0 falls in the 0..0.2 band, so the tag container becomes fully opaque.
            updateTopLeftAlpha(0F)
            // postBindData true adds a requestLayout after the rebind.
            updateTopContainer(true, position)
            (data?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1).let { cardsCount ->
                val item: MediaSnippetType1Data? = (position % cardsCount).let { index ->
                    data?.mediaCarousel?.let { ListUtils.getItemOrNull(index, it) }
                }
                // position is wrapped by the item count, an empty carousel counting as 1, before
                // picking the item: position 5 with 3 items tracks item 2.
                trackTapIfRequired(item)
            }
        }

    }

    /**
     * Lets callers pass a carousel-specific interaction to the two-argument constructor; it adds
     * no members.
     */
    interface CarouselInteraction : ResCardInteraction

    /**
     * Set by setData and read by every listener callback; the listener also writes scrollState,
     * currentIndex and displayedPage into it, and the preload writes isRendered, so paging state
     * lives with the data rather than the view.
     */
    private var data: ZV2ResCardCarouselData14? = null

    /**
     * Each shorter constructor forwards to the four-argument one with null or 0 for what it lacks.
     */
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : this(ctx, attrs, defStyle, null)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int, interaction: ResCardInteraction?) : super(ctx, attrs, defStyle, interaction) {
        this.interaction13 = interaction
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    constructor(ctx: Context, interaction: CarouselInteraction) : this(ctx, null, 0, interaction)

    /**
     * Null until onViewInflated has set media, so callers can check without touching an
     * uninitialised lateinit.
     */
    val carouselGalleryView: CarouselGalleryView?
        get() = if (::media.isInitialized) media else null

    /** Inflates the layout at once (the renderer calls it on a new view). */
    fun inflate() = inflate2 {}

    /**
     * Returns currentIndex wrapped into the media list's range.
     */
    fun getCurrentIndex(): Int = getNormalisedCurrentIndex()

    /** A completely visible card restarts its gallery's auto scroll. */
    fun resetVisibility() = resetGallery()

    /** A gallery item tap is the card's tap with the current media item's action. */
    fun performActualCloseAction() = handleRestaurantClick(true)

    fun onCarouselClick(forceReload: Boolean) = handleRestaurantClick(true)

    /** As ResCardCarouselType3View: restarts auto scroll only when the value changes. */
    fun updateAutoScroll(autoScroll: Boolean) {
        // Null data makes this a no-op; turning it off only cancels, turning it on cancels then
        // starts.
        data?.apply {
            if (autoScrollEnabled != autoScroll) {
                autoScrollEnabled = autoScroll
                media.cancelAutoScroll()
                if (autoScroll) {
                    media.startAutoScroll()
                }
            }
        }
    }

    /**
     * Example: currentIndex 7 with 3 items gives 1; a null or empty list counts as one item, so
     * any index gives 0, and null data or currentIndex gives DEFAULT_INDEX.
     */
    private fun getNormalisedCurrentIndex(): Int {
        val cardsCount = data?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        val currentPage = data?.currentIndex
        return if (currentPage == null) {
            DEFAULT_INDEX
        } else {
            currentPage % cardsCount
        }
    }

    // Fades the top left container out during the first part of a swipe and back in near its end
    private fun updateTopLeftAlpha(offset: Float) {
        // Both values are computed for every offset, but each is used only inside its own band.
        val alphaValue1 = SharedKitHelpers.mapRange(offset, 0.2F, 0.45F, 0F, 1F)
        val alphaValue2 = SharedKitHelpers.mapRange(offset, 0.6F, 0.85F, 0F, 1F)
        // Bands are tested in order, so 0.2 falls in the fade-out band and 0.85 in the fade-in
        // band; offsets between 0.45 and 0.6, or outside 0..1, match no branch and keep the last
        // alpha set.
        when {
            offset in 0.2F..0.45F -> {
                topLeftMediaContainer.alpha = 1 - alphaValue1
            }
            offset in 0.6F..0.85F -> {
                topLeftMediaContainer.alpha = alphaValue2
            }
            offset in 0.0F..0.2F -> {
                topLeftMediaContainer.alpha = 1F
            }
            offset in 0.85F..1F -> {
                topLeftMediaContainer.alpha = 1F
            }
        }
    }

    /**
     * Supplies the layout, which must contain every id looked up in onViewInflated.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        imageView = findViewById(R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        topTagContainer = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        topLeftContainerTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_title)
        topLeftContainerRightTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_subtitle)

        (mediaContainerViewStub.inflate() as? FrameLayout)?.let {
            // The stub is inflated here at once, so the gallery and pager exist before any
            // setData; if its root is not a FrameLayout these fields stay unset and the media
            // calls below throw.
            mediaContainerView = it
            media = it.findViewById(R.id.media)
            media.setCustomScrollDuration(300)
            leftSwipeButton = mediaContainerView.findViewById(R.id.left_swipe_button)
            rightSwipeButton = mediaContainerView.findViewById(R.id.right_swipe_button)
            // Both swipe arrows stay hidden in this card.
            leftSwipeButton.visibility = View.GONE
            rightSwipeButton.visibility = View.GONE
            viewPager = media.findViewById(R.id.viewPager)
        }

        val surfaceColorToken = ColorToken.COLOR_SURFACE_PRIMARY
        setBackgroundColor(ViewUtils.getColorFromToken(context, surfaceColorToken))
        // The same surface colour serves the plain background and the rounded background built
        // from cornerRadius.
        ViewUtils.setCornerRadiusBackground(cornerRadius, DesignTokenResolver.resolveColorToken(context, surfaceColorToken), this)
        // A tap anywhere on the card counts as a media interaction, so it carries the current
        // item's click action.
        setOnClickListener { handleRestaurantClick(true) }

        media.setGradientVisibility(View.GONE)
        media.setDotsIndicatorVisibility(View.GONE)
        // Adds the press scale animation from scale_animator.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

    }

    override fun setData(data: ZV2ResCardCarouselData14?) {
        // A preload posted for the previous data would read the new data when it fires, so it is
        // cancelled before the swap.
        pendingPreload?.let { handler.removeCallbacks(it) }
        pendingPreload = null
        this.data = data
        // Null data is stored but leaves every view as it was.
        if (data == null) return
        setBaseData(data)
        if (!data.mediaCarousel.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            // After inflation a ViewStub forwards visibility changes to the view it inflated, so
            // this shows or hides the media container.
            mediaContainerViewStub.visibility = View.VISIBLE
            media.visibility = View.VISIBLE
            media.interaction = WeakReference(galleryListener)
            // The gallery gets the normalised index, not the raw currentIndex kept in data.
            media.setCurrentPageValue(getNormalisedCurrentIndex())
            media.setOnPageChangeListener(pageChangeListener)
            // One gallery page per media item (ResCardHelper.mediaGalleryData).
            media.setData(ResCardHelper.mediaGalleryData(data.mediaCarousel))
        } else {
            mediaContainerViewStub.visibility = View.GONE
        }

        // Runs whether or not there is media, since the pager exists from onViewInflated; it moves
        // with smooth scroll to the normalised index.
        viewPager.setCurrentItem(getNormalisedCurrentIndex(), true)
        // Passes the raw currentIndex; updateTopContainer wraps it by the item count itself.
        updateTopContainer(postBindData = false, data.currentIndex)

        val isFadeTransitionEnabled: Boolean? = null
        if (this.data != null && isFadeTransitionEnabled == true) {
            media.viewPager?.setPageTransformer(false, AlphaPageTransformer(0F))
        } else {
            media.viewPager?.setPageTransformer(false, AlphaPageTransformer(1F))
        }
    }

    /**
     * hasMediaInteracted false would send a null item click action; every caller here passes true.
     * The secondary action is sent in both cases.
     */
    private fun handleRestaurantClick(hasMediaInteracted: Boolean) {
        val itemData: MediaSnippetType1Data? = data?.mediaCarousel?.let { ListUtils.getItemOrNull(getNormalisedCurrentIndex(), it) }
        interaction?.onRestaurantClick(data, if(hasMediaInteracted){itemData?.clickAction}else{null},data?.secondaryClickAction)
    }

    /**
     * Cancel then start restarts auto scroll; nothing happens when autoScrollEnabled is false or
     * null.
     */
    private fun resetGallery() {
        if (data?.autoScrollEnabled == true) {
            media.cancelAutoScroll()
            media.startAutoScroll()
        }
    }

    /**
     * Shows the tags for the item at pagingId wrapped by the item count, so 4 with 3 items shows
     * item 1; a null pagingId means item 0.
     */
    private fun updateTopContainer(postBindData: Boolean, pagingId: Int?) {
        val newIndex = pagingId ?: DEFAULT_INDEX
        val oldIndex = data?.currentIndex ?: DEFAULT_INDEX
        // Indexes more than one page from currentIndex are ignored, so only the current page and
        // its direct neighbours change the tags: currentIndex 3 with pagingId 1 returns here.
        if (kotlin.math.abs(newIndex - oldIndex) > 1) {
            return
        }
        val itemData: MediaSnippetType1Data? = data?.mediaCarousel?.takeIf { it.isNotEmpty() }?.let {
            ListUtils.getItemOrNull(newIndex % it.size, it)
        }
        // When no item is found the containers keep their current contents and visibility.
        itemData?.let {
            topLeftMediaContainer.visibility = View.VISIBLE
            // An item without topRightContainer still shows the outer container but hides the tag
            // box.
            it.topRightContainer?.let {
                topTagContainer.visibility = View.VISIBLE

                // The title ends in an ellipsis; each text takes maxLines from its data, 1 when
                // unset.
                val titleTextData = TextData3.fromTextModel(
                    type = 11,
                    data = it.titleData,
                    colorAttr = R.attr.color_base_grey_050,
                    defaultColor = R.color.sushi_grey_050,
                    maxLines = it.titleData?.maxLines ?: 1,
                    truncateAt = TextUtils.TruncateAt.END,
                )
                val rightTitleTextData = TextData3.fromTextModel(
                    type = 11,
                    data = it.rightTitleData,
                    colorAttr = R.attr.color_base_grey_050,
                    defaultColor = R.color.sushi_grey_050,
                    maxLines = it.rightTitleData?.maxLines ?: 1
                )
                val subtitleTextData = TextData3.fromTextModel(
                    type = 1,
                    data = it.subtitleData,
                    colorAttr = R.attr.color_base_grey_050,
                    defaultColor = R.color.sushi_grey_050,
                    maxLines = it.subtitleData?.maxLines ?: 1
                )
                val radius = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
                // Colour fallback: the item's own bgColor, then black 500 at 0.3 alpha, then a
                // fixed resource colour; the border below follows the same pattern with white 500
                // at 0.8.
                val bgColor = ViewUtils.resolveColorData(
                    context,
                    it.bgColor
                ) ?: ViewUtils.resolveColorData(
                    context,
                    ColorData("black", "500", alpha = 0.3)
                ) ?: ContextCompat.getColor(context, R.color.color_transluecent_icon_background)
                // Eight equal values, an x and y radius per corner, round all four corners alike.
                val cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                val strokeWidth = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context)
                val strokeColor = ViewUtils.resolveColorData(
                    context,
                    it.borderColor
                ) ?: ViewUtils.resolveColorData(
                    context,
                    ColorData("white", "500", alpha = 0.8)
                ) ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
                ViewUtils.setCornerRadiiBackground(
                    topTagContainer,
                    bgColor,
                    cornerRadii,
                    strokeColor,
                    strokeWidth,
                    null,
                    null
                )
                topTagContainer.setPadding(
                    ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context),
                    ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context),
                    ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context),
                    ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context)
                )
                StaticViewBinder.bindText(topLeftContainerTitle, titleTextData)
                StaticViewBinder.bindText(topLeftContainerRightTitle, rightTitleTextData)
                StaticViewBinder.bindText(topLeftContainerSubtitle, subtitleTextData)
            } ?: run {
                topTagContainer.visibility = View.GONE
            }

        }

        // Runs after the item block, so an empty or missing carousel ends with both containers
        // hidden unless the early return above was taken.
        if (data?.mediaCarousel.isNullOrEmpty()) {
            topLeftMediaContainer.visibility = View.GONE
            topTagContainer.visibility = View.GONE
        }
        if (postBindData) {
            topTagContainer.requestLayout()
        }

    }

    /**
     * Reposts a preload that detach cancelled, with a fresh 700 ms delay, and reattaches the page
     * listener removed on detach.
     */
    override fun onAttachToWindow() {
        resetGallery()
        pendingPreload?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, 700)
        }
        if (::media.isInitialized) {
            media.setOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * pendingPreload is kept so the next attach can post it again.
     */
    override fun onDetachFromWindow() {
        pendingPreload?.let { handler.removeCallbacks(it) }
        if (::media.isInitialized) {
            media.cancelAutoScroll()
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
        }
    }

    // Preloads the images of the neighbouring carousel items, then marks the data rendered.
    // position + 1 at the last item wraps to 0; position - 1 at 0 stays -1 and is skipped.
    private fun preloadNeighbours(position: Int) {
        // Reads data when the preload fires, not when it was posted.
        val mediaItems = data?.mediaCarousel
        if (!mediaItems.isNullOrEmpty()) {
            for (index in listOf(position - 1, position + 1)) {
                // Only items whose media content is ImageData2 are preloaded; anything else is
                // skipped.
                val imageData = mediaItems.getOrNull(index % mediaItems.size)?.mediaContent?.content as? com.zomato.ui.atomiclib.data.image.ImageData2 ?: continue
                com.zomato.zimageloader.ZImageLoader.loadWithScaleType(imageData.url, 7, android.widget.ImageView.ScaleType.FIT_CENTER, null)
            }
        }
        // isRendered is set whenever data is present, even if nothing was preloaded.
        data?.isRendered = true
    }
}
