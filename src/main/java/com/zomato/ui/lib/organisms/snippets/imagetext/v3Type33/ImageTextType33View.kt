/*
 * Shows one card with an optional header and countdown timer, a single image or a self-advancing
 * image carousel, a stack of text rows, tags, a right-hand image, an action button and a stepper,
 * all filled in from one `ZV3ImageTextSnippetDataType33` in `setData`. The countdown comes from a
 * shared `SnippetTimer` that this view subscribes to while attached; each tick writes the
 * formatted hours, minutes and seconds back into the data object, so a rebound item shows its last
 * values. When the timer finishes, the view turns unclickable and swaps in the second button.
 * Window attach, detach and visibility callbacks keep the timer subscription and the carousel's
 * main-thread auto-scroll loop in step with what is on screen.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.LifecycleListener
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.bindIconText
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindSeparatorConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageAspectRatio
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOvalBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedOutline
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.organisms.snippets.imageswipe.ZImageCarouselAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper
import com.zomato.ui.lib.utils.SnippetTimer
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.ui.lib.utils.ViewUtils
import com.application.services.uikit.customviews.ViewTouchDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetClickListener as ImageTextSnippetClickListener63

/**
 * Card view that binds one data object at a time. The optional `interaction` receives the one-time
 * "viewed" event and is passed to the stepper, and `lifecycleObserver` is used to register this
 * view for lifecycle callbacks when it is built.
 */
