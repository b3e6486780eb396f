/*
 * Horizontal billboard carousel built on ZViewPagerV2 that turns a ViewPagerV2Data into scaled
 * pages with neighbours visible at the sides, optionally blurred and tilted, and coordinates video
 * playback, sound and impression tracking across those pages. setData configures the pager in a
 * fixed order: pager type and transformer, stored data, magnifying and spacing setup,
 * adjacent-card effects and auto-scroll, then it re-registers the page-change callback and makes a
 * manual onPageSelected call for the starting page. The callback keeps data.currentPosition,
 * scrollRequestCount, scroll direction and scrollOffset up to date, and the translation offset
 * provider built in setMagnifyingFactor reads those fields lazily on every transform. Video state
 * is saved into playbackInfoMap keyed by getRealPosition, and touch points captured in the
 * intercept callback turn short taps into onBillBoardType1Clicked.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.vh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.google.android.play.core.splitinstall.l0
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.LoadingStateListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.SoundStateHandler
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerInteraction
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerItem
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.organisms.snippets.viewpager2.transformers.MultiEffectPageTransformer
import com.zomato.ui.lib.organisms.snippets.viewpager2.transformers.SpacingItemDecoration
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A ZViewPagerV2 that also acts as the video, loading, attach and sound listener for its pages,
 * forwarding each event to the child views of the inner pager's RecyclerView. pagerInteraction is
 * fixed at construction and receives both the page-selection and the tap callbacks.
 */
