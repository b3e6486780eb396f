/*
 * Draws a horizontal row of page indicators that follows a ViewPager, handing all painting and
 * sizing to an OverflowIndicator provider chosen by indicator type. Setting count builds an
 * OverflowIndicatorState, which tracks each indicator's state and the visible window and reports
 * selection moves back through onIndexChanged. Page selections step that state one page at a time,
 * then either snap the per-index sizes or animate them toward their new state sizes; onDraw walks
 * only the visible range. The provider must be configured before count is set, because the state
 * object copies the provider's sizes and spacing when it is built.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.min

open class OverflowPagerIndicatorV2 @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), OverflowIndicatorState.OnIndexChangeListener {
    /**
     * State-to-size table taken from the provider in applyAttributes and handed to each new
     * OverflowIndicatorState.
     */
    var indicatorSizeMap: Map<Int, Int> = emptyMap()
    /**
     * Size currently drawn for each indicator index; its length equals the last accepted count,
     * and it is rewritten either directly on non-moving selections or by the animators started in
     * animateSelectedRange.
     */
    var indicatorSizes: IntArray = IntArray(0)
    /**
     * One animator per indicator index, each replaced on every run of animateSelectedRange.
     */
    var indicatorAnimators: Array<ValueAnimator> = arrayOf()

    /**
     * Caps the measured width, and is passed as maxVisible to the state object built when count is
     * set, so a later change only reaches that object once count is set again.
     */
    open var maxIndicatorShownCount = DEFAULT_MAX_INDICATOR_COUNT

    open var count: Int = 0
        set(value) {
            // Counts of 0 or 1 hide the view and return before the field is assigned, so the
            // previous count, state object, sizes and animators stay as they were.
            if (value <= 1) {
                this.visibility = GONE
                return
            } else {
                this.visibility = VISIBLE
            }
            field = value
            // Built from indicatorMaxSize and indicatorSpacing as they stand now, so a provider
            // swapped in later does not reach this object until count is set again.
            val manager = OverflowIndicatorState(
                itemCount = value, itemSize = indicatorMaxSize, spacing = indicatorSpacing,
                indicatorStateSizeMap = indicatorSizeMap, listener = this, maxVisible = maxIndicatorShownCount
            )
            indicatorManager = manager
            indicatorSizes = IntArray(value)
            // Seeds every size from its initial state so the first draw needs no animation.
            manager.states.forEachIndexed { index, state ->
                indicatorSizes[index] = manager.getStateSize(state)
            }
            // Placeholder animators make the cancel() in animateSelectedRange valid for every
            // index before any real animation has run.
            indicatorAnimators = Array(value) { ValueAnimator() }
            invalidate()
        }

    @ColorInt
    var bgColor = INVALID
    /**
     * INVALID (Int.MIN_VALUE) marks an attribute as absent; applyAttributes then falls back to the
     * provider's own value.
     */
    private var spacingAttr = INVALID
    private var selectedIndicatorColor = INVALID
    private var selectedStateBorderColor = INVALID
    private var defaultIndicatorColor = INVALID
    private var isAnimated = true

    /**
     * Chosen in init from whether bgColor is set, and passed to the provider for both the drawing
     * centre line and the widget height.
     */
    var verticalPadding = 0
    private var indicatorType = 0

    var indicatorProvider: OverflowIndicator
    var indicatorSpacing = 0
    var indicatorManager: OverflowIndicatorState? = null
    /**
     * Position handed to every draw call; onIndexChanged either tweens it or sets it directly.
     */
    private var animatedPosition = 0

    /**
     * View pager to help set listener
     */
    var viewPager: ViewPager? = null
    var mRecyclerView: RecyclerView? = null
    /**
     * Only one position animation runs at a time; onIndexChanged cancels this one before starting
     * or skipping another.
     */
    private var animator: ValueAnimator? = null
    var pageChangeListener: ViewPager.OnPageChangeListener? = null
    var rvScrollListener: RecyclerView.OnScrollListener? = null
    var adapterChangeListener: ViewPager.OnAdapterChangeListener? = null

    val defaultIndicatorCount: Int
        get() = DEFAULT_MAX_INDICATOR_COUNT

    /**
     * Reads the styled attributes and sets up the indicator provider and the size of all indicators in all states
     */
    init {
        // The integer indices below are positions within AtomicStyleable.overflowIndicatorAttrs.
        val array = context.obtainStyledAttributes(attrs, AtomicStyleable.overflowIndicatorAttrs)
        indicatorType = array.getInt(11, 0)
        // Created before applyAttributes needs it; the null config means an AnimatedDotIndicator
        // gets no auto-scroll time here.
        indicatorProvider = createIndicatorProvider(null)
        spacingAttr = array.getDimensionPixelSize(
                10,
                INVALID
        )
        defaultIndicatorColor =
            array.getColor(2, INVALID)
        selectedIndicatorColor = array.getColor(
                4,
                INVALID
        )
        selectedStateBorderColor = array.getColor(
                5,
                INVALID
        )
        maxIndicatorShownCount = array.getColor(
                12,
                DEFAULT_MAX_INDICATOR_COUNT
        )
        bgColor = array.getColor(1, INVALID)
        isAnimated = array.getBoolean(0, true)
        // Has to follow the reads above, because its fallbacks test those fields against INVALID.
        applyAttributes(array)
        val resources = resources
        // Picks which spacing resource serves as the vertical padding, depending on whether a
        // background colour was given.
        verticalPadding = if (bgColor != INVALID) {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
        } else {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        array.recycle()
    }

    final override fun onIndexChanged(newPosition: Int, animate: Boolean) {
        // Cancelling first stops two animators from writing animatedPosition at once. An animated
        // move from 2 to 5 tweens through the intermediate values over 200 ms with deceleration,
        // redrawing on each frame; the unanimated path sets the value without calling invalidate.
        animator?.cancel()
        if (animate) {
            val positionAnimator: ValueAnimator = ValueAnimator.ofInt(animatedPosition, newPosition)
            positionAnimator.duration = DEFAULT_ANIM_DURATION.toLong()
            positionAnimator.interpolator = INTERPOLATOR
            positionAnimator.addUpdateListener {
                animatedPosition = it.animatedValue as Int
                invalidate()
            }
            positionAnimator.start()
            animator = positionAnimator
        } else {
            animatedPosition = newPosition
        }
    }

    /**
     * animates the selected range between two states
     */
    open fun animateSelectedRange() {
        // Only indices in [first, second) of the visible range animate. Each starts from its
        // current drawn size, so an interrupted animation carries on from where it stopped rather
        // than jumping.
        indicatorManager?.let { indicatorManager ->
            val visibleRange = indicatorManager.getVisibleRange()
            for (i in visibleRange.first until visibleRange.second) {
                indicatorAnimators[i].cancel()
                indicatorAnimators[i] = ValueAnimator.ofInt(
                        indicatorSizes[i],
                        indicatorManager.getStateSize(indicatorManager.states[i])
                )
                indicatorAnimators[i].duration = DEFAULT_ANIM_DURATION.toLong()
                indicatorAnimators[i].interpolator = INTERPOLATOR
                indicatorAnimators[i].addUpdateListener(
                    IndicatorAnimatorUpdateListener(
                        i,
                        this
                    )
                )
                indicatorAnimators[i].start()
            }
        }
    }

    open fun attachViewPager(viewPager: EnhancedViewPager) {
        this.viewPager = viewPager
        // The old listener is removed from the pager passed in before a fresh one, whose previous
        // page starts at 0, is added.
        pageChangeListener?.let {
            viewPager.removeOnPageChangeListener(it)
        }
        // A missing adapter gives 0, which hides the view through the count setter.
        count = viewPager.adapter?.count ?: 0
        val listenerForIndicator = getPageChangeListenerForIndicator()
        viewPager.addOnPageChangeListener(listenerForIndicator)
        pageChangeListener = listenerForIndicator
        adapterChangeListener?.let {
            viewPager.removeOnAdapterChangeListener(it)
        }
        val newAdapterChangeListener = AdapterChangeListener()
        viewPager.addOnAdapterChangeListener(newAdapterChangeListener)
        adapterChangeListener = newAdapterChangeListener
        if (bgColor != INVALID) {
            // Rounded background, sized once the view has been laid out
            doOnPreDraw {
                background = GradientDrawable().apply {
                    setColor(bgColor)
                    cornerRadius = height / 2f
                }
            }
        }
        // Animates the selection back to the first indicator.
        onIndexChanged(0, true)
    }

    /**
     * Types 1, 2 and 4 choose their own providers; 0, 3 and every other value fall through to
     * DotIndicatorRenderer.
     */
    fun createIndicatorProvider(indicatorConfig: IndicatorConfig?) = when (indicatorType) {
        1 -> DotIndicator(WeakReference(context))
        2 -> AnimatedDotIndicator(
            this,
            indicatorConfig?.autoScrollTime,
            WeakReference(context)
        )

        4 -> ColorDotIndicator(contextWeakReference = WeakReference(context))
        else -> DotIndicatorRenderer(WeakReference(context))
    }

    fun applyAttributes(array: TypedArray) {
        indicatorSizeMap = indicatorProvider.getStateSizeMap()
        // Spacing comes from the attribute when one was given, otherwise from the provider.
        indicatorSpacing = if (spacingAttr == INVALID) indicatorProvider.getSpacing() else spacingAttr
        // Passes the default colour, or the provider's inactiveColor() when none was set, to
        // setItemCount.
        indicatorProvider.setItemCount(if (defaultIndicatorColor == INVALID) indicatorProvider.inactiveColor() else defaultIndicatorColor)
        indicatorProvider.setSelectedPosition(
            if (selectedIndicatorColor == INVALID) {
                indicatorProvider.activeColor()
            } else {
                selectedIndicatorColor
            }
        )
        // Passes the border colour, or the provider's getCount() when none was set, to
        // setMaxVisible.
        indicatorProvider.setMaxVisible(
            if (selectedStateBorderColor == INVALID) {
                indicatorProvider.getCount()
            } else {
                selectedStateBorderColor
            }
        )
        // Passes the largest size in the state map to scrollTo, or 0 when the map is empty.
        indicatorProvider.scrollTo(indicatorSizeMap.values.maxOrNull() ?: 0)
    }

    fun unregisterListeners() {
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        adapterChangeListener?.let { viewPager?.removeOnAdapterChangeListener(it) }
        rvScrollListener?.let { mRecyclerView?.removeOnScrollListener(it) }
    }

    fun updateIndicatorsOnScroll(previousPosition: Int, currentPosition: Int, shouldMove: Boolean) {
        // Makes one move per page crossed: going from 2 to 5 calls moveNext three times, from 5 to
        // 2 calls movePrevious three times, and equal positions do nothing. Only forward moves
        // pass the provider's forceMove flag.
        for (i in 0 until abs(currentPosition - previousPosition)) {
            if (previousPosition < currentPosition) {
                indicatorManager?.moveNext(shouldMove, indicatorProvider.forceMove)
            } else {
                indicatorManager?.movePrevious(shouldMove)
            }
        }
    }

    /**
     * Each call returns a new listener with its own previous page starting at 0, so re-attaching
     * or changing the adapter restarts the step count from page 0.
     */
    open fun getPageChangeListenerForIndicator(): ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        private var previous = 0

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(currentPosition: Int) {
            val previous = previous
            // When the provider gives no answer, only jumps of at most one page move: 3 to 4 gives
            // true, 0 to 3 gives false.
            val shouldMove = indicatorProvider.isScrollable() ?: (abs(previous - currentPosition) <= 1)
            updateIndicatorsOnScroll(previous, currentPosition, shouldMove)
            // Without movement, every indicator's size, not just the visible ones, snaps to its
            // state size; with movement, only the visible range animates.
            if (!shouldMove) {
                indicatorManager?.let { indicatorManager ->
                    indicatorManager.states.forEachIndexed { index, state ->
                        indicatorSizes[index] = indicatorManager.getStateSize(state)
                    }
                }
                invalidate()
            } else {
                animateSelectedRange()
            }
            this.previous = currentPosition
        }
    }

    /**
     * Width of one indicator slot, taken from the provider's getSelectedPosition().
     */
    val indicatorMaxSize: Int
        get() = indicatorProvider.getSelectedPosition()

    /**
     * The measured height comes from the provider's getIndexForPosition(verticalPadding).
     */
    val widgetHeight: Int
        get() = indicatorProvider.getIndexForPosition(verticalPadding)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps the listeners from being registered twice when the view is
        // re-attached.
        unregisterListeners()
        pageChangeListener?.let {
            viewPager?.addOnPageChangeListener(it)
        }
        adapterChangeListener?.let {
            viewPager?.addOnAdapterChangeListener(it)
        }
        rvScrollListener?.let {
            mRecyclerView?.addOnScrollListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterListeners()
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The provider is reset at the start of every frame before any indicator is drawn.
        indicatorProvider.reset()
        // With no state object yet, every index from 0 to count is drawn.
        val visibleRange = indicatorManager?.getVisibleRange() ?: Pair(0, count)
        // The x start is offset by the first visible index: with size 8, spacing 4 and first index
        // 2 it is 12 × 2 + 4 = 28.
        var previous = (indicatorMaxSize + indicatorSpacing) * visibleRange.first + indicatorSpacing
        val centerHeight = indicatorProvider.getCenterOffset(verticalPadding)
        for (i in visibleRange.first until visibleRange.second) {
            if (isAnimated) {
                // Arrows are drawn only when the pager's adapter is an IndicatorPageAdapter that
                // reports type 1 for this index.
                val cAdapter = viewPager?.adapter as? IndicatorPageAdapter
                // Type 1 is drawn as an arrow
                if (cAdapter?.getIndicatorType(i) == 1) {
                    indicatorProvider.drawArrow(
                        canvas, previous.toFloat(),
                        centerHeight,
                        animatedPosition,
                        indicatorManager?.states?.get(i), indicatorSizes[i]
                    )
                } else {
                    // The last argument is true for indices before the state's currentIndex; with
                    // no state object, Int.MIN_VALUE makes it false for every index.
                    indicatorProvider.drawDot(
                        canvas, previous.toFloat(),
                        centerHeight,
                        animatedPosition, indicatorManager?.states?.get(i),
                        indicatorSizes[i], i < (indicatorManager?.currentIndex
                            ?: Int.MIN_VALUE)
                    )
                }
            } else {
                // Non-animated mode never draws arrows and always passes false as the last
                // argument.
                indicatorProvider.drawDot(
                    canvas,
                    previous.toFloat(),
                    centerHeight,
                    animatedPosition, indicatorManager?.states?.get(i),
                    indicatorSizes[i], false
                )
            }
            // The pen advances by the provider's size override; a null override advances by one
            // full slot of max size plus spacing.
            previous += indicatorProvider.getSizeOverride(i) ?: (indicatorMaxSize + indicatorSpacing)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measuredWidth = 0
        // Counts only visible slots: count 10, cap 6, size 8 and spacing 4 give 12 × 6 + 4 = 76
        // px. The result replaces whatever the parent's measure specs allowed.
        val visibleCount = min(count, maxIndicatorShownCount)
        measuredWidth += (indicatorMaxSize + indicatorSpacing) * visibleCount + indicatorSpacing
        setMeasuredDimension(measuredWidth, widgetHeight)
    }

    fun setDefaultIndicatorColor(@ColorInt defaultIndicatorColor: Int?) {
        // A null or INVALID colour is ignored, leaving the current colour in place.
        if (defaultIndicatorColor != null && defaultIndicatorColor != INVALID) {
            indicatorProvider.setItemCount(defaultIndicatorColor)
            invalidate()
        }
    }

    /**
     * This method connects the indicator widget to Indicator Config
     *
     * @param indicatorConfig Indicator type to enable
     */
    @Suppress("unused")
    open fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        // Must be set before createIndicatorProvider, which switches on indicatorType.
        indicatorType = indicatorConfig.type
        val provider = createIndicatorProvider(indicatorConfig)
        indicatorProvider = provider
        // The callback reports no override setting and gives each index one full slot of size plus
        // spacing.
        provider.provider = object : IndicatorSizeCallback {
            override fun isSizeOverrideEnabled(): Boolean? {
                return null
            }

            override fun getSize(index: Int) = indicatorMaxSize + indicatorSpacing
        }
        // Re-reading the attributes makes the fallbacks come from the new provider. An existing
        // state object keeps its old sizes and map until count is set again.
        val array = context.obtainStyledAttributes(attrs, AtomicStyleable.overflowIndicatorAttrs)
        applyAttributes(array)
        array.recycle()
        invalidate()
    }

    fun setSelectedIndicatorColor(@ColorInt selectedIndicatorColor: Int?) {
        if (selectedIndicatorColor != null && selectedIndicatorColor != INVALID) {
            indicatorProvider.setSelectedPosition(selectedIndicatorColor)
            invalidate()
        }
    }

    fun setSelectedStateBorderColor(@ColorInt selectedStateBorderColor: Int?) {
        // Like the two colour setters, this ignores null and INVALID.
        if (selectedStateBorderColor != null && selectedStateBorderColor != INVALID) {
            indicatorProvider.setMaxVisible(selectedStateBorderColor)
            invalidate()
        }
    }

    /** Follows [pager]'s pages ([attachViewPager]), under the name the image carousels attach it by. */
    fun attachToPager(pager: EnhancedViewPager) = attachViewPager(pager)

    /** Follows [pager]'s pages again after a [reset] ([attachViewPager]). */
    fun attachTo(pager: EnhancedViewPager) = attachViewPager(pager)

    /** Moves the selection to [position], animated when [animate] ([onIndexChanged]). */
    fun updateSelection(position: Int, animate: Boolean) = onIndexChanged(position, animate)

    /** Puts the selection back on the first indicator without animation. */
    fun reset() {
        // Explicit invalidate, because the unanimated path of onIndexChanged does not redraw.
        onIndexChanged(0, false)
        invalidate()
    }

    /** The animator of the selected indicator (the dot-dash fill that runs with auto-scroll). */
    val progressAnimator: ValueAnimator
        get() = indicatorAnimators.getOrNull(indicatorManager?.currentIndex ?: 0) ?: ValueAnimator()

    fun setMaxIndicatorCount(maxIndicatorCount: Int) {
        // Only redraws; the measured width and the state object's maxVisible follow this value
        // after the next layout and the next count assignment respectively.
        maxIndicatorShownCount = maxIndicatorCount
        invalidate()
    }

    inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // The new adapter's count rebuilds the indicator state, and a new page listener
            // replaces the old one with its previous page reset to 0.
            pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
            this@OverflowPagerIndicatorV2.count = newAdapter?.count ?: 0
            val listenerForIndicator = getPageChangeListenerForIndicator()
            viewPager.addOnPageChangeListener(listenerForIndicator)
            this@OverflowPagerIndicatorV2.pageChangeListener = listenerForIndicator
        }
    }

    companion object {
        private const val DEFAULT_ANIM_DURATION = 200
        val INTERPOLATOR = DecelerateInterpolator()
        private const val DEFAULT_MAX_INDICATOR_COUNT = 6
        /**
         * Sentinel compared against colours and spacing to tell "not set" apart from a real value.
         */
        private const val INVALID = Int.MIN_VALUE
    }
}
