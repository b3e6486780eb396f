/*
 * Shows a horizontally paged carousel of snippet pages in a ViewPager. Around it sit a dots
 * indicator, optional gradients, a corner tag, corner images and a close icon, and it drives timed
 * auto scroll and video playback across the pages. setData is the entry point: it stores the data,
 * styles the pager and calls setupLayoutParams to size the views from the first item's type and
 * choose what dotsIndicator points at; then it installs the adapter and either jumps to the
 * restored page or starts auto scroll. A java.util.Timer ticks on its own thread, and each tick is
 * posted through a main-looper Handler to scrollToNextItem; touch, detach and lifecycle pauses
 * cancel both. Page selection flows from the ViewPager listener into onItemSelected, which
 * restyles the background, sends a one-time impression, tells pages which one is current and
 * starts or pauses videos.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.application.services.partner.atomic.sendTrackingData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius as applyCardCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixels
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import kotlin.collections.getOrNull as getData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenWidth
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateObserver
import com.zomato.ui.atomiclib.utils.rv.data.PayloadConsumer
import com.zomato.ui.atomiclib.utils.rv.data.PayloadData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ContentConfigProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsRes
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.lib.data.BgGradientProvider
import com.zomato.ui.lib.data.GradientColorDataProvider
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.CurrentItemStateListener
import com.zomato.ui.lib.organisms.snippets.helper.WindowAttachListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.IdentifiableSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1ContainerData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.interactions.BaseSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground as setGradientDrawable
import com.zomato.ui.lib.utils.setGradientBackground as setGradientWithBorder
import java.lang.ref.WeakReference
import java.util.Timer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Binds a ZCarouselGalleryRvData and answers the carousel, video, payload and lifecycle callbacks.
 * The listener is held through a WeakReference, so every call to it goes through get() and is
 * skipped once the listener has been collected.
 */
