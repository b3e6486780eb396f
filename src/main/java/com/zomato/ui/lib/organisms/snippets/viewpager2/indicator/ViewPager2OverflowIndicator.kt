/*
 * Draws a row of page dots for a ViewPager2, showing only a window of them at a time through an
 * OverflowIndicatorState. When the pager selects a page, the page change callback calls
 * moveIndicators. That steps the state one index at a time, then either snaps or animates each
 * dot's drawn size held in indicatorSizes. The view passes itself to the state as listener, so
 * index changes arrive in onIndexChanged, which moves currentPosition. onDraw walks the visible
 * range and asks indicatorProvider to draw a dot or an arrow per index. The count setter rebuilds
 * the state and the per-dot arrays, so it must run (attachViewPager does this) before any move.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.BaseOverflowIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.ColorDotIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.DotIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.DotIndicatorRenderer
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorPageAdapter
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowIndicatorState
import com.zomato.ui.lib.IndicatorStyleable
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.min

/**
 * A custom view that displays an overflow indicator for a view pager.
 */
open class ViewPager2OverflowIndicator @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr), OverflowIndicatorState.OnIndexChangeListener {

    /**
     * One interpolator instance is shared by every indicator and every animator they start.
     */
    companion object {
        private val decelerateInterpolator = DecelerateInterpolator()
    }

    /**
     * Registered in onAttachedToWindow and removed in detachListeners together with
     * pageChangeCallback.
     */
    var viewPager: ViewPager2? = null
    var mRecyclerView: RecyclerView? = null

    /**
     * Added to mRecyclerView on attach and removed on detach, each only when both are set.
     */
    var rvScrollListener: RecyclerView.OnScrollListener? = null
    open var indicatorType: Int = 0
    var indicatorSpacing = 0
    var verticalPadding = 0

    /**
     * Built by the count setter and null until count is set above 1, so every use goes through a
     * null check.
     */
    var indicatorManager: OverflowIndicatorState? = null

    /**
     * The current position of the indicator.
     */
    private var currentPosition = 0
    /**
     * Cancelled before each index change, so two animators never write currentPosition at once.
     */
    private var positionAnimator: ValueAnimator? = null

    /**
     * The page change callback for the view pager.
     */
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Read-only access to the callback currently registered on viewPager.
     */
    val attachedPageChangeCallback: ViewPager2.OnPageChangeCallback?
        get() = pageChangeCallback

    /**
     * Copied from the provider in applyAttributes; the count setter hands it to the state.
     */
    var indicatorSizeMap: Map<Int, Int> = emptyMap()
    /**
     * Current drawn size per dot, with length equal to count; animators write into it and onDraw
     * reads it by index.
     */
    var indicatorSizes = intArrayOf()
    /**
     * One animator per dot, indexed in parallel with indicatorSizes, so a dot's running animation
     * can be cancelled.
     */
    var indicatorAnimators = arrayOf<ValueAnimator>()

    /**
     * Chosen from indicatorType by createIndicatorProvider; draws every dot and supplies sizes,
     * spacing and colors.
     */
    var indicatorProvider: OverflowIndicator
    private var maxVisibleCount = 6
    /**
     * Int.MIN_VALUE marks "not set" here and in the fields below; applyAttributes then falls back
     * on provider values.
     */
    var bgColor: Int = Int.MIN_VALUE
    private var customSpacing = Int.MIN_VALUE
    private var selectedColor = Int.MIN_VALUE
    private var defaultColor = Int.MIN_VALUE
    private var selectedStateEnabled = true
    /**
     * indicatorType must be read before createIndicatorProvider, and the spacing and colors before
     * applyAttributes, because each step uses the earlier values.
     */
    init {
        val a = context.obtainStyledAttributes(attributeSet, IndicatorStyleable.styleableSlider)
        indicatorType = a.getInt(11, 0)
        indicatorProvider = createIndicatorProvider(null)
        customSpacing = a.getDimensionPixelSize(10, Int.MIN_VALUE)
        defaultColor = a.getColor(2, Int.MIN_VALUE)
        selectedColor = a.getColor(4, Int.MIN_VALUE)
        maxVisibleCount = a.getColor(12, 6)

        bgColor = a.getColor(1, Int.MIN_VALUE)

        selectedStateEnabled = a.getBoolean(0, true)

        applyAttributes(a)

        // One of two dimensions is picked depending on whether a background color was given;
        // onMeasure adds it twice to the height.
        verticalPadding = resources.getDimensionPixelOffset(
            if (bgColor != Int.MIN_VALUE) R.dimen.sushi_spacing_between
            else R.dimen.sushi_spacing_femto
        )
        // The TypedArray is recycled only after every read, since it must not be used afterwards.
        a.recycle()
    }