class ImageTextType33View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextType33Interaction? = null,
    val lifecycleObserver: ZLifecycleObserver? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType33>, LifecycleListener, SnippetTimer.TimerListener, CompletelyVisibleListener {


    /**
     * Holds the currently bound item. Only `setData` replaces it, but the timer code writes
     * `isTimerFinished`, `hourLeft`, `minLeft`, `secLeft` and `isTracked` into it, so that state
     * lives in the data object rather than in the view.
     */
    var data: ZV3ImageTextSnippetDataType33? = null
        private set
    /**
     * Created in `init` right after inflation and bound again at the end of every `setData`.
     */
    val stepperHelper: StepperHelper

    /**
     * Fallback stroke width and padding for the image frame when the image data gives no border
     * width.
     */
    private val defaultBorderWidth: Int = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    /**
     * Fallback radius for the card outline and the gradient background when the item has no
     * `cornerRadius`.
     */
    private val cornerRadius = getDimenPixels(R.dimen.size24, context).toFloat()
    /**
     * Fixed corner radius of the image frame's stroked background, whatever the item's radius.
     */
    private val borderRadius = resources.getDimension(R.dimen.dimen_16)
    /**
     * Drawn between hours, minutes and seconds. It is set both when binding and on every tick, so
     * the separators never stay empty.
     */
    private val timeSeparator = ":"

    private val rootContainer: ConstraintLayout?
    private val topTitleView: ZTextView?
    private val subtitleView: ZTextView?
    private val topLeftIcon: ZIconFontTextView?

    // Image container
    private val imageContainer: FrameLayout?
    private val image: ZRoundedImageView?
    private val imageTag: ZTag?
    private val bottomTag: ZTag?
    private val image1: ZRoundedImageView
    /**
     * Unlike most other children, this field is typed non-null, so inflation must supply a view
     * with the `right_image` id.
     */
    private val rightImage: ZRoundedImageView

    private val title: ZTextView?
    private val subtitle: ZTextView?
    private val subtitle1Icon: ZIconFontTextView?
    private val topRightIcon: ZIconFontTextView?
    private val subtitle1: ZTextView?
    private val subtitle2: ZTextView?
    private val subtitle6: ZTextView?
    private val subtitle3: ZTextView?
    private val subtitle4: ZTextView?
    private val subtitle5: ZTextView?

    // ViewPager
    var viewPager: EnhancedViewPager? = null
    /**
     * Built once in `init` with an empty list. Its `items` list is cleared and refilled in place
     * on each bind rather than replaced, and the auto-scroll loop reads its size to find where to
     * wrap.
     */
    var viewPagerAdapter: ZImageCarouselAdapter? = null
    private val viewPagerIndicator: OverflowPagerIndicatorV2?

    private val rightTitle3: ZTextView?
    val button: ZButton?
    // Timer
    private val timerContainer: ConstraintLayout?
    private val timerTitle: ZTextView?
    private val timerHour: ZTextView?
    private val timerMinute: ZTextView?
    private val timerSecond: ZTextView?
    private val timerSeparator1: ZTextView?
    private val timerSeparator2: ZTextView?
    private val sampleTitle: ZTextView?
    private val itemDivider: ZSeparator?
    private var timerManager: SnippetTimer? = null

    /**
     * Bound to the main looper, so the carousel runnable always runs on the UI thread, where the
     * pager may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Exposes the handler and the auto-scroll runnable to other classes in the module, for example
     * so they can post or cancel the loop. These are getters, so they read the fields at call
     * time.
     */
    internal val delayHandler: Handler get() = handler
    internal val delayedRunnable: Runnable get() = autoScrollRunnable

    // Moves the carousel to the next page (wrapping to the first) every 2 seconds
    private val autoScrollRunnable = object : Runnable {
        // Each run moves one page and posts itself again. The loop only stops when the runnable is
        // removed from `handler`, either when the card stops being completely visible or when it
        // is detached.
        override fun run() {
            // Returning early here does not post again, so the loop ends for good until
            // `onCompletelyVisible` starts it anew.
            if (!hasValidPage()) {
                return
            }

            val currentItem = viewPager?.currentItem ?: DEFAULT_VALUE
            // Wraps to the first page after the last one. With 3 items, pages 0 and 1 step forward
            // to 1 and 2, while page 2 fails `2 < 2` and goes to `DEFAULT_VALUE`, which is 0.
            val nextItem = if (currentItem < (viewPagerAdapter?.items?.size ?: DEFAULT_VALUE) - 1) {
                currentItem + 1
            } else {
                DEFAULT_VALUE
            }
            viewPager?.setCurrentItem(nextItem, true)
            // Posts the next step 2000 ms after this one, which gives a fixed two-second pace
            // while the loop is active.
            handler.postDelayed(this, 2000L)
        }
    }


    /**
     * Forwards the page-change animation length to `EnhancedViewPager`. `init` sets it once to
     * 300, which governs the smooth scrolls the runnable triggers.
     */
    private fun setCustomScrollDuration(duration: Int) {
        viewPager?.setCustomScrollDuration(duration)
    }

    /**
     * Starts the carousel loop when the card becomes completely visible and stops it when it
     * leaves. The check returns before both branches, so with no valid page the loop is neither
     * started nor cancelled here.
     */
    override fun onCompletelyVisible(payload: CompletelyVisiblePayload) {
        if (!hasValidPage()) return
        // Removing the runnable before posting it means repeated "visible" events restart one loop
        // instead of stacking several loops that would each advance the pager.
        if (payload.visible) {
            handler.removeCallbacks(autoScrollRunnable)
            handler.postDelayed(
                autoScrollRunnable,
                2000L
            )
        } else {
            handler.removeCallbacks(autoScrollRunnable)
        }
    }
    /**
     * Reports whether the carousel has something to scroll. It requires a pager and an adapter, at
     * least one item, and a non-negative current index not above the item count. A single-image
     * card, whose adapter was never filled, returns false.
     */
    fun hasValidPage(): Boolean {
        val currentPage = viewPager?.currentItem
        val pageCount = viewPagerAdapter?.items?.size
        return currentPage != null && pageCount != null && pageCount > 0 && currentPage >= 0 && currentPage <= pageCount
    }
    /**
     * Moves the card into its post-countdown state. Both `onFinish` and the attach/bind paths call
     * it when the shared timer is already finished or no longer registered.
     */
    private fun resetTimerState() {
        // Persisting the flag in the data means a later bind or attach of the same item goes
        // straight to the finished state instead of resubscribing.
        data?.isTimerFinished = true
        timerManager?.removeSubscriber(this)
        isClickable = false
        button?.updateVisibility(data?.button2, R.dimen.dimen_0)
        if (data?.shouldHideRightTitle3 == true) {
            rightTitle3?.visibility = View.GONE
        }
        // Passing 0 gives 0 seconds total, so each field becomes "0" and is then padded, and the
        // clock shows 00:00:00.
        updateTimerDisplay(0)
    }

    /**
     * Applies the timer text style to one clock cell. Only cells marked as container views also
     * get a rounded background, using the timer's text container colour or grey 500.
     */
    private fun bindTimerText(view: ZTextView?, textValue: String, isContainerView: Boolean?) {
        (if (isContainerView == true) view else null)?.let {
            setCornerRadiusBackground(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                resolveColorData(
                    context,
                    data?.topContainer?.timer?.textContainer?.bgColor
                ) ?: context.resources.getColor(R.color.sushi_grey_500),
                it
            )
        }

        // Wraps the raw digits or separator in `TextData2` so the timer's text gradient, if any,
        // is applied, and converts it through `TextData3.fromTextModel` with the style argument
        // 44.
        view?.setTextData(
            TextData3.fromTextModel(
                44,
                textData = TextData2(
                    text = textValue,
                    gradient = data?.topContainer?.timer?.textContainer?.textGradient,
                )
            )
        )
    }


    /**
     * Turns milliseconds left into zero-padded clock strings. It stores them in the data first and
     * then copies them to the three digit views, so a later `setData` of the same item can show
     * them without waiting for a tick.
     */
    private fun updateTimerDisplay(timeLeft: Long) {
        // Integer division drops the sub-second part. For example, 3,725,400 ms becomes 3725 s.
        val totalSeconds = timeLeft / 1000

        // Whole hours are not capped at 24, so 3725 s gives 1 and 90,000 s gives 25.
        data?.hourLeft = (totalSeconds / 3600).toString()
        data?.minLeft = kotlin.jvm.internal.SharedKitHelpers.countdownMinutes(totalSeconds).toString()
        data?.secLeft = kotlin.jvm.internal.SharedKitHelpers.countdownSeconds(totalSeconds).toString()

        // Pads only single-digit values. Hour 1 becomes "01", while hour 125 stays "125".
        if ((data?.hourLeft?.toInt() ?: 0) < 10) data?.hourLeft = "0${data?.hourLeft}"
        if ((data?.minLeft?.toInt() ?: 0) < 10) data?.minLeft = "0${data?.minLeft}"
        if ((data?.secLeft?.toInt() ?: 0) < 10) data?.secLeft = "0${data?.secLeft}"

        timerHour?.text = data?.hourLeft
        timerMinute?.text = data?.minLeft
        timerSecond?.text = data?.secLeft

        timerSeparator1?.text = timeSeparator
        timerSeparator2?.text = timeSeparator
    }

    /**
     * Called by the shared timer when the countdown ends.
     */
    override fun onFinish(timerData: TimerData) {
        resetTimerState()
    }

    /**
     * On attach, the view re-joins the item's shared timer only if that timer is not finished and
     * is still registered in `SnippetTimer.timers`. Otherwise it shows the finished state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Items without a `timerObject` skip timer handling entirely and keep whatever
        // clickability and button `setData` chose.
        data?.timerObject?.let { snippetTimerObject ->
            timerManager = data?.timerObject
            // The order matters: a finished flag wins even if the timer object is still
            // registered.
            when {
                data?.isTimerFinished == true -> resetTimerState()
                SnippetTimer.timers.containsValue(timerManager) ->  {
                    timerManager?.addSubscriber(this)
                }
                else -> resetTimerState()
            }
        }
        // Sends the viewed event through `interaction` at most once per data object. `isTracked`
        // is stored on the item, so reattaching or rebinding the same item does not report it
        // again.
        data?.let {
            if (!it.isTracked) {
                interaction?.onMetdataInterfaceItemViewed(data)
                data?.isTracked = true
            }
        }
    }

    /**
     * Only the timer subscription is dropped here. The carousel loop is stopped in
     * `onDetachedFromWindow`.
     */
    override fun onDestroy() {
        timerManager?.removeSubscriber(this)
    }

    /**
     * Lifecycle callbacks other than `onDestroy` need no work for this view.
     */
    override fun onPause() {
        // No-op
    }

    override fun onResume() {
        // No-op
    }

    override fun onStart() {
        // No-op
    }

    override fun onStop() {
        // No-op
    }

    /**
     * Detaching ends both the timer subscription and the carousel loop, so a recycled or
     * off-screen card neither receives ticks nor keeps posting page changes.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerManager?.removeSubscriber(this)
        timerManager = null
        // Without this removal, the runnable would keep re-posting itself through the main-thread
        // handler after the view leaves the window.
        handler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * Each tick from the shared timer only redraws the digits.
     */
    override fun onTick(timeLeft: Long, timerData: TimerData) {
        updateTimerDisplay(timeLeft)
    }

    /**
     * Binds an item from top to bottom: background, header and timer, image area, text rows,
     * button state, timer subscription and stepper. Later steps read flags that earlier code may
     * have written into the item.
     */
    override fun setData(item: ZV3ImageTextSnippetDataType33?) {
        data = item
        // Drops any subscription held for the previous item before anything else. While detached,
        // `onDetachedFromWindow` has already cleared it.
        if (isAttachedToWindow) {
            timerManager?.removeSubscriber(this)
            timerManager = null
        }

        // A null item leaves `data` null and returns, so the children keep the content of the
        // previous bind.
        if (item == null) return

        // Apply corner radius

        val radius = item.cornerRadius?.dpIntToPixels()?.toFloat() ?: cornerRadius
        // Clips the whole card to the item's radius converted from dp, or to `size24` when none is
        // given.
        setRoundedOutline(radius, 0, this)

        rootContainer?.background = null
        // Resets the view's own background to white. A `bgGradient` then replaces it, while
        // `bgColor` is drawn on `rootContainer` on top of the white.
        setBackgroundColor(resources.getColor(R.color.sushi_color_white))
        // Background precedence is gradient first, then solid `bgColor`, then no root background.
        // Both drawn options use `borderColor` or corn 100 as a stroke of `dimen_point_five`.
        if (item.bgGradient != null) {
            item.bgGradient?.apply {
                // Inside `apply`, `cornerRadius` refers to the gradient's own property, so this
                // assignment also supplies every entry of `radii` below.
                this.cornerRadius = item.cornerRadius?.dpIntToPixels()?.toFloat() ?: this@ImageTextType33View.cornerRadius

                // Eight equal values, one x/y pair for each of the four corners, which rounds all
                // corners alike.
                val radii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
                ViewUtils.setGradientBackgroundWithStroke(
                    this@ImageTextType33View,
                    this,
                    radii,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    resolveColorData(
                        context,
                        item.borderColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_corn_100),
                    getDimenPixels(R.dimen.dimen_point_five, context),
                )
            }
        } else if (item.bgColor != null) {
            // Unlike the gradient, the solid colour goes on `rootContainer`, with black as the
            // fallback fill when the colour cannot be resolved.
            rootContainer?.let {

                it.setSolidBackgroundWithDefaults(
                    color = resolveColorData(
                        context,
                        item.bgColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_black),
                    cornerRadius = item.cornerRadius?.dpIntToPixels()?.toFloat() ?: context.resources.getDimension(R.dimen.size24),
                    strokeColor = resolveColorData(
                        context,
                        item.borderColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_corn_100),
                    strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context)
                )
            }
        } else {
            // Clearing again is redundant after the reset above but keeps the fallback branch
            // explicit.
            rootContainer?.background = null
        }



        // Top container
        item.topContainer?.let { topContainer ->
            topTitleView.bindTextData(textData = topContainer.titleData)
            // Reads the top container from `item` again rather than the `let` parameter. Both
            // refer to the same object here.
            subtitleView.bindTextData(textData = item.topContainer?.subtitleData)

            topLeftIcon.bindIconText(data = item.topContainer?.iconData)
            // Draws an oval behind the top-left icon in the icon's `bgColor`, or onion 100 when it
            // is missing.
            setOvalBackground(topLeftIcon, resolveColorData(context, item.topContainer?.iconData?.bgColor) ?: resources.getColor(R.color.sushi_onion_100), null, null)

            // The timer box is shown only when the top container has a `timer`. The digits then
            // start from the strings last stored in the item, or "00" when no tick has written
            // them yet.
            if (item.topContainer?.timer == null) {
                timerContainer?.visibility = View.GONE
            } else {
                timerContainer?.visibility = View.VISIBLE

                timerContainer?.let {
                    setCornerRadiusBackground(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat(),
                        resolveColorData(context, item.topContainer?.timer?.bgColor)
                            ?: resources.getColor(R.color.color_black),
                        it
                    )
                }

                // The timer title uses style 42 with black as its text colour.
                timerTitle?.bindTextData(
                    textData = TextData3.fromTextModel(
                        42,
                        textData = item.topContainer?.timer?.titleData,
                        textColor = R.color.color_black
                    )
                )

                // Digit cells get the rounded container background, and separators (below) are
                // drawn bare.
                bindTimerText(timerHour, item.hourLeft ?: "00", true)
                bindTimerText(timerMinute, item.minLeft ?: "00", true)
                bindTimerText(timerSecond, item.secLeft ?: "00", true)

                bindTimerText(timerSeparator1, timeSeparator, false)
                bindTimerText(timerSeparator2, timeSeparator, false)
            }
        } ?: run {
            // Without a top container, every header element is hidden, including the timer, even
            // if the item has a `timerObject`.
            topTitleView?.visibility = View.GONE
            subtitleView?.visibility = View.GONE
            timerContainer?.visibility = View.GONE
            topLeftIcon?.visibility = View.GONE
        }

        // Image
        val imageBorder = item.imageData?.border?.width?.let { com.google.android.gms.internal.clearcut.BorderDpConverter.dpToPx(it) }
        // The whole image block, including both tags, depends on `imageData`. Without it the frame
        // is hidden, while `imageDataList` may still hold pictures.
        item.imageData?.let {
            imageContainer?.visibility = View.VISIBLE

            // Equal padding on all sides, matched to the stroke width below, leaves the border
            // ring visible around the image or pager inside.
            imageContainer?.setPadding(
                imageBorder ?: defaultBorderWidth,
                imageBorder ?: defaultBorderWidth,
                imageBorder ?: defaultBorderWidth,
                imageBorder ?: defaultBorderWidth
            )

            // Transparent fill with only a stroke. The stroke uses the first of the border's
            // colours when present, or gold 500 otherwise.
            imageContainer?.setSolidBackgroundWithDefaults(
                color = resources.getColor(R.color.color_transparent),
                cornerRadius = borderRadius,
                strokeColor = resolveColorData(
                    context,
                    item.imageData?.border?.colors?.let { colors -> getSafely(0, colors) }
                )?: resources.getColor(R.color.sushi_gold_500),
                strokeWidth = imageBorder ?: defaultBorderWidth
            )

            // The carousel is used only with at least two images and a non-empty URL on the
            // second. For example, a list whose second entry has an empty URL falls back to the
            // single `imageData`.
            val shouldShowMultipleImages =
                item.imageDataList != null &&
                    item.imageDataList!!.size >= 2 &&
                    !item.imageDataList?.let { list -> getSafely(1, list) }?.url.isNullOrEmpty()

            // The carousel branch fills the adapter but does not start auto-scroll. That begins in
            // `onCompletelyVisible`.
            if (shouldShowMultipleImages) {
                // Show multiple images using EnhancedViewPager
                viewPagerAdapter?.let { adapter ->
                    item.imageDataList?.toMutableList()?.let { list ->
                        adapter.items.clear()
                        // Copies the list before adding, so the adapter's list stays separate from
                        // the item's own list.
                        adapter.items.addAll(list)
                        // Full refresh, because the item count and contents may both have changed
                        // since the previous bind.
                        adapter.notifyDataSetChanged()
                    }
                }

                // Re-assigning the adapter on every bind makes the pager rebuild its pages from
                // the refreshed list.
                viewPager?.adapter = viewPagerAdapter

                // The indicator is attached to the pager again on each bind, then relaid out and
                // set to the adapter's `selectedPosition` (0 when absent) without animation.
                viewPagerIndicator?.let {
                    viewPager?.let { pager ->
                        it.attachToPager(pager)
                    }
                    it.requestLayout()
                    // Passing false jumps the dot selection straight to the position instead of
                    // animating to it.
                    it.updateSelection(viewPagerAdapter?.selectedPosition ?: 0, false)
                    it.visibility = View.VISIBLE
                }
                image?.visibility = View.GONE
                viewPager?.visibility = View.VISIBLE
                // Hands touches on the pager to `ViewTouchDispatcher` with this view and code 9.
                viewPager?.setOnTouchListener(ViewTouchDispatcher(this, 9))
            } else {
                // Show single image normally
                viewPager?.visibility = View.GONE
                // Resetting the hidden indicator clears its state from a previous carousel bind of
                // this recycled view.
                viewPagerIndicator?.visibility = View.GONE
                // Sizes the single image for the item's `visibleCards`, treating a missing value
                // as 1 card, before the image is loaded.
                viewPagerIndicator?.reset()
                item.imageData?.let { imageData ->
                    ImageLoadUtils.adjustImageDimensions(
                        imageData,
                        item.visibleCards ?: 1f,
                        null
                    )
                }
                // The single image is bound without making `image` visible again. A prior carousel
                // bind had set it to GONE.
                image.bindImage(item.imageData, null)
            }

            // The image tag defaults to a purple 500 background with white text, and the bottom
            // tag below uses blue 500.
            imageTag?.bindTagIfTextPresent(
                tagData = item.tagData,
                bgColor = R.color.sushi_purple_500,
                textColor = R.color.sushi_white
            )

            bottomTag?.bindTagIfTextPresent(
                tagData = item.bottomTagData,
                bgColor = R.color.sushi_blue_500,
                textColor = R.color.sushi_white
            )
        } ?: run {
            // Only the frame is hidden. Pager and indicator visibility stay as a previous bind
            // left them, inside the hidden frame.
            imageContainer?.visibility = View.GONE
        }

        // `image1` is bound outside the image block, so it is filled even when `imageData` is
        // null.
        image1.bindImage(item.image1, null)
        // Square ratio with a height taken from size_80.
        // Sized at 1:1 (data's ratio first) from size_80 (applyImageAspectRatio).
        ViewUtils2.applyImageAspectRatio(
            rightImage,
            item.rightImageData,
            1f,
            R.dimen.size_80
        )
        // Loaded after the aspect ratio is applied, so the image lays out at its final size.
        rightImage.bindImage(item.rightImageData, null)

        title.bindTextData(textData = item.titleData)

        // INVISIBLE keeps the sample title's space in the layout while hiding it, whereas GONE
        // removes the space.
        if (item.shouldShowSampleTitleTextView == true) {
            sampleTitle?.visibility = View.INVISIBLE
        } else {
            sampleTitle?.visibility = View.GONE
        }

        // Subtitle 1 reserves a fixed line count: the data's `lineCount`, or 2 when that is
        // absent, if the flag is set, and exactly 1 otherwise.
        if (item.shouldSetSubtitle1MaxNumberOfLines == true) {
            subtitle1?.setLines(item.subtitle1Data?.lineCount ?: 2)
        } else {
            subtitle1?.setLines(1)
        }

        // Both branches bind subtitle 4. With the flag set, it is then hidden but still takes up
        // its space.
        if (item.shouldShowSampleSubtitle4TextView == true) {
            subtitle4.bindTextData(textData = item.subtitle4Data)
            subtitle4?.visibility = View.INVISIBLE
        } else {
            subtitle4.bindTextData(textData = item.subtitle4Data)
        }
        // Sets a fixed gap between subtitle 4's text and any compound drawable it shows.
        subtitle4?.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        subtitle.bindTextData(textData = item.subtitleData)
        subtitle5.bindTextData(textData = item.subtitle5Data)
        subtitle1Icon.bindIconText(data = item.subtitle1IconData)
        subtitle1.bindTextData(textData = item.subtitle1Data)
        topRightIcon.bindIconText(data = item.topRightIconData)
        subtitle6.bindTextData(textData = item.subtitle6Data)
        subtitle2.bindTextData(textData = item.subtitle2Data)
        subtitle3.bindTextData(textData = item.subtitle3Data)
        rightTitle3.bindTextData(textData = item.rightTitle3Data)

        // Styles the bottom divider from `bottomSeparator`, with grey 200 as the default colour.
        itemDivider?.let {
            it.bindSeparatorConfig(
                config = item.bottomSeparator,
                defaultColor = R.color.sushi_grey_200
            )
        }

        // The card is clickable unless a timer exists and is marked finished. `resetTimerState`
        // also switches it off when a countdown ends while the card is shown.
        isClickable = item.timerObject == null || item.isTimerFinished != true
        // Shows `button2` when there is no countdown or it is over, and `button` while a countdown
        // is still running.
        if (item.timerObject == null || (item.isTimerFinished == true)) {
            button?.updateVisibility(item.button2, R.dimen.dimen_0)
            if (item.shouldHideRightTitle3 == true) {
                rightTitle3?.visibility = View.GONE
            }
        } else {
            button?.updateVisibility(item.button, R.dimen.dimen_0)
        }

        // Subscribes immediately when bound while already attached, since `onAttachedToWindow`
        // will not run again for this bind. While detached, that callback subscribes later.
        if (isAttachedToWindow) {
            item.timerObject?.let { timer ->
                timerManager = timer
                // Joins only a running timer that is still registered in `SnippetTimer.timers`.
                // Otherwise the card switches to the finished state at once.
                if (item.isTimerFinished != true && SnippetTimer.timers.containsValue(timer)) {
                    timer.addSubscriber(this)
                } else {
                    resetTimerState()
                }
            }
        }

        // Runs last, with the item already stored in `data`, and passes the same `interaction`
        // used for view tracking.
        stepperHelper.bind(
            data = data,
            stepperData = item.stepperData,
            interaction = interaction
        )
    }

    companion object {
        /**
         * Used as the fallback page index and as the page the carousel wraps back to.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        // Inflation must happen first, because every `findViewById` below and `StepperHelper` rely
        // on the inflated children.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_33, this)

        stepperHelper = StepperHelper(this)

        // Fills the parent's width and wraps its height, as long as the parent does not replace
        // these params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        rootContainer = findViewById(R.id.root_container)
        topTitleView = findViewById(R.id.top_title)
        subtitleView = findViewById(R.id.top_subtitle)
        topLeftIcon = findViewById(R.id.top_left_icon)
        imageContainer = findViewById(R.id.imageContainer)
        image = findViewById(R.id.image)
        imageTag = findViewById(R.id.imageTag)
        bottomTag = findViewById(R.id.bottomTag)
        image1 = findViewById(R.id.image1)
        rightImage = findViewById(R.id.right_image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle1Icon = findViewById(R.id.subtitle1_icon)
        topRightIcon = findViewById(R.id.top_right_icon)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle6 = findViewById(R.id.subtitle6)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        viewPager = findViewById(R.id.viewPager)
        viewPagerIndicator = findViewById(R.id.viewPagerIndicator)
        rightTitle3 = findViewById(R.id.right_title_3)
        button = findViewById(R.id.button)
        timerContainer = findViewById(R.id.timerContainer)
        timerTitle = findViewById(R.id.timerTitle)
        timerHour = findViewById(R.id.timerHour)
        timerMinute = findViewById(R.id.timerMin)
        timerSecond = findViewById(R.id.timerSec)
        timerSeparator1 = findViewById(R.id.timerSeparator1)
        timerSeparator2 = findViewById(R.id.timerSeparator2)
        sampleTitle = findViewById(R.id.sample_title)
        itemDivider = findViewById(R.id.item_container_divider)

        // Registers for lifecycle callbacks, so `onDestroy` can drop the timer subscription.
        lifecycleObserver?.addObserver(this)


        // Equal 12-dimen inner padding keeps content off the rounded, stroked edges.
        rootContainer?.setPadding(
            context.resources.getDimensionPixelSize(R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(R.dimen.dimen_12)
        )


        // A white base that `setData` sets again before applying any item background.
        setBackgroundColor(resources.getColor(R.color.sushi_color_white))
        // Elevation shadow colours (API 28+), set with the elevation below (see notes: the colour
        // pair other snippets pass to ViewUtils2.applyAccessibilityFlags).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        }
        // The elevation is what casts the shadow tinted by the colours above.
        elevation = resources.getDimensionPixelOffset(R.dimen.size_4).toFloat()

        // Tracking data is read lazily, so a click reports the item bound at click time, not the
        // one present when the listener was set.
        setLazyTrackedClickListener(trackingData = { data }, clickListener = ImageTextSnippetClickListener(this, 11))
        // Tracks with the button's own `currentData`, which follows whichever of `button` or
        // `button2` `setData` last shows.
        button?.setLazyTrackedClickListener(trackingData = { button?.currentData }, clickListener = ImageTextSnippetClickListener63(this, 7))
        topRightIcon?.setLazyTrackedClickListener(trackingData = { data }, clickListener = SnippetClickListener(this, 20))

        // Initialize ViewPager and Adapter
        viewPager?.clipToPadding = false
        // With swiping turned off, the pages move only through the auto-scroll runnable.
        viewPager?.isSwipeEnabled = false
        // Rounds the pager's corners with `dimen_16`, to match the image frame's `borderRadius`.
        setRoundedOutline(getDimenPixels(R.dimen.dimen_16, context).toFloat(), 0, viewPager)
        // Starts empty, and every carousel bind refills it in place. Image clicks go to
        // `ImageTextType33ClickListener` with this view.
        viewPagerAdapter = ZImageCarouselAdapter(
            data = ArrayList(),
            clickListener = ImageTextType33ClickListener(this)
        )
        // Sets this once, before any bind, so every page change uses the 300 duration.
        setCustomScrollDuration(300)
        // Reports page changes to `ZV3ImageTextType33PageChangeListener`, which receives this
        // view.
        viewPager?.addOnPageChangeListener(ZV3ImageTextType33PageChangeListener(this))
    }


}