class BillBoardType1Pager @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val pagerInteraction: PagerInteraction? = null,
): ZViewPagerV2(ctx, attrs, defStyleAttr), VideoPlaybackListener, LoadingStateListener, AttachAwareViewRenderer, SoundStateHandler {

    /**
     * Page selection is reported from onPageSelected, including the manual call at the end of
     * setData; clicks are reported only from the tap test in the intercept callback.
     */
    interface PagerInteraction : ViewPagerInteraction {
        fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?)
        fun onBillBoardType1Clicked(position: Int, data: ViewPagerV2Data?)
    }

    /**
     * Twice the platform slop: with a scaled slop of 8px, a tap may wander up to 16px on either
     * axis and still count as a click.
     */
    private val touchSlop = (ViewConfiguration.get(context).scaledTouchSlop) * 2

    /**
     * Holds the last MotionEvent action of any type seen by setCoordinates, so the click test
     * fires only when the final event is ACTION_UP.
     */
    private var touchAction: Int = 0
    private var downPoint: Pair<Float, Float> = Pair(0f, 0f)
    private var upPoint: Pair<Float, Float> = Pair(0f, 0f)
    /**
     * Set to RESUMED on every setData; nothing in this class reads it.
     */
    var lifecycleState: Lifecycle.State? = null
    private var marginTransformer: SpacingItemDecoration? = null
    /**
     * Playback snapshots keyed by getRealPosition, so adapter positions that map to the same real
     * position share one slot. Children that are not a VideoPlaybackController store null.
     */
    val playbackInfoMap = ArrayMap<Int, PlaybackInfo?>()
    private var pageTransformer = MultiEffectPageTransformer()
    /**
     * Both start at -1 so the first onPageScrolled call records a baseline without deciding a
     * direction.
     */
    private var lastPosition: Int = -1
    private var lastPositionOffset: Float = -1f
    /**
     * Latest positionOffset, in the range 0 to 1, read lazily by the translation offset provider.
     */
    var scrollOffset: Float = 0f
    var isScrollingForward: Boolean = false

    // Held strongly here and through a WeakReference; registered with the inner ViewPager2 in setData
    private val pageChangeCallbackInstance = object: ViewPager2.OnPageChangeCallback() {
        // IDLE runs onPlaybackStopped, which refreshes the child videos with autoplay for the
        // settled page. Dragging or settling runs onPlaybackStarted, which saves the current
        // page's playback state and resets its player.
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // Re-anchors scrollRequestCount to the settled page so that getOffset measures the
                // next scroll from it.
                data?.run { scrollRequestCount = currentPosition }
                onPlaybackStopped()
            } else {
                onPlaybackStarted()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            scrollOffset = positionOffset
            // Direction example: at position 2, offsets of 0.3 and then 0.5 mean forward. If the
            // position then reads 1, the direction is backward because 1 < 2. An unchanged offset
            // keeps the previous direction.
            if (lastPositionOffset >= 0 && lastPosition >= 0) {
                if (position == lastPosition) {
                    if (positionOffset > lastPositionOffset) {
                        isScrollingForward = true
                    } else if (positionOffset < lastPositionOffset) {
                        isScrollingForward = false
                    }
                } else {
                    isScrollingForward = position > lastPosition
                }
            }
            lastPosition = position
            lastPositionOffset = positionOffset
            // Example: an anchor of 3 with currentPosition 5 gives |3-5| = 2, so the anchor
            // becomes 5. An anchor of 4 with currentPosition 5 is left as is.
            data?.let { d ->
                // resync the scroll anchor when the pager moved more than one page away from it
                if (abs(d.scrollRequestCount - d.currentPosition) > 1) {
                    d.scrollRequestCount = d.currentPosition
                }
            }
        }

        override fun onPageSelected(position: Int) {
            data?.apply {
                // currentPosition is stored first because the listener, the neighbour lookups and
                // the tap test all read it.
                currentPosition = position
            }
            pagerInteraction?.onBillBoardType1PageSelected(position, data)

            // Marks only the selected page's view as selected and its two neighbours as
            // unselected. A position with no bound view holder gives null and is skipped.
            this@BillBoardType1Pager.viewPager2?.let { l0.recyclerViewOf(it) }?.let {
                run {
                    fun getItem(position: Int): View? {
                        return this@BillBoardType1Pager.viewPager2?.let { pager -> l0.recyclerViewOf(pager) }?.findViewHolderForAdapterPosition(position)?.itemView
                    }

                    (getItem(position) as? V2ImageTextSnippetType67View)?.setPageSelected(true)
                    (getItem(position - 1) as? V2ImageTextSnippetType67View)?.setPageSelected(false)
                    (getItem(position + 1) as? V2ImageTextSnippetType67View)?.setPageSelected(false)
                }
            }

            // isPageVisible becomes true only for the item at the selected page's real position
            // and false for every other ViewPagerItem.
            data?.items?.onEachIndexed { index, item ->
                (item as? ViewPagerItem)?.isPageVisible = index == getRealPosition(position)
                if (index == getRealPosition(position)) {
                    (item as? V2ImageTextSnippetType67Data)?.apply {
                        // isTracked is set whether or not an impression was sent, so each item is
                        // attempted at most once for the life of its data object.
                        if (!isTracked) {
                            com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                                provider.onDestroy()
                                trackingDataList?.let { trackingDataList ->
                                    GlobalScope.launch(Dispatchers.Default) {
                                        TapTrackingEvent(trackingDataList, "impression", null)
                                    }
                                }
                            }
                            isTracked = true
                        }
                        // leftPadding is used as an index into this item's inner items, and that
                        // inner item gets the same once-only impression handling.
                        leftPadding?.let {
                            items?.getOrNull(it)?.run {
                                ((this as? BaseTrackingData)?.apply {
                                    if (!isTracked) {
                                        com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                                            provider.onDestroy()
                                            trackingDataList?.let { trackingDataList ->
                                                GlobalScope.launch(Dispatchers.Default) {
                                                    TapTrackingEvent(
                                                        trackingDataList,
                                                        "impression",
                                                        null
                                                    )
                                                }
                                            }
                                        }
                                        isTracked = true
                                    }
                                })
                            }
                        }
                    }
                }
            }

            // For each neighbour that is a type-67 item, the image of its type-68 inner item at
            // getRealPosition(leftPadding) is requested ahead of time, but only when that image is
            // an ImageData2.
            listOf(position - 1, position + 1).forEach {
                val realPosition = getRealPosition(it)
                (data?.items?.getOrNull(realPosition) as? V2ImageTextSnippetType67Data)?.run {
                        (items?.getOrNull(getRealPosition(leftPadding))
                                as? V2ImageTextSnippetType68Data)
                            ?.mediaContent?.content?.let { imageData ->
                                if (imageData is ImageData2) {
                                    ZImageLoader.loadWithScaleType(
                                        imageData.url,
                                        7,
                                        ImageView.ScaleType.FIT_CENTER,
                                        null
                                    )
                                }
                            }
                }
            }

            // Child videos are refreshed before the sound state is applied, so the settled
            // children receive the new state.
            onPlaybackStopped()
            // A non-blank snippetId selects that snippet's saved sound flag; otherwise the global
            // autoplay preference decides.
            if (!data?.snippetId.isNullOrBlank()) {
                setSoundState(
                    VideoPreferences.getFlag(data?.snippetId!!)
                )
            } else {
                setSoundState(
                    VideoPreferences.autoPlayEnabled
                )
            }
        }
    }
    /**
     * Registration goes through get() on this reference, and the strong field above keeps the
     * callback from being cleared while the view is alive.
     */
    private val pageChangeCallback = WeakReference(pageChangeCallbackInstance)

    /**
     * These defaults apply until setData. The transformer registered here is a separate instance
     * from the pageTransformer field, which replaces it on the first setData through
     * setupViewPagerType.
     */
    init {
        setZViewPagerV2Interaction(pagerInteraction)
        setViewPagerOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // Keeps the pages at position ±1 laid out, so the neighbour lookups in onPageSelected can
        // find their views.
        setOffScreenPageLimit(1)
        // With clipping turned off and size_28 side padding, the adjacent pages stay visible
        // inside the padding.
        clipToPadding = false
        clipChildren = false
        val pad = ViewUtils2.getPixelSize(R.dimen.size_28, context)
        setPadding(pad, 0, pad, 0)
        setPageTransformer(
            MultiEffectPageTransformer(
                pageTranslationX = -ViewUtils2.getPixelSize(R.dimen.sushi_spacing_base, context)
            )
        )
        // Turns nested scrolling off on the inner pager's first RecyclerView child while turning
        // it on for this view itself.
        viewPager2?.let { pager ->
            (pager.children.firstOrNull { it is RecyclerView } as? RecyclerView)?.isNestedScrollingEnabled = false
        }
        isNestedScrollingEnabled = true
        setOnInterceptTouchEvent(object: ZViewPagerV2.ActionCallback {
            override fun onInterceptTouchEvent(event: MotionEvent?) {
                event?.run {
                    setCoordinates(this)
                    // If data or currentPosition is missing, index 0 is used.
                    val currentItem = (data?.items?.getOrNull(data?.currentPosition ?: 0) as?
                            V2ImageTextSnippetType67Data)
                    val count = currentItem?.items
                    // When the current page is a type-67 item with at least two inner items, the
                    // parent is asked not to intercept, so the gesture stays inside this pager.
                    // Otherwise the parents may take it.
                    val isClickable = currentItem != null && count != null && count.size > 1
                    parent.requestDisallowInterceptTouchEvent(isClickable)
                    // Tap example: down at (100,200) and up at (110,205) give max(10,5) = 10. With
                    // a 16px slop and an ACTION_UP, that counts as a click; a 30px move does not.
                    if (max(
                            abs(downPoint.first - upPoint.first),
                            abs(downPoint.second - upPoint.second)
                        ) <= touchSlop && touchAction == MotionEvent.ACTION_UP
                    ) {
                        pagerInteraction?.onBillBoardType1Clicked(
                            data?.currentPosition ?: 0,
                            data
                        )
                    }
                }
            }
        })
    }

    /**
     * Auto-scroll follows enableAutoScroll, and a null duration is passed through as null. Null
     * data leaves auto-scroll in its current state.
     */
    private fun setConfigs(e: ViewPagerV2Data?) {
        e?.let {
            if (it.enableAutoScroll) {
                it.autoScrollDuration?.toLong().run { startAutoScroll(this) }
            } else {
                stopAutoScroll()
            }
        }
    }

    /**
     * DOWN sets the start point, while MOVE, CANCEL and UP each overwrite the end point, so at
     * ACTION_UP upPoint holds the lift position.
     */
    private fun setCoordinates(event: MotionEvent) {
        event.apply {
            when (action) {
                MotionEvent.ACTION_DOWN -> downPoint = Pair(x, y)
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> upPoint =
                    Pair(x, y)
            }
            touchAction = action
        }
    }

    /**
     * There are three outcomes. With no data or no factor, the transformer is reset to unscaled
     * with size_28 padding. With a factor plus viewPagerPadding, a new transformer is installed
     * with a spacing decoration and no padding. With a factor but no padding, the current
     * transformer is rescaled linearly with size_28 padding.
     */
    private fun setMagnifyingFactor(c: ViewPagerV2Data?) {
        val magnifyingFactor: Float? = c?.layoutData?.magnifyingFactor
        if (c == null || magnifyingFactor == null) {
            // The old decoration is removed first so decorations never stack across repeated
            // setData calls.
            marginTransformer?.let {
                viewPager2?.removeItemDecoration(it)
            }
            // The factor is null on this path, so both scale values become 1 and pages keep their
            // full size.
            pageTransformer.apply {
                this.inverseMagnifyingFactor = 1f / (magnifyingFactor ?: 1f)
                this.scaleStrategy.minScale = 1f / (magnifyingFactor ?: 1f)
                val pixelSize = ViewUtils2.getPixelSize(R.dimen.sushi_spacing_base, context)
                this.pageTranslationX = -pixelSize
            }
            val pad = ViewUtils2.getPixelSize(R.dimen.size_28, context)
            setPadding(pad, 0, pad, 0)
            return
        }
        // Read from this.data, which setData assigns before calling here, so it is the same object
        // as c.
        val margin = data?.viewPagerPadding?.toInt()
        if (margin != null) {
            // Only an explicit false for both flags chooses the offset provider; null for either
            // flag takes the plain transformer.
            pageTransformer = if (c.disableCustomCyclicCarousal == false && c.isCyclic == false) {

                MultiEffectPageTransformer(
                    magnifyingFactor = magnifyingFactor,
                    pageTranslationX = margin * 2,
                    translationOffsetProvider = object :
                        MultiEffectPageTransformer.TranslationOffsetProvider {
                        // Returns an extra horizontal shift for the edge pages, recomputed on
                        // every transform from the anchor, the current page and scrollOffset.
                        override fun getOffset(): Float {
                            val scrollPosition = data?.scrollRequestCount ?: 0
                            val position = data?.currentPosition ?: 0
                            val realPosition = getRealPosition(scrollPosition)
                            val realCurrentTargetPage = getRealPosition(position)
                            // Example: a margin of 40 with sushi_spacing_base resolving to 16
                            // gives 24.
                            val minimalCardSpacing: Float =
                                1f * margin - context.resources.getDimension(R.dimen.sushi_spacing_base)
                            // With two items and scrollOffset 0.5, the result is -24 + 48*0.5 = 0.
                            // At rest on page 1 with the anchor at 0 it is +24, and at rest on
                            // page 0 with the anchor at 1 it is -24.
                            if ((data?.items?.size == 2)) {
                                if (realPosition == 0) {
                                    if ((scrollOffset == 0f) && (realCurrentTargetPage == 1))
                                        return minimalCardSpacing
                                } else {
                                    if ((scrollOffset == 0f) && (realCurrentTargetPage == 1) && realPosition == 1)
                                        return minimalCardSpacing
                                    if ((scrollOffset == 0f) && realCurrentTargetPage == 0)
                                        return minimalCardSpacing * -1
                                }
                                val currentOffset = -1 * minimalCardSpacing + 2 * minimalCardSpacing * scrollOffset
                                return currentOffset
                            }
                            return when {
                                // Applies to the first page, or the second page while moving back.
                                // An offset of 0.25 gives -24*0.75 = -18, rising to 0 as the
                                // offset nears 1. At rest with the target on page 1 the result is
                                // 0.
                                realPosition == 0 || (realPosition == 1 && !isScrollingForward) -> {
                                    if ((scrollOffset == 0f) && (realCurrentTargetPage == 1)) {
                                        0f
                                    } else {
                                        (-1 * (minimalCardSpacing) * (1 - scrollOffset))
                                    }
                                }

                                // Applies to the last page, or the second-to-last page while
                                // moving forward. An offset of 0.4 gives 24*0.4 = 9.6, and an
                                // offset of 0 gives the full 24 unless the target is size-2.
                                realPosition == c.items?.size?.minus(1) ||
                                        (realPosition == c.items?.size?.minus(2) && isScrollingForward) -> {
                                    if ((scrollOffset == 0f) && realCurrentTargetPage == c.items?.size?.minus(2)) {
                                        0f
                                    } else {
                                        (minimalCardSpacing
                                                * (if (scrollOffset != 0f) scrollOffset else 1f))
                                    }
                                }

                                else -> {
                                    0f
                                }
                            }
                        }
                    }
                )

            } else {
                MultiEffectPageTransformer(magnifyingFactor = magnifyingFactor, pageTranslationX = margin * 2)
            }
            pageTransformer.selectScaleStrategy("DefaultScaleTransformerImpl")

            // This call is needed because setupViewPagerType registered the previous instance
            // before the field was replaced.
            this.setPageTransformer(pageTransformer)

            marginTransformer?.let {
                viewPager2?.removeItemDecoration(it)
            }

            // The decoration is kept in marginTransformer so the next call can remove it.
            SpacingItemDecoration(margin).let {
                marginTransformer = it
                viewPager2?.addItemDecoration(it)
            }
            // Spacing now comes from the decoration and pageTranslationX, so the side padding is
            // dropped.
            setPadding(0, 0, 0, 0)
        } else {
            marginTransformer?.let {
                viewPager2?.removeItemDecoration(it)
            }
            // Example: a factor of 1.25 gives 0.8 for both inverseMagnifyingFactor and minScale.
            // The instance already registered is changed in place, so no re-registration is
            // needed.
            pageTransformer.apply {
                this.inverseMagnifyingFactor = 1f / (magnifyingFactor ?: 1f)
                this.scaleStrategy.minScale = 1f / (magnifyingFactor ?: 1f)
                this.pageTranslationX = 0
            }
            pageTransformer
                .selectScaleStrategy("LinearScaleTransformerImpl")
            val pad = ViewUtils2.getPixelSize(R.dimen.size_28, context)
            setPadding(pad, 0, pad, 0)
        }
    }

    /**
     * A transparency t becomes a base alpha of 1 - t, so 0.3 gives 0.7. A missing config passes
     * null.
     */
    private fun setPageAlpha(e: ViewPagerV2Data?) {
        pageTransformer.setBaseAlpha(
            e?.layoutData?.adjacentCardConfig?.getTransparency()?.let { alpha -> 1f - alpha.toFloat() }
        )
    }

    /**
     * A missing config resets blur to 0, so values left from earlier data are cleared.
     */
    private fun setPageBlurRadius(e: ViewPagerV2Data?) {
        pageTransformer.blurRadius = e?.layoutData?.adjacentCardConfig?.getBlurRadius()?.toFloat()?:0f
    }

    /**
     * A missing config resets tilt to 0, in the same way as blur.
     */
    private fun setPageTiltAngle(e: ViewPagerV2Data?) {
        pageTransformer.tiltAngle = e?.layoutData?.adjacentCardConfig?.getTiltAngle()?.toFloat()?:0f
    }

    private fun setupViewPagerType(e: ViewPagerV2Data?) {
        // 1 = cyclic pager, 0 = linear pager
        if (e?.isCyclic == true) {
            setZViewPagerV2Type(
                1
            )
        } else {
            setZViewPagerV2Type(0)
        }

        // Registers the field transformer before setMagnifyingFactor may replace it.
        setPageTransformer(pageTransformer)
    }

    /**
     * Every child is saved first. Then inProgress true pauses and resets the current page, while
     * false refreshes the child videos.
     */
    override fun onLoadingStateChanged(inProgress: Boolean) {
        savePlaybackInfos()
        if (inProgress)
            onPlaybackStarted()
        else
            onPlaybackStopped()
    }

    /**
     * Walks only the currently attached children. Children whose adapter position is -1
     * (NO_POSITION) are skipped.
     */
    fun savePlaybackInfos() {
        viewPager2?.let { l0.recyclerViewOf(it) }?.run {
            (0 until childCount).forEach { idx ->
                val child = getChildAt(idx) ?: throw IndexOutOfBoundsException()
                val position = getChildAdapterPosition(child)
                if (position >= 0) {
                    val playbackInfo = (child as? VideoPlaybackController)?.getPlaybackInfo()
                    playbackInfoMap[getRealPosition(position)] = playbackInfo
                }
            }
        }
    }

    /**
     * Forwards the event to the current page's view and saves its playback info under the real
     * position, using a fresh PlaybackInfo when the view gives none. It then resets that view's
     * player.
     */
    override fun onPlaybackStarted() {
        viewPager2?.currentItem?.let { position ->
            viewPager2?.let { l0.recyclerViewOf(it) }?.let { recyclerView ->
                val child = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                (child as? VideoPlaybackListener)?.onPlaybackStarted()
                val info = (child as? VideoPlaybackController)?.getPlaybackInfo() ?: PlaybackInfo()
                playbackInfoMap[getRealPosition(position)] = info
                (child as? VideoPlaybackController)?.resetPlayer()
            }
        }
    }

    /**
     * Any throwable from refreshing the child videos is logged, wrapped in PlayBackInfoException,
     * and not rethrown, so scroll and selection handling carry on.
     */
    override fun onPlaybackStopped() {
        val currentItem = viewPager2?.currentItem
        try {
            viewPager2?.let { l0.recyclerViewOf(it) }?.apply {
                UpdateChildrenVideosAction(
                    this@BillBoardType1Pager,
                    autoPlay = true,
                    activePosition = currentItem
                ).invoke(this)
            }
        } catch (e: Throwable) {
            AtomicLibUtils.providers
                ?.logThrowable(
                    PlayBackInfoException(
                        "PlayBackInfoException: BillBoardType1VH: updateChildrenVideos",
                        e
                    )
                )
        }
    }

    /**
     * Only the child at currentItem is told it is attached. That child must implement
     * AttachAwareViewRenderer, or the cast throws.
     */
    override fun onAttachToWindow() {
        viewPager2?.let { l0.recyclerViewOf(it) }?.let {
                for (i in 0 until it.childCount) {
                    val child = it.getChildAt(i)
                    val position = it.getChildAdapterPosition(child)
                    if (position == viewPager2?.currentItem) {
                        (child as AttachAwareViewRenderer).onAttachToWindow()
                    }
                }
        }
    }

    /**
     * Every attached child is told it is detached, so each one must implement
     * AttachAwareViewRenderer.
     */
    override fun onDetachFromWindow() {
        viewPager2?.let { l0.recyclerViewOf(it) }?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                (child as AttachAwareViewRenderer).onDetachFromWindow()
            }
        }
    }

    /**
     * Children that are not a SoundStateHandler are skipped.
     */
    override fun setSoundState(enabled: Boolean) {
        viewPager2?.let { l0.recyclerViewOf(it) }?.apply {
            for(child in children) {
                (child as? SoundStateHandler)?.setSoundState(enabled)
            }
        }
    }

    /**
     * The order matters: type and transformer come first, data is stored before
     * setMagnifyingFactor reads it, the effect setters run after the transformer may have been
     * replaced, and the callback is re-registered last.
     */
    override fun setData(data: ViewPagerV2Data?) {
        setupViewPagerType(data)
        super.setData(data)
        this.data = data
        lifecycleState = Lifecycle.State.RESUMED
        setMagnifyingFactor(data)
        // Blur, tilt and alpha are applied here so they land on whichever transformer
        // setMagnifyingFactor left in place.
        setPageBlurRadius(data)
        setPageTiltAngle(data)
        setPageAlpha(data)
        // The touch points restart from the origin for the new data.
        downPoint = Pair(0f, 0f)
        upPoint = Pair(0f, 0f)

        setConfigs(data)
        // Unregistering before registering keeps repeated setData calls from adding the callback
        // twice.
        pageChangeCallback.get()?.let {
            viewPager2?.unregisterOnPageChangeCallback(it)
        }

        pageChangeCallback.get()?.let {
            viewPager2?.registerOnPageChangeCallback(it)
        }

        // Runs the selection logic for the starting page right away, so tracking, neighbour flags,
        // video refresh and sound are applied without waiting for a scroll.
        pageChangeCallback.get()?.onPageSelected(data?.currentPosition ?: 0)
    }

}