    /**
     * With animation, currentPosition runs through every integer between old and new index over
     * 200 ms, redrawing each frame; for example 2 to 5 passes 3 and 4. Without animation it is set
     * with no invalidate, so the caller redraws.
     */
    final override fun onIndexChanged(targetIndex: Int, animated: Boolean) {
        positionAnimator?.cancel()

        if (animated) {
            positionAnimator = ValueAnimator.ofInt(currentPosition, targetIndex).apply {
                duration = 200L
                interpolator = decelerateInterpolator
                addUpdateListener {
                    currentPosition = it.animatedValue as Int
                    invalidate()
                }
                start()
            }
        } else {
            currentPosition = targetIndex
        }
    }


    /**
     * For each index in the visible range [first, second), cancels that dot's previous animator
     * and starts a new one from its current drawn size to its state's size. Overlapping swipes
     * therefore continue from wherever a dot is; dots outside the range keep their sizes.
     */
    open fun animateIndicatorSizes() {
        indicatorManager?.let {
            val pair = it.getVisibleRange()
            for (index in pair.first until pair.second) {
                indicatorAnimators[index].cancel()
                indicatorAnimators[index] = ValueAnimator.ofInt(
                    indicatorSizes[index],
                    it.getStateSize(it.states[index])
                ).apply {
                    duration = 200L
                    interpolator = decelerateInterpolator
                    // Writes the animated size of this dot (skipped once the sizes shrank past
                    // it) and redraws.
                    addUpdateListener { animation ->
                        if (index < indicatorSizes.size) indicatorSizes[index] = animation.animatedValue as Int
                        invalidate()
                    }
                }
                indicatorAnimators[index].start()
            }
        }
    }

    /**
     * Attaches the view pager to the indicator.
     *
     * @param viewPager The view pager to attach.
     */
    open fun attachViewPager(viewPager: ViewPager2) {
        // Unregisters from the previously attached pager before replacing it, so the old pager no
        // longer drives this view.
        pageChangeCallback?.let { this.viewPager?.unregisterOnPageChangeCallback(it) }
        this.viewPager = viewPager
        // Setting count rebuilds the state and hides the view below two pages; a missing adapter
        // gives 0.
        count = viewPager.adapter?.itemCount?:0
        // Each attach gets a fresh callback whose lastPosition starts at 0.
        pageChangeCallback = createPageChangeCallback().apply {
            viewPager.registerOnPageChangeCallback(this)
        }
        if (bgColor != Int.MIN_VALUE) {
           // The background is applied just before the next draw.
           doOnPreDraw { background = ColorDrawable(bgColor) }
        }
        // Resets the selected position to the first dot with animation.
        onIndexChanged(0, true)
    }

    open fun refreshIndicators() {
        indicatorProvider.update()
    }