open class CarouselGalleryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: WeakReference<CarouselGalleryListener>? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<ZCarouselGalleryRvData>,
    MediaSnippetType1VideoVM.MediaSnippetType1VideoListener,
    CarouselAutoScrollHandler,
    PayloadConsumer,
    LifecycleStateObserver,
    CurrentItemProvider {

    /**
     * The image whose zoom animation is running, kept so the next selection can clear it; setData
     * also checks it to decide whether to post the first-page runnable.
     */
    private var currentAnimatedImage: ImageView? = null
    /**
     * Posted on scrollHandler for each timer tick; cancelAutoScroll sets it to null, which turns
     * later ticks into no-ops.
     */
    private var autoScrollRunnable: Runnable? = null
    /**
     * Cancelled and dropped by cancelAutoScroll; a cancelled Timer cannot schedule again, so
     * startAutoScroll makes a new one whenever this is null.
     */
    private var autoScrollTimer: Timer? = null
    /**
     * Page index restored on rebind and returned by getCurrentItem. Page selection in this class
     * does not update it; it changes through the setters and the id restore in setData, and
     * onDetachedFromWindow resets it to 0.
     */
    private var currentPage: Int = 0
    /**
     * Set by the pager's touch listener and read by onVideoEnded to decide whether auto scroll may
     * restart; setData and the STARTED-only lifecycle pause clear it.
     */
    var isScrollCancelledByTouch: Boolean = false
    var data: ZCarouselGalleryRvData? = null
        private set

    /**
     * Guards the one-time synthetic selection of page 0 in pageChangeListener; setData clears it
     * for each new data.
     */
    private var hasScrolledToFirst = false

    /**
     * Fallback delays; the data's own values win, see getInitialDelay and getAutoScrollTime.
     */
    private val defaultInitialDelay = 2000L
    private val initialAnimatedAutoScrollDelay = 5000L
    private val autoScrollTime = 5000L

    /**
     * Radius used for all eight corner values of the content-config background in onItemSelected.
     */
    private val cornerRadius = getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat()

    /**
     * Animated auto scroll zooms the page image from 1 to 1.2, with the pivot at 0.5 of the view
     * on each axis, which is its centre.
     */
    private val animStartScale = 1f
    private val animEndScale = 1.2f
    private val animPivot = 0.5f
    /**
     * Passed to setCustomScrollDuration when the data gives no scrollDuration.
     */
    private val defaultScrollDuration = 300
    /**
     * The adapter gets 60% of the initial delay: 2000 gives 1200 and 5000 gives 3000.
     */
    private val initialDelayFactor = 0.6

    /**
     * Main-looper handler, so timer ticks that fire on the Timer's background thread change pages
     * on the UI thread. cancelAutoScroll clears every message on it.
     */
    private val scrollHandler: Handler = Handler(Looper.getMainLooper())

    private val crossIcon: ZIconFontTextView
    private val gradientTopView: View
    private val gradientBottomView: View
    private val innerDotsIndicator: OverflowPagerIndicatorV2
    private val outsideDotsIndicator: OverflowPagerIndicatorV2
    private val animatedDotDashIndicator: AnimatedDotDashPagerIndicator
    /**
     * Points at one of the three indicators above. setupLayoutParams and
     * showAnimatedDotDashIndicator reassign it, and setData configures whichever one it points at
     * afterwards.
     */
    var dotsIndicator: OverflowPagerIndicatorV2
    private val bottomRightTag: ZTag

    private val bottomRightImage: ZRoundedImageView
    private val overlayTopRightImage: ZRoundedImageView

    /**
     * Found in init; it is nullable, so every use goes through a safe call.
     */
    var viewPager: EnhancedViewPager? = null

    /** The data, the page shown and the listener under the names the gallery's touch listener reads. */
    val galleryData: ZCarouselGalleryRvData?
        get() = data
    val currentPosition: Int
        get() = currentPage
    val interactionRef: WeakReference<CarouselGalleryListener>?
        get() = interaction

    /**
     * data.autoScrollTime, else 5000.
     */
    private fun getAutoScrollTime(): Long = data?.autoScrollTime ?: autoScrollTime

    /**
     * For animated auto scroll the data's carouselScrollSpeed serves as the delay, else 5000.
     */
    private fun getInitialAnimatedAutoScrollDelay(): Long = data?.carouselScrollSpeed?.toLong() ?: initialAnimatedAutoScrollDelay

    /**
     * Animated auto scroll uses carouselScrollSpeed or 5000; otherwise initialAutoScrollDelay or
     * 2000. The result is the timer's first delay and, times 0.6, the adapter's delay.
     */
    private fun getInitialDelay(): Long =
        if (data?.isAnimatedAutoScroll == true) {
            getInitialAnimatedAutoScrollDelay()
        } else {
            data?.initialAutoScrollDelay ?: defaultInitialDelay
        }

    final override fun onLifecycleEvent(lifeCycleEvent: Lifecycle.Event) {}

    /**
     * At RESUMED or above, the current page's video handling reruns and auto scroll restarts. At
     * STARTED only, every video page pauses and auto scroll stops. Below STARTED only the
     * forwarding loop at the end runs.
     */
    final override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) {
        if (lifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Passing active = false keeps each video view's existing model instead of building a
            // new one.
            handleVideoPlayback(
                data?.items?.getData(viewPager?.currentItem ?: 0)?.itemData,
                false
            )
            if (data?.shouldAutoScroll == true) {
                startAutoScroll()
                dotsIndicator.progressAnimator.resume()
            }
        } else if (lifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            // Pauses the video of every child that is a MediaSnippetType1VideoView, not just the
            // current page.
            val maxIndex = viewPager?.childCount ?: 0
            for (index in 0..maxIndex) {
                (viewPager?.getChildAt(index) as? MediaSnippetType1VideoView)?.videoVM?.pause()
            }

            if (data?.shouldAutoScroll == true) {
                // Cleared so that onVideoEnded does not treat this pause as a touch cancel.
                isScrollCancelledByTouch = false
                dotsIndicator.progressAnimator.pause()
                cancelAutoScroll()
            }
        }

        // pass the state on to the pages; the current page gets it unchanged
        var state = Lifecycle.State.RESUMED
        // When the gallery is RESUMED, pages other than the current one are held at STARTED.
        if (lifeCycleState == Lifecycle.State.RESUMED) {
            state = Lifecycle.State.STARTED
        }

        val maxIndex = viewPager?.childCount ?: 0
        for (index in 0..maxIndex) {
            val child = viewPager?.getChildAt(index)
            // Only children that implement LifecycleStateObserver receive the state, and the
            // current page is matched by child index against the pager's currentItem.
            if (child != null && child is LifecycleStateObserver) {
                child.onLifecycleStateChanged(
                    if (viewPager != null && index == viewPager!!.currentItem) lifeCycleState else state
                )
            }
        }
    }

    /**
     * Sets the top gradient only; setDotsIndicatorVisibility changes both.
     */
    fun setGradientVisibility(visibility: Int) {
        gradientTopView.visibility = visibility
    }

    fun setDotsIndicatorVisibility(visibility: Int) {
        dotsIndicator.visibility = visibility
        gradientTopView.visibility = visibility
    }

    /**
     * The visibility of the dots indicator (and the gradient behind it); see [setDotsIndicatorVisibility].
     */
    var dotsIndicatorVisibility: Int
        get() = dotsIndicator.visibility
        /**
         * The JvmName keeps this setter from clashing on the JVM with the function
         * setDotsIndicatorVisibility(Int).
         */
        @JvmName("updateDotsIndicatorVisibility") set(value) = setDotsIndicatorVisibility(value)

    /**
     * The index of the current page, as restored by a holder that rebinds the gallery.
     */
    @set:JvmName("setCurrentPageValueProperty")
    var currentPageValue: Int
        get() = currentPage
        set(value) {
            // Writes the same field as setCurrentPageValue; the setter's JvmName keeps the two
            // from clashing on the JVM, and neither moves the pager.
            currentPage = value
        }

    /** The index of the page the posted auto-scroll step moves on from ([currentPage]). */
    var currentIndex: Int
        get() = currentPage
        set(value) {
            // Same field as currentPageValue; it has no side effect and does not move the pager.
            currentPage = value
        }

    /** The dots indicator that follows the pages ([dotsIndicator]). */
    val pageIndicator: OverflowPagerIndicatorV2
        get() = dotsIndicator

    /**
     * Makes the animated dot-dash indicator the dotsIndicator and hides the other two indicators
     * and both gradients.
     */
    fun showAnimatedDotDashIndicator() {
        dotsIndicator = animatedDotDashIndicator
        innerDotsIndicator.visibility = View.GONE
        outsideDotsIndicator.visibility = View.GONE
        gradientBottomView.visibility = View.GONE
        gradientTopView.visibility = View.GONE
        animatedDotDashIndicator.visibility = View.VISIBLE

        val pagingConfig = data?.pagingConfig
        // A result of 2 from the indicatorPosition helper centres the indicator (bias 0.5) with
        // small margins. Any other result, or a null config, pushes it to the end (bias 1) with a
        // size_46 end margin and a negative bottom margin.
        if (pagingConfig != null && kotlin.jvm.internal.SharedKitHelpers.indicatorPosition(pagingConfig) == 2) {
            animatedDotDashIndicator.setMarginsRes(
                end = R.dimen.sushi_spacing_femto,
                bottom = R.dimen.sushi_spacing_macro
            )

            (animatedDotDashIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.horizontalBias = 0.5f
            }
        } else {
            animatedDotDashIndicator.setMarginsRes(
                end = R.dimen.size_46,
                bottom = R.dimen.sushi_spacing_micro_negative
            )

            (animatedDotDashIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.horizontalBias = 1f
            }
        }
    }

    /**
     * Sizes the gallery and its pager and chooses the dots indicator. The first item's type
     * decides for the whole list, and null or empty items return with nothing changed.
     */
    fun setupLayoutParams(data: ZCarouselGalleryRvData) {
        val dataItems = data.items
        if (dataItems.isNullOrEmpty()) {
            return
        }
        val firstItem = dataItems.first()

        // Aspect ratio (width over height) of a page. Some types read it from the first item's
        // image or video and fall back to a constant, others use a fixed value, and unknown types
        // use 1.75.
        val ratio = when (firstItem.type) {
            "timer_type_1" -> {
                // getData is Kotlin's getOrNull, so an out-of-range index gives null and the
                // fallback ratio applies.
                val item = dataItems.getData(0)
                val imageTimerSnippetType1ContainerData =
                    item?.itemData as? ImageTimerSnippetType1ContainerData
                imageTimerSnippetType1ContainerData?.imageData?.aspectRatio ?: 1.75f
            }

            "media_video_1" -> {
                val mediaData = firstItem.itemData as? MediaSnippetType1Data
                val media = mediaData?.media
                (media?.content as? NetworkVideoData)?.getAspectRatio() ?: 1.85f
            }

            "type_12" -> {
                val item = dataItems.getData(0)
                val imageTextSnippetDataType12 = item?.itemData as? ImageTextSnippetDataType12
                imageTextSnippetDataType12?.getImage()?.aspectRatio ?: 1.75f
            }

            "type_13" -> 1.202f

            "type_16" -> 3.5f

            "type_19" -> {
                val item = dataItems.getData(0)
                val imageTextSnippetDataType19 = item?.itemData as? ImageTextSnippetDataType19
                imageTextSnippetDataType19?.imageData?.aspectRatio ?: 1.75f
            }

            "type_8_info_rail" -> 1.3f

            "crystal_header_banner_type_1" -> 1.75f

            "media_image_1" -> {
                val mediaData = firstItem.itemData as? MediaSnippetType1Data
                val media = mediaData?.media
                (media?.content as? ImageData)?.aspectRatio ?: 1.85f
            }

            "crystal_type_9" -> 3f

            "crystal_video_type_1" -> 1.85f

            "v3_type_53" -> {
                val item = dataItems.getData(0)
                val imageTextSnippetDataType53 = item?.itemData as? ZV3ImageTextSnippetDataType53
                imageTextSnippetDataType53?.bgImage?.aspectRatio ?: 2.925f
            }

            else -> 1.75f
        }

        // The shadow size is the shadow layout config's start margin (a dimen; the built data holds
        // a LayoutConfigData there, my reading of the one dimen the code reads).
        // shadowAddedWidth is the screen width minus twice the shadow and side margins. Example: a
        // 1080 px screen with 16 px shadow and 24 px margin gives 1080 - 80 = 1000 px.
        val shadowAddedWidth = if (getDimenPx(data.viewPagerShadowLayoutConfigData?.marginStart ?: R.dimen.dimen_0, context) != 0) {
            getScreenWidth(context) - (getDimenPx(data.viewPagerShadowLayoutConfigData?.marginStart ?: R.dimen.dimen_0, context) + getDimenPx(data.extraSideMargin, context)) * 2
        } else {
            getScreenWidth(context) - getDimenPx(data.extraSideMargin, context) * 2
        }

        // Page width without shadow: the screen width minus the side margin on each side.
        val width = (getScreenWidth(context) - getDimenPx(data.extraSideMargin, context) * 2)
        // Height from the ratio: a 1000 px width at ratio 1.75 gives 571 px (571.43 truncated),
        // and type_16 at 3.5 gives 285 px.
        var height = if (getDimenPx(data.viewPagerShadowLayoutConfigData?.marginStart ?: R.dimen.dimen_0, context) != 0) {
            (shadowAddedWidth / ratio).toInt()
        } else {
            (width / ratio).toInt()
        }

        // Clipping is on by default; only the type_12 branch can turn it off, when the item allows
        // overflow.
        setClipChildren(true)
        // For media_image_1 the computed width and height are written into the image data, so the
        // image is sized to the shadowed width.
        if (firstItem.type == "media_image_1") {
            val mediaData = firstItem.itemData as? MediaSnippetType1Data
            val media = mediaData?.media
            (media?.content as? ImageData)?.imageDimensionInterface = SimpleImageDimension(shadowAddedWidth, height)
        } else if (firstItem.type == "v3_type_60") {
            // For v3_type_60 the height becomes the snippet's own height plus the layout config's
            // top and bottom padding, femto spacing when missing. It reads this.data, which
            // setData assigns before calling here.
            val item = dataItems.getData(0)?.itemData as? V3ImageTextSnippetDataType60
            item?.let {
                val imageHeight = it.snippetHeight
                val paddingTop = getDimenPx(this.data?.layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_femto, context)
                val paddingBottom = getDimenPx(this.data?.layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_femto, context)
                height = imageHeight + paddingTop + paddingBottom
            }
        } else if (firstItem.type == "type_12") {
            // type_12 keeps the ratio height and adds the same two paddings.
            val paddingTop = getDimenPx(this.data?.layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_femto, context)
            val paddingBottom = getDimenPx(this.data?.layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_femto, context)
            val item = firstItem.itemData as? ImageTextSnippetDataType12
            setClipChildren(item?.allowOverflow?.let { !it } ?: true)
            height += paddingTop + paddingBottom
        }

        // Defaults are a full-width, wrap-height container and a zero-width (match constraints)
        // pager; the branches below replace them.
        var frameLayoutParams: ViewGroup.LayoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var startPagerLayoutParams: ViewGroup.MarginLayoutParams =
            ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)

        val carouselType = data.indicatorPosition
        val isOutsideCarousel = carouselType == DotsIndicatorPosition.outside

        // Outside indicator: with hasFixedHeight the pager gets the ratio height at full width,
        // otherwise it wraps.
        if (isOutsideCarousel) {
            dotsIndicator = outsideDotsIndicator
            innerDotsIndicator.visibility = View.GONE
            frameLayoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            startPagerLayoutParams = if (data.hasFixedHeight) {
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
            } else {
                ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } else if ((dataItems.first().type == "crystal_video_type_1") ||
            (dataItems.first().type == "crystal_header_banner_type_1") ||
            (dataItems.first().type == "crystal_type_9") ||
            (dataItems.first().type == "crystal_type_1") ||
            (dataItems.first().type == "type_37") ||
            (dataItems.first().type == "type_31") ||
            (dataItems.first().type == "type_32") ||
            (dataItems.first().type == "type_48") ||
            (dataItems.first().type == "type_8_info_rail") ||
            (dataItems.first().type == "type_12")
        ) {

            // Keeps every page alive: with 4 items the limit is 3, so off-screen pages stay
            // attached and keep their state.
            viewPager?.offscreenPageLimit = dataItems.size - 1
            dotsIndicator = outsideDotsIndicator
            innerDotsIndicator.visibility = View.GONE
            gradientBottomView.visibility = View.GONE
            gradientTopView.visibility = View.GONE
            animatedDotDashIndicator.visibility = View.GONE
            frameLayoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // crystal_type_9 switches back to the inner indicator. It sits at the top (bias 0)
            // when the paging config's indicator position is 0, and at the bottom otherwise.
            if (dataItems.first().type == "crystal_type_9") {
                dotsIndicator = innerDotsIndicator
                val dotsIndicatorParams = innerDotsIndicator.layoutParams as? ConstraintLayout.LayoutParams
                dotsIndicatorParams?.let {
                    val pagingConfig = data.pagingConfig
                    it.verticalBias = if (pagingConfig != null && kotlin.jvm.internal.SharedKitHelpers.indicatorPosition(pagingConfig) == 0) 0f else 1f
                }
                outsideDotsIndicator.visibility = View.GONE
            } else if (dataItems.first().type == "crystal_video_type_1") {
                // crystal_video_type_1 narrows the container to the shadowed width instead of
                // matching its parent.
                frameLayoutParams = ConstraintLayout.LayoutParams(
                    shadowAddedWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else if (dataItems.first().type == "type_12") {
                // type_12 with indicatorType 4 switches to the animated dot-dash indicator,
                // replacing the outside one chosen above.
                if (data.indicatorType == 4) {
                    showAnimatedDotDashIndicator()
                }
            }

            // Top margin above the outside indicator: size_4 for the header banner, size_8 for the
            // other types in this group.
            if (dataItems.first().type == "crystal_header_banner_type_1") {
                outsideDotsIndicator.setMarginsPx(
                    0,
                    getDimenPx(R.dimen.size_4, context),
                    0,
                    0
                )
            } else {
                outsideDotsIndicator.setMarginsPx(
                    0,
                    getDimenPx(R.dimen.size_8, context),
                    0,
                    0
                )
            }
        } else if (carouselType == DotsIndicatorPosition.inside && data.indicatorType != 4) {
            // Inside indicator of any type but 4, drawn over the pager. With hasFixedHeight the
            // container takes the ratio height and the pager fills it; otherwise both wrap.
            dotsIndicator = innerDotsIndicator
            val dotsIndicatorParams = innerDotsIndicator.layoutParams as? ConstraintLayout.LayoutParams
            dotsIndicatorParams?.let {
                val pagingConfig = data.pagingConfig
                it.verticalBias = if (pagingConfig != null && kotlin.jvm.internal.SharedKitHelpers.indicatorPosition(pagingConfig) == 0) 0f else 1f
            }
            outsideDotsIndicator.visibility = View.GONE
            animatedDotDashIndicator.visibility = View.GONE
            if (data.hasFixedHeight) {
                // When params already exist, they are reused with only their height changed.
                frameLayoutParams = layoutParams?.also { it.height = height } ?: ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
                startPagerLayoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else {
                frameLayoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                startPagerLayoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } else if (data.indicatorType == 4 && carouselType == DotsIndicatorPosition.inside) {
            // An inside indicator of type 4 keeps the default params and swaps in the animated
            // indicator.
            showAnimatedDotDashIndicator()
        }

        // Layout params are reassigned only when the width or height differs, because setting them
        // requests a new layout on every bind.
        val currentLayoutParams = layoutParams
        if (currentLayoutParams == null || currentLayoutParams.width != frameLayoutParams.width || layoutParams?.height != frameLayoutParams.height) {
            this.layoutParams = frameLayoutParams
        }
        if (viewPager?.layoutParams == null || viewPager?.layoutParams?.width != startPagerLayoutParams.width || viewPager?.layoutParams?.height != startPagerLayoutParams.height) {
            viewPager?.layoutParams = startPagerLayoutParams
        }
    }

    /**
     * Stops both halves of auto scroll: the Timer is cancelled, purged and dropped, and any tick
     * already posted on scrollHandler is removed. Clearing autoScrollRunnable first makes a tick
     * that races in post nothing. removeCallbacksAndMessages(null) removes every message on this
     * handler.
     */
    fun cancelAutoScroll() {
        autoScrollRunnable = null
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
        scrollHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs on each page selection. In order, it sets the container background from the item, sends
     * the impression once and reports the item id. It then updates video playback, tells pages
     * which one is current and zooms the page image for animated auto scroll.
     */
    fun onItemSelected(position: Int) {
        val item = data?.items?.getData(position)?.itemData

        // Items with a content config get a gradient with a border. The gradient is the config's
        // or a white fallback, the stroke colour is the first border colour or white, and the
        // stroke width is the border width in dp or 0.
        if (item is ContentConfigProvider && item.getContentConfigData() != null) {
            val contentConfigData = item.getContentConfigData()
            val gradientColorData = contentConfigData?.contentBgGradient ?: GradientColorData(
                listOf(
                    ColorData(color = "white", shade = "500"),
                    ColorData(color = "white", shade = "500", colorToken = BucketData(ColorToken.COLOR_SURFACE_PRIMARY))
                )
            )
            val borderRadius = FloatArray(8) { cornerRadius }

            val colorData = contentConfigData?.contentBorderData?.colors?.getData(0)

            val strokeColor = context.getColorFromData(colorData)
                ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_white
                )

            val strokeWidth = contentConfigData?.contentBorderData?.width?.dpToPx()?.toInt() ?: getDimenPx(R.dimen.dimen_0, context)
            setGradientWithBorder(gradientColorData, borderRadius, strokeColor, strokeWidth)
        } else if (item is GradientColorDataProvider && data?.shouldShowItemGradient == true && item.gradientColorData != null) {
            val gradientColorData = item.gradientColorData ?:
            (item as? BgGradientProvider)?.getBgGradientColorData() ?: GradientColorData(
                listOf(ColorData(color = "white", shade = "500", colorToken = BucketData(ColorToken.COLOR_SURFACE_PRIMARY)))
            )
            // Item gradients apply only when the data sets shouldShowItemGradient; they run left
            // to right, with a white fallback colour and base-spacing corners.
            setGradientBackground(
                gradientColorData,
                R.color.sushi_white,
                GradientDrawable.Orientation.LEFT_RIGHT,
                R.dimen.sushi_spacing_base
            )
        } else {
            // Any other item clears the background, so a previous page's gradient does not remain.
            background = null
        }

        // isTracked is set before sending, so each item object sends its impression at most once,
        // even when its page is selected again.
        if (item is TrackingDataProvider && item.isTracked == false) {
            item.isTracked = true
            // Tracking runs only when a ui init provider is present, and the send runs on
            // Dispatchers.Default, off the main thread.
            com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                provider.initTracking()
                item.trackingDataList?.let { trackingDataList ->
                    GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                        sendTrackingData(trackingDataList, "impression", null)
                    }
                }
            }
        }

        // Only IdentifiableSnippet items with a non-null id are reported, together with the
        // current auto-scroll flag.
        if ((item as? IdentifiableSnippet)?.id != null) {
            interaction?.get()?.updateCarousalGalleryCurrentItemId(
                (item as? IdentifiableSnippet)?.id,
                data?.shouldAutoScroll
            )
        }

        handleVideoPlayback(item, false)

        // Only the selected page gets onAttachToWindow, and every other WindowAttachListener child
        // gets onDetachFromWindow; pages are matched by child index.
        val viewPagerChildCount = viewPager?.childCount ?: 0
        for (index in 0..viewPagerChildCount) {
            val child = viewPager?.getChildAt(index)
            if (child != null && child is WindowAttachListener) {
                if (position != index) {
                    child.onDetachFromWindow()
                } else {
                    child.onAttachToWindow()
                }
            }
        }

        // send data to children
        val currentViewPagerChildCount = viewPager?.childCount ?: 0
        for (index in 0..currentViewPagerChildCount) {
            val child = viewPager?.getChildAt(index)
            if (child != null && child is CurrentItemStateListener) {
                child.setCurrentlyItemState(index == position)
            }
        }

        // The page is found by its tag carousal<position>, for example carousal2 for position 2;
        // when no view has that tag, nothing is zoomed.
        val tag = "carousal$position"
        val view = viewPager?.findViewWithTag<View>(tag)

        view?.let {
            if (data?.isAnimatedAutoScroll == true) {
                // The page's padding is reset to dimen_0 on all sides before the zoom.
                val padding = resources.getDimensionPixelSize(R.dimen.dimen_0)
                it.setPadding(padding, padding, padding, padding)

                // The previous image's animation is cleared first, so only the selected page stays
                // zoomed.
                currentAnimatedImage?.clearAnimation()
                val imgView = it.findViewById<ImageView>(R.id.image)
                if (imgView != null) {
                    currentAnimatedImage = imgView
                    val anim = ScaleAnimation(
                        animStartScale,
                        animEndScale,
                        animStartScale,
                        animEndScale,
                        Animation.RELATIVE_TO_SELF,
                        animPivot,
                        Animation.RELATIVE_TO_SELF,
                        animPivot
                    )
                    // Uses the fixed 5000 constant, not getAutoScrollTime; fillAfter keeps the
                    // image at scale 1.2 after the animation ends.
                    anim.duration = autoScrollTime
                    anim.fillAfter = true

                    imgView.startAnimation(anim)
                }
            }
        }
    }

    /**
     * Looks for the video page whose model URL matches the given item's video URL. On a match, and
     * only when active, it gives that page a new model that reports media requests to the
     * listener; it then rebinds the page and plays it if autoplay holds. Playing pages before the
     * match are paused, and the loop stops at the first match, so pages after it are untouched.
     */
    fun handleVideoPlayback(item: Any?, active: Boolean) {
        val mediaData = item as? MediaSnippetType1Data
        val media = mediaData?.media
        val contentData = media?.content as? NetworkVideoData
        val url = contentData?.getUrl()

        val shouldAutoplayAt = contentData?.getVideoConfig()
        // Parsed as (video present and its config autoplay is 1) or shouldShowVideoControls == 1,
        // so the controls flag alone turns autoplay on.
        val autoplay =
            contentData != null && shouldAutoplayAt?.getAutoplay() == 1 || data?.shouldShowVideoControls == 1

        val viewPagerChildCount = viewPager?.childCount ?: 0
        for (index in 0..viewPagerChildCount) {
            val child = viewPager?.getChildAt(index)
            if (child != null && child is MediaSnippetType1VideoView) {
                val videoData = child.videoVM?.currentItem as? MediaSnippetType1VideoData
                if (videoData != null) {
                    if (url == child.videoVM?.currentItem?.url) {
                        if (active) {
                            val baseMediaSnippetType1Interaction = MediaSnippetType1VideoVM(child, videoData, this)
                            baseMediaSnippetType1Interaction.onMediaRequested = {
                                interaction?.get()?.incrementMediaRequestCount()
                            }
                            child.setupVideoVMInteraction(baseMediaSnippetType1Interaction)
                        }
                        child.setData(videoData)
                        if (autoplay) {
                            // Playing a video switches auto scroll off for this data, so later
                            // timer ticks do nothing.
                            data?.shouldAutoScroll = false
                            child.videoVM?.play()
                        }
                        return
                    }
                    if (child.videoVM?.playerHelper?.isPlaying() == true) {
                        child.videoVM?.pause()
                    }
                }
            }
        }
    }

    /**
     * Starts the carousel's auto scroll timer once the view is set up.
     */
    fun postSetupAutoScroll() = startAutoScroll()

    /**
     * Schedules a repeating AutoScrollTimerTask, which gets the view only as a WeakReference. The
     * first run comes after getInitialDelay and later runs every getAutoScrollTime. Each call adds
     * another task to the same timer, so callers cancel first or check that no timer exists.
     */
    fun startAutoScroll() {
        if ((autoScrollTimer == null)) {
            autoScrollTimer = Timer()
        }
        autoScrollRunnable = Runnable { scrollToNextItem() }
        autoScrollTimer?.schedule(
            AutoScrollTimerTask(WeakReference(this)),
            getInitialDelay(),
            getAutoScrollTime()
        )
    }

    /**
     * Needs three conditions: no video controls flag, auto scroll already off and no touch cancel.
     * Then the timer is cancelled and restarted through the pager after the animated delay or the
     * auto-scroll time (5000 by default). Otherwise the current page's video handling runs again.
     */
    final override fun onVideoEnded() {
        val shouldAutoplayAt = data?.shouldShowVideoControls
        val autoplay = data != null && shouldAutoplayAt == 1
        if (!autoplay && data?.shouldAutoScroll == false && !isScrollCancelledByTouch) {
            cancelAutoScroll()
            postDelayed(
                { viewPager?.post { startAutoScroll() } },
                if (data?.isAnimatedAutoScroll == true) getInitialAnimatedAutoScrollDelay() else getAutoScrollTime()
            )
        } else {
            handleVideoPlayback(
                data?.items?.getData(viewPager?.currentItem ?: 0)?.itemData,
                false
            )
        }

    }

    /**
     * Returns the restored currentPage, not the pager's currentItem.
     */
    override fun getCurrentItem(): Int {
        return this.currentPage
    }

    fun getIsScrollCancelledByTouch() = this.isScrollCancelledByTouch

    /**
     * Exposes the main handler that holds posted ticks; cancelAutoScroll clears all of its
     * messages.
     */
    fun getScrollHandler() = scrollHandler

    /**
     * ViewPager does not call onPageSelected for the page shown first, so the first settled scroll
     * at zero offset selects page 0 by hand. When a non-zero initialPosition is set, it returns
     * without setting the flag.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (!hasScrolledToFirst && positionOffset == 0f && positionOffsetPixels == 0) {
                val initialPosition = data?.initialPosition
                if (initialPosition != null && initialPosition != 0) {
                    return
                }
                // Here this is the listener object, so the call reaches onItemSelected(0) through
                // onPageSelected.
                this.onPageSelected(0)
                hasScrolledToFirst = true
            }
        }

        override fun onPageSelected(position: Int) {
            onItemSelected(position)

        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    /**
     * Returns the same listener instance, so a caller can remove exactly this listener later.
     */
    fun getOnPageChangeListener(): ViewPager.OnPageChangeListener = pageChangeListener

    final override fun isAutoScrollEnabled(): Boolean {
        return data?.shouldAutoScroll ?: false
    }

    /**
     * Only the flag changes. The timer keeps running, but onAutoScrollTick and scrollToNextItem
     * ignore ticks while the flag is false.
     */
    final override fun disableAutoScroll() {
        if (data?.shouldAutoScroll == true) {
            data?.shouldAutoScroll = false
        }
    }

    /**
     * Forwards the payload to the child at the index of the pager's current item, if that child
     * consumes payloads.
     */
    final override fun handlePayload(payload: PayloadData) {
        val item = viewPager?.currentItem?.let {
            (viewPager)?.getChildAt(it) as? PayloadConsumer
        }
        item?.handlePayload(payload)
    }

    /**
     * Starts auto scroll only when no timer exists, so no second task is scheduled. It then
     * rebuilds the current page's video model (active = true) and reports the gallery as viewed.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (data?.shouldAutoScroll == true) {
            if (autoScrollTimer == null) {
                startAutoScroll()
            }
        }

        handleVideoPlayback(
            data?.items?.getData(viewPager?.currentItem ?: 0)?.itemData,
            true
        )

        interaction?.get()?.onCarouselGalleryViewed(data)
    }

    /**
     * Resets currentPage to 0 and stops auto scroll. It then pauses and releases each video page's
     * player and tells every WindowAttachListener page it is detached.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentPage = 0
        cancelAutoScroll()

        val maxIndex = viewPager?.childCount ?: 0
        for (index in 0..maxIndex) {
            (viewPager?.getChildAt(index) as? MediaSnippetType1VideoView)?.run {
                videoVM?.pause()
                videoVM?.release()
            }
        }

        val mediaSnippetType1VideoViewChildCount = viewPager?.childCount ?: 0
        for (i in 0..mediaSnippetType1VideoViewChildCount) {
            val child = viewPager?.getChildAt(i)
            if (child != null && child is WindowAttachListener) {
                child.onDetachFromWindow()
            }
        }
    }

    /**
     * Null data or an empty item list returns before anything is stored, so the previous data and
     * views stay as they were. Otherwise it styles the pager, gradients, corner tag and images,
     * then runs setupLayoutParams, the adapter, the timer reset and the indicator. Last come the
     * page restore, the colours, the jump or auto scroll, the layout config and the scroll speed.
     */
    override fun setData(items: ZCarouselGalleryRvData?) {
        if (items == null) {
            return
        }
        val dataItems = items.items
        if (dataItems.isNullOrEmpty()) {
            return
        }

        this.data = items
        // The page margin is the shadow layout config's start-margin dimen, or dimen_0.
        viewPager?.let { pager ->
            pager.pageMargin = pager.context?.let { getDimenPx(items.viewPagerShadowLayoutConfigData?.marginStart ?: R.dimen.dimen_0, it) } ?: 0
        }

        val viewPagerCornerRadius = items.viewPagerCornerRadius
        // Corner radius in px from viewPagerCornerRadius, then the data's cornerRadius, then macro
        // spacing; it is 0 when the pager is missing.
        val dimension = viewPager?.context?.resources?.getDimension(
            viewPagerCornerRadius ?: data?.cornerRadius ?: R.dimen.sushi_spacing_macro
        ) ?: 0f

        // With neither card corners nor a border, the pager gets a white rounded background. A
        // border applies the border radius (dp to px, or dimen_12) to both this view and the
        // pager. Otherwise the card corner radius is applied to both.
        viewPager?.let { pager ->
            if (!items.useCardCorners && !items.hasBorder) {
                setRoundedBackground(
                    dimension,
                    ContextCompat.getColor(pager.context, R.color.sushi_white),
                    pager
                )
            } else if (items.hasBorder) {
                applyCornerRadius(
                    items.border?.radius?.dpToPx()?.toFloat()
                        ?: pager.context.resources.getDimension(R.dimen.dimen_12),
                    0,
                    this
                )
                applyCornerRadius(
                    items.border?.radius?.dpToPx()?.toFloat()
                        ?: pager.context.resources.getDimension(R.dimen.dimen_12),
                    0,
                    pager
                )
            } else {
                applyCardCornerRadius(
                    pager.context.resources.getDimension(viewPagerCornerRadius ?: R.dimen.res_card_corner_radius),
                    0,
                    this
                )
                applyCardCornerRadius(
                    pager.context.resources.getDimension(viewPagerCornerRadius ?: R.dimen.res_card_corner_radius),
                    0,
                    pager
                )
            }
        }

        // Animated auto scroll drops the page margin set above, clips the pager to its outline and
        // moves the indicator to the top. It also draws a black top gradient whose first four
        // radius values are the pager radius and whose last four are 0. This touches the indicator
        // dotsIndicator held before setupLayoutParams below may reassign it.
        if (data?.isAnimatedAutoScroll == true) {
            viewPager?.pageMargin = 0
            val bottomCornerRadius = viewPager?.context?.resources?.getDimension(R.dimen.dimen_0) ?: 0f
            viewPager?.clipToOutline = true
            (dotsIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.verticalBias = 0f
            }
            gradientTopView.visibility = View.VISIBLE
            val gradientColors = arrayListOf(
                ColorData("black", "050", "", "", 0.75),
                ColorData("black", "050", "", "", 1.0)
            )
            gradientTopView.setGradientDrawable(
                GradientColorData(gradientColors),
                floatArrayOf(
                    dimension, dimension, dimension, dimension,
                    bottomCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius
                ),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else {
            (dotsIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.verticalBias = 1f
            }
            gradientTopView.visibility = View.GONE
        }

        // The bottom gradient uses the same colours, runs bottom to top and has square corners
        // (dimen_0).
        if (items.showBottomGradient) {
            gradientBottomView.visibility = View.VISIBLE
            val bottomGradientRadius = viewPager?.context?.resources?.getDimension(R.dimen.dimen_0) ?: 0f
            val gradientColors = arrayListOf(
                ColorData("black", "050", "", "", 0.75),
                ColorData("black", "050", "", "", 1.0)
            )
            gradientBottomView.setGradientDrawable(
                GradientColorData(gradientColors),
                FloatArray(8) { bottomGradientRadius },
                GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            gradientBottomView.visibility = View.GONE
        }

        // The tag background is tinted with the tag's bgColor, and SRC_ATOP keeps the drawable's
        // shape while replacing its colour. API 29 and up use BlendModeColorFilter; older releases
        // use the PorterDuff overload.
        bottomRightTag.setZTagDataWithVisibility(ZTagData.create(items.bottomRightTagData))
        items.bottomRightTagData?.let { tagData ->
            context.getColorFromData(tagData.bgColor)?.let { color ->
                if (Build.VERSION.SDK_INT >= 29) {
                    bottomRightTag.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                } else {
                    bottomRightTag.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }

        bottomRightImage.loadImage(ZImageData.create(items.bottomRightImageData), null)
        // Widths and heights given in dp become px; a missing dimension falls back to
        // WRAP_CONTENT.
        items.bottomRightImageData?.let { image ->
            val imageWidth = image.width?.toFloat()?.dpToPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val imageHeight = image.height?.toFloat()?.dpToPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            bottomRightImage.setViewSize(imageWidth, imageHeight)
        }
        items.overlayTopRightImage?.let { image ->
            val imageWidth = image.width?.toFloat()?.dpToPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val imageHeight = image.height?.toFloat()?.dpToPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            overlayTopRightImage.setViewSize(imageWidth, imageHeight)
        }
        overlayTopRightImage.loadImage(ZImageData.create(items.overlayTopRightImage), null)

        // Both flags are cleared before setupLayoutParams and the adapter. The new data then
        // starts with auto scroll not cancelled by touch and the first page still to be selected.
        isScrollCancelledByTouch = false
        hasScrolledToFirst = false
        setupLayoutParams(items)

        crossIcon.setIconData(items.crossIconData)
        // The click listener is set only when the cross icon has a click action; otherwise it is
        // cleared, so a reused view drops the old action.
        items.crossIconData?.clickAction?.let { clickAction ->
            crossIcon.setOnClickListener {
                interaction?.get()?.onCarouselCloseIconClicked(clickAction, items)
            }
        } ?: crossIcon.setOnClickListener(null)

        val pager = viewPager
        if (pager != null) {
            pager.shouldDisableSwipe = items.shouldDisableSwipe
        }
        // A new adapter is built on every bind, and its delay argument is 60% of getInitialDelay.
        pager?.adapter = CarouselGalleryPagerAdapter(
            items.items,
            interaction?.get(),
            this,
            items.isAnimatedAutoScroll,
            items.shouldDisableSwipe,
            items.cornerRadius,
            items.viewPagerShadowLayoutConfigData,
            items.itemConfig,
            items.itemAppearance,
            items.shouldShowVideoControls,
            this,
            false,
            (getInitialDelay() * initialDelayFactor).toLong(),
            items.layoutConfigData
        )

        // Any running timer and posted ticks from the previous data are stopped before a fresh
        // Timer is made.
        cancelAutoScroll()
        autoScrollTimer = Timer()

        // The indicator shows only with shouldShowIndicatorView and at least two items. Its
        // duration is the data's auto-scroll time or 5000, and its colours come from the paging
        // config.
        if (items.shouldShowIndicatorView && dataItems.size > 1) {
            if (items.indicatorPosition != DotsIndicatorPosition.none && viewPager != null) {
                dotsIndicator.setIndicatorConfig(
                    IndicatorConfig(items.indicatorType, items.autoScrollTime ?: autoScrollTime)
                )
                dotsIndicator.count = dataItems.size
                // The !! holds because the enclosing check requires viewPager != null.
                dotsIndicator.attachViewPager(viewPager!!)
                val pagingConfig = items.pagingConfig
                dotsIndicator.setSelectedIndicatorColor(context.getColorFromData(pagingConfig?.getSelectedColor()))
                dotsIndicator.setDefaultIndicatorColor(context.getColorFromData(pagingConfig?.getUnselectedColor()))
                dotsIndicator.setSelectedStateBorderColor(context.getColorFromData(pagingConfig?.getBorderColor()))
                (dotsIndicator.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = getDimenPx(items.bottomDotsIndicatorMargin, context)
                }
            } else {
                dotsIndicator.visibility = View.GONE
            }
        } else {
            dotsIndicator.visibility = View.GONE
        }

        // restore the page whose id matches the saved current item id
        val currentItemId = items.currentItemIdBeingViewed
        // Restores currentPage from the saved item id, only when the first item is type_37 or
        // type_8_info_rail. filterIndexed runs for its side effect, and its result is unused.
        // Indices count only items that pass filterIsInstance, and a later match overwrites an
        // earlier one.
        if (currentItemId != null) {
            items.items?.takeIf { it.getData(0)?.type == "type_37" }
                ?.map { it.itemData }
                ?.filterIsInstance<IdentifiableSnippet>()
                ?.filterIndexed { index, snippet ->
                    (snippet.id == currentItemId).also { isCurrent -> if (isCurrent) currentPage = index }
                }
            items.items?.takeIf { it.getData(0)?.type == "type_8_info_rail" }
                ?.map { it.itemData }
                ?.filterIsInstance<InfoRailType8Data>()
                ?.filterIndexed { index, infoRailData ->
                    (infoRailData.id == currentItemId).also { isCurrent -> if (isCurrent) currentPage = index }
                }
        }

        // The container takes bgColor, and the pager matches it only for type_13; other types get
        // a transparent pager. With no bgColor the container is white.
        context.getColorFromData(items.bgColor)?.let { color ->
            setBackgroundColor(color)
            if (dataItems.getData(0)?.type == "type_13") {
                viewPager?.setBackgroundColor(color)
            } else {
                viewPager?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            }
        } ?: run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
            viewPager?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
        }

        // Without auto scroll the pager jumps to the restored page. With it, the timer starts and,
        // when no image is zoomed yet, a CarouselGalleryRunnable for position 0 is posted. A null
        // shouldAutoScroll also takes the auto-scroll branch.
        if (items.shouldAutoScroll == false) {
            viewPager?.setCurrentItem(currentPage, items.smoothScroll)
        } else {
            startAutoScroll()
            if (currentAnimatedImage == null) {
                viewPager?.post(CarouselGalleryRunnable(this, 0))
            }
        }

        // The container gets the layout config; the pager gets the same config, or femto padding
        // on all sides when there is none.
        applyLayoutConfig(data?.layoutConfigData)
        // scrollDuration, or 300.
        setCustomScrollDuration(items.scrollDuration ?: defaultScrollDuration)
        data?.layoutConfigData?.let { layoutConfig ->
            viewPager?.applyLayoutConfig(layoutConfig)
        } ?: viewPager?.setPaddingDimens(
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto
        )
    }

    /**
     * Same field as currentPageValue and currentIndex; it does not move the pager.
     */
    fun setCurrentPageValue(value: Int) {
        this.currentPage = value
    }

    fun setCustomScrollDuration(duration: Int) {
        viewPager?.setCustomScrollDuration(duration)
    }

    final override fun onRenderedFirstFrame() {
        // nothing to do
    }

    final override fun onVideoPaused() {
        // nothing to do: a paused video keeps the carousel where it is
    }

    /**
     * Removing before adding keeps the same listener from being registered twice; null is ignored.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        if (listener == null) {
            return
        }

        viewPager?.apply {
            removeOnPageChangeListener(listener)
            addOnPageChangeListener(listener)
        }
    }

    /**
     * Called per timer tick. It posts the runnable on the main handler only while auto scroll is
     * on and a runnable exists.
     */
    final override fun onAutoScrollTick() {
        if (data?.shouldAutoScroll == true) {
            autoScrollRunnable?.let { scrollHandler.post(it) }
        }
    }

    /**
     * Targets the page after the first item that is an enabled RatingItem, wrapping past the end
     * to 0. With 4 items and a match at index 3, 3 + 1 = 4 reaches the size and becomes 0. With no
     * match, indexOfFirst gives -1 and the target is 0. Smooth scroll is off only for
     * indicatorType 2, and the result tells whether a scroll was requested.
     */
    final override fun scrollToNextItem(): Boolean {
        if (data?.shouldAutoScroll == true) {
            val firstEnabledRating = data?.let { data ->
                data.items?.indexOfFirst { it.itemData?.let { it is RatingItem && it.isRatingEnabled } == true }
            } ?: 0

            var item = firstEnabledRating + 1
            if (item >= (data?.items?.size ?: 0)) {
                item = 0
            }
            viewPager?.setCurrentItem(
                item,
                !(data?.indicatorType == 2 || false)
            )
            return true
        }
        return false
    }

    /**
     * Same flag as getIsScrollCancelledByTouch.
     */
    final override fun isAutoScrollCancelledByTouch() = this.isScrollCancelledByTouch

    init {
        // Inflates the layout into this view before any findViewById; the inner indicator is the
        // default dotsIndicator.
        View.inflate(context, R.layout.layout_carousel_gallery, this)

        crossIcon = findViewById(R.id.cross_icon)
        gradientTopView = findViewById(R.id.dotsIndicatorTopBg)
        gradientBottomView = findViewById(R.id.dotsIndicatorBottomBg)
        innerDotsIndicator = findViewById(R.id.dotsIndicator)
        outsideDotsIndicator = findViewById(R.id.dotsIndicatorOutsideViewPager)
        animatedDotDashIndicator = findViewById(R.id.animatedDotDashIndicator)
        dotsIndicator = innerDotsIndicator
        bottomRightTag = findViewById(R.id.bottomRightTag)

        // Reads data at click time, so the current binding's tag data and click action are sent.
        bottomRightTag.setOnClickListener {
            val tagData = data?.bottomRightTagData
            interaction?.get()?.onCarouselBottomRightTagClicked(
                tagData?.clickAction,
                data,
                tagData as? TrackingDataProvider
            )
        }

        bottomRightImage = findViewById(R.id.bottomRightImage)
        overlayTopRightImage = findViewById(R.id.overlayTopRightImage)


        viewPager = findViewById(R.id.viewPager)
        viewPager?.setClipToPadding(false)
        setOnPageChangeListener(pageChangeListener)
        // Any touch marks auto scroll as cancelled by touch and stops it. Returning false lets the
        // pager still handle the swipe.
        viewPager?.setOnTouchListener { _, _ ->
            isScrollCancelledByTouch = true
            cancelAutoScroll()
            interaction?.get()?.onCarouselTouch()
            false
        }
    }

    /**
     * The gallery's listener under the name the rescard carousels and the gallery renderer use.
     */
    companion object {
        /**
         * Selects the first page by hand (a new adapter's setCurrentItem(0) fires no selection),
         * then tells the dots indicator once it has laid out.
         */
        @JvmStatic
        fun dispatchInitialPageSelect(view: CarouselGalleryView) {
            // Does the same work as the listener's synthetic first selection, but leaves
            // hasScrolledToFirst unchanged.
            view.onItemSelected(0)
            view.dotsIndicator.post {
                view.dotsIndicator.pageChangeListener?.onPageSelected(0)
            }
        }
    }

    /**
     * Adds no members to CarouselGalleryListener.
     */
    interface CarouselGalleryInteraction : CarouselGalleryListener

    /**
     * Callbacks to the host. This view calls incrementMediaRequestCount,
     * onCarouselBottomRightTagClicked, onCarouselCloseIconClicked, onCarouselGalleryViewed,
     * onCarouselTouch and updateCarousalGalleryCurrentItemId, and it also passes the listener to
     * the adapter.
     */
    interface CarouselGalleryListener : BaseSnippetInteraction {
        fun incrementMediaRequestCount()

        fun onCarouselBottomRightTagClicked(
            actionItemData: ActionItemData?,
            carouselData: ZCarouselGalleryRvData?,
            trackingDataProvider: TrackingDataProvider?
        )

        fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, carouselData: ZCarouselGalleryRvData?)

        fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, itemData: RvItemData?)

        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?)

        /**
         * Called each time the view is attached to a window, with the current data.
         */
        fun onCarouselGalleryViewed(carouselData: ZCarouselGalleryRvData?)

        fun onCarouselItemButtonClicked(actionItemData: ActionItemData?)

        /**
         * Called on every touch of the pager, after auto scroll is cancelled.
         */
        fun onCarouselTouch()

        fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData?)

        fun onVideoCarouselPositionChange(url: String?, isPlaying: Boolean, position: Long)

        fun onVideoPlaybackEnded(url: String?)

        fun onVideoSoundToggled(isMuted: Boolean)

        fun pushTrackingEvent(eventName: String?, trackingData: List<String>?)

        fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)

        /**
         * Called from onItemSelected with the selected snippet's id and the auto-scroll flag.
         */
        fun updateCarousalGalleryCurrentItemId(id: String?, shouldAutoScroll: Boolean?)
    }
}