    /**
     * Number of indicators; fewer than two hides the view.
     */
    open var count = 0
        set(value) {
            // For 0 or 1 the view is hidden and the earlier count, state and arrays stay as they
            // were.
            if (value <= 1) {
                visibility = GONE
                return
            } else {
                visibility = VISIBLE
            }
            field = value
            // Uses the current max size, spacing and size map, so applyAttributes must run first.
            // A later provider change does not reach the state until count is set again.
            indicatorManager = OverflowIndicatorState(
                itemCount = value,
                itemSize = indicatorMaxSize,
                spacing = indicatorSpacing,
                indicatorStateSizeMap = indicatorSizeMap,
                listener = this,
                maxVisible = maxVisibleCount
            )
            // Sizes start at each dot's state size, so the first draw needs no animation.
            indicatorSizes = IntArray(value)
            indicatorManager?.states?.let {
                for (index in it.indices) {
                    indicatorSizes[index] = indicatorManager!!.getStateSize(indicatorManager!!.states[index])
                }
            }
            // Placeholder animators let animateIndicatorSizes call cancel on every index without
            // null checks.
            indicatorAnimators = Array(value) {
                ValueAnimator()
            }
            invalidate()
        }

    /**
     * Creates the page change callback for the view pager.
     *
     * @return The created page change callback.
     */
    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            private var lastPosition = 0
            override fun onPageSelected(position: Int) {
                // Moving to an adjacent page animates, while a jump such as 0 to 4 gives false and
                // the sizes snap.
                val isSingleSwipe = abs(lastPosition - position) <= 1
                moveIndicators(lastPosition, position, isSingleSwipe)
                lastPosition = position
            }
        }
    }

    /**
     * Gets the maximum size of the indicator.
     *
     * @return The maximum size of the indicator.
     */
    val indicatorMaxSize: Int
        get() = indicatorProvider.getStateSizeMap().values.maxOrNull() ?: 0

    /**
     * Type 1, 2 and 4 select the matching classes, and any other value, including the default 0,
     * gives DotIndicatorRenderer. From init, config is null, so both id arguments are null.
     */
    fun createIndicatorProvider(config: IndicatorConfig?): BaseOverflowIndicator {
        return when (indicatorType) {
            1 -> DotIndicator(WeakReference(context))
            2 -> {
                AnimatedDotIndicator(
                    this,
                    itemId = config?.autoScrollTime,
                    weakReference = WeakReference(context)
                )
            }

            4 -> {
                ColorDotIndicator(
                    itemId = config?.autoScrollTime,
                    itemIds = config?.autoScrollDurationList,
                    contextWeakReference = WeakReference(context),
                )
            }

            else -> {
                DotIndicatorRenderer(WeakReference(context))
            }
        }
    }

    /**
     * Spacing and the two colors fall back on the provider's own values when the fields still hold
     * Int.MIN_VALUE. The last size in the map, or 0 for an empty map, goes to scrollTo.
     */
    fun applyAttributes(a: TypedArray) {
        indicatorSizeMap = indicatorProvider.getStateSizeMap()
        indicatorSpacing =
            if (customSpacing == Int.MIN_VALUE) indicatorProvider.getSpacing() else customSpacing
        indicatorProvider.setItemCount(
            if (defaultColor == Int.MIN_VALUE) indicatorProvider.inactiveColor() else defaultColor
        )
        indicatorProvider.setSelectedPosition(
            if (selectedColor == Int.MIN_VALUE) indicatorProvider.activeColor() else selectedColor)
        indicatorProvider.scrollTo(indicatorSizeMap.values.lastOrNull()?:0)
    }

    /**
     * Also called before re-registering in onAttachedToWindow, so a listener is never added twice.
     */
    fun detachListeners() {
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        rvScrollListener?.let { mRecyclerView?.removeOnScrollListener(it) }
    }

    /**
     * Steps the state once per page of distance; for example 1 to 4 calls moveNext three times and
     * 4 to 1 calls movePrevious three times. The sizes are then snapped or animated.
     */
    fun moveIndicators(
        fromPosition: Int,
        toPosition: Int,
        animated: Boolean
    ) {

        repeat(abs(toPosition - fromPosition)) {
            if (fromPosition < toPosition) {
                indicatorManager?.moveNext(animated, false)
            } else {
                indicatorManager?.movePrevious(animated)
            }
        }
        if (!animated) {
            // Without animation, each dot's size is copied straight from its state.
            indicatorManager?.let {
                it.states.forEachIndexed { index, state ->
                    indicatorSizes[index] =
                        indicatorManager?.getStateSize(indicatorManager!!.states[index])?:0
                }
            }
            invalidate()
        } else {
            animateIndicatorSizes()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a single registration even when attachViewPager already registered
        // the callback.
        detachListeners()
        pageChangeCallback?.let { viewPager?.registerOnPageChangeCallback(it) }
        rvScrollListener?.let { mRecyclerView?.addOnScrollListener(it) }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachListeners()
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val offsetY = indicatorProvider.getCenterOffset(verticalPadding)
        // Without a state, all count dots are drawn.
        val visibleRange = indicatorManager?.getVisibleRange() ?: Pair(0, count)
        // Starts at the slot of the first visible dot; for example size 8, spacing 4 and first
        // index 2 give 12 * 2 + 4 = 28.
        var xOffset = (indicatorMaxSize + indicatorSpacing) * visibleRange.first + indicatorSpacing
        for (index in visibleRange.first until visibleRange.second) {
           val state = indicatorManager?.states?.get(index)

            // An arrow is drawn only when selected states are enabled and the adapter reports type
            // 1 for this index.
            if (selectedStateEnabled && (viewPager?.adapter as? IndicatorPageAdapter)?.getIndicatorType(index) == 1) {

                indicatorProvider.drawArrow(
                    canvas,
                    xOffset.toFloat(),
                    offsetY.toFloat(),
                    currentPosition,
                    state,
                    indicatorSizes[index]
                )
            } else {
                indicatorProvider.drawDot(
                    canvas,
                    xOffset.toFloat(),
                    offsetY.toFloat(),
                    currentPosition,
                    state,
                    indicatorSizes[index],
                    false
                )
            }
            // Type 4 advances by the provider's per-index size override, or 0 when it has none;
            // other types advance one fixed slot.
            xOffset+=
                if(indicatorType != 4) indicatorMaxSize + indicatorSpacing
                else (indicatorProvider.getSizeOverride(index)?:0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width fits at most maxVisibleCount dots with spacing at both ends. For example count 10,
        // limit 6, size 8 and spacing 4 give 6 * 8 + 7 * 4 = 76.
        val min = min(count, maxVisibleCount)
        val totalWidth = min * indicatorMaxSize + (min + 1) * indicatorSpacing
        val totalHeight = indicatorMaxSize + 2 * verticalPadding
        setMeasuredDimension(totalWidth, totalHeight)
    }

    fun setDefaultIndicatorColor(indicatorColor: Int?) {
        // Null and Int.MIN_VALUE are ignored, matching the unset marker used in init.
        if (indicatorColor == null ||indicatorColor == Int.MIN_VALUE) return
        indicatorProvider.setItemCount(indicatorColor)
        invalidate()
    }

    fun setSelectedIndicatorColor(indicatorColor: Int?) {
        if (indicatorColor == null ||indicatorColor == Int.MIN_VALUE) return
        indicatorProvider.setSelectedPosition(indicatorColor)
        invalidate()
    }


    fun setSelectedStateBorderColor(indicatorColor: Int?) {
        if (indicatorColor ==  null || indicatorColor == Int.MIN_VALUE) return
        indicatorProvider.setMaxVisible(indicatorColor)
        invalidate()
    }


    /**
     * Replaces the provider and re-reads styled attributes from the same AttributeSet, then
     * animates back to index 0. The state built by count is kept.
     */
    open fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = indicatorConfig.type
        indicatorProvider = createIndicatorProvider(indicatorConfig)
        val a = context.obtainStyledAttributes(attributeSet, IndicatorStyleable.styleableSlider)
        applyAttributes(a)
        a.recycle()
        onIndexChanged(0, true)
        invalidate()
    }
}
