/*
 * Draws a row of dots for a ViewPager2 and sizes itself to the dots it can show. Assigning count
 * builds per-item size and animator arrays plus a ScrollingIndicatorState manager. attachViewPager
 * registers a callback that forwards each selected page to moveIndicators. animateIndicatorSizes
 * copies each state's size into indicatorSizes and runs a timed animator on the current dot,
 * redrawing on every frame. setIndicatorConfig swaps in a ColorDotIndicator whose size callback
 * enlarges the current dot.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.graphics.drawable.ColorDrawable
import androidx.core.view.doOnPreDraw
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.lib.IndicatorStyleable
import com.zomato.ui.atomiclib.data.overflowindicator.ColorDotIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorSizeCallback
import com.zomato.ui.atomiclib.data.overflowindicator.ScrollingIndicatorState
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import java.lang.ref.WeakReference
import kotlin.math.abs

class DefaultViewPager2Indicator @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewPager2OverflowIndicator(context, attributeSet, defStyleAttr) {

    companion object {
        const val DEFAULT_START_INDEX = 0
    }

    private var itemCount: Int = 0

    /**
     * Reading returns the stored itemCount, but assigning goes through applyCount, so every
     * assignment rebuilds the manager and arrays.
     */
    override var count: Int
        get() = itemCount
        set(value) = applyCount(value)

    var maxIndicatorShownCount = 12

    override var indicatorType: Int = 4

    private val attributeSet: AttributeSet? = attributeSet

    init {
        setWillNotDraw(false)
        applyIndicatorType(4)
        indicatorProvider = ColorDotIndicator(
            contextWeakReference = WeakReference(context),
        )
    }

    private fun applyIndicatorType(indicatorType: Int) {
        this.indicatorType = indicatorType
    }

    private fun currentIndicatorType(): Int {
        return indicatorType
    }

    private fun applyCount(count: Int) {
        this.itemCount = count
        // A count of 0 or 1 hides the view and returns before the arrays and manager are rebuilt,
        // so the earlier ones stay in place.
        if (count <= 1) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }
        indicatorSizes = IntArray(size = count)
        indicatorAnimators = Array(size = count, init = { idx -> ValueAnimator() })
        val manager = ScrollingIndicatorState(
            count = count,
            indicatorWidth = indicatorMaxSize,
            indicatorSpacing = indicatorSpacing,
            indicatorStateSizeMap = indicatorSizeMap,
            listener = this,
            maxVisibleCount = maxIndicatorShownCount
        )
        manager.maxVisibleCount = maxIndicatorShownCount
        // Initial per-item states for the indicator manager
        if (count <= maxIndicatorShownCount) {
            // With count 5 and the limit 12, indices 1 to 4 get state 3, while index 0 keeps the
            // manager's initial state.
            for (i in 1 until count) {
                manager.states[i] = 3
            }
        } else {
            // With count 20, indices 12 to 19 get state 2, and indices 0 to 11 keep their initial
            // states.
            for (i in maxIndicatorShownCount until count) {
                manager.states[i] = 2
            }
        }
        indicatorManager = manager
        invalidate()
    }

    fun getItemCount(): Int {
        return count
    }

    /**
     * Replaces the provider, passing autoScrollTime as itemId and autoScrollDurationList as
     * itemIds. animateIndicatorSizes later reads both for animation durations.
     */
    override fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        applyIndicatorType(4)
        indicatorProvider =
            ColorDotIndicator(
                itemId = indicatorConfig.autoScrollTime,
                itemIds = indicatorConfig.autoScrollDurationList,
                contextWeakReference = WeakReference(context)
            )
        (indicatorProvider as? ColorDotIndicator)?.provider = object : IndicatorSizeCallback {

            override fun isSizeOverrideEnabled(): Boolean {
                return true
            }

            // Example with indicatorMaxSize 24 px at 1 px per dp: the current dot is 45 when
            // selected and 34 otherwise. The dot before it is 23 when selected, and every other
            // dot is 22.
            override fun getSize(index: Int): Int {
                var sizeReduction: Int
                val indicatorSize: Int

                fun isSelected(): Boolean {
                    return (indicatorProvider as? ColorDotIndicator)?.selected == true
                }

                // A null currentIndex matches no index here. Below it counts as 0, so the previous
                // index becomes -1 and matches nothing either.
                if (index == indicatorManager?.currentIndex) {
                    indicatorSize = indicatorMaxSize * 2
                    sizeReduction = if (isSelected()) {
                        ViewUtils2.dpToPx(3f)
                    } else {
                        ViewUtils2.dpToPx(14f)
                    }
                } else {
                    if (isSelected() && index == (indicatorManager?.currentIndex
                            ?: 0) - 1
                    ) {
                        indicatorSize = indicatorMaxSize
                        sizeReduction = ViewUtils2.dpToPx(1f)
                    } else {
                        indicatorSize = indicatorMaxSize
                        sizeReduction = ViewUtils2.dpToPx(2f)
                    }
                }
                return indicatorSize - sizeReduction
            }
        }
        context.obtainStyledAttributes(attributeSet, IndicatorStyleable.styleableSlider).apply { applyAttributes(this) }.recycle()
        invalidate()
    }

    override fun attachViewPager(viewPager: ViewPager2) {
        // Removes the old callback from the previously attached pager, so only the new pager
        // drives this indicator.
        pageChangeCallback?.let {
            this.viewPager?.unregisterOnPageChangeCallback(it)
        }
        this.viewPager = viewPager
        getPageChangedCallback().let {
            viewPager.registerOnPageChangeCallback(it)
            pageChangeCallback = it
        }
        // Int.MIN_VALUE marks no background colour; any other value is applied just before the
        // next draw.
        if (bgColor != Int.MIN_VALUE)
            doOnPreDraw { background = ColorDrawable(bgColor) }
        onIndexChanged(DEFAULT_START_INDEX, true)
    }

    /**
     * Each call builds a new callback whose lastPosition starts at 0, so the first selected page
     * is moved from index 0.
     */
    private fun getPageChangedCallback() = object : ViewPager2.OnPageChangeCallback() {

        private var lastPosition = 0

        override fun onPageSelected(position: Int) {
            // A non-null indicatorProvider.isEnabled decides whether to animate. Otherwise only a
            // step of at most one page animates: 2 to 3 animates, while 0 to 4 jumps.
            moveIndicators(
                lastPosition, position,
                animated = indicatorProvider.isEnabled ?: (abs(
                    lastPosition - position
                ) <= 1)
            )
            lastPosition = position
        }

        override fun onPageScrolled(
            position: Int,
            offset: Float,
            offsetPixels: Int
        ) {/*not needed*/
        }

        override fun onPageScrollStateChanged(state: Int) {/*not needed*/
        }
    }

    override fun refreshIndicators() {
        super.refreshIndicators()
        ViewUtils2.setViewWidth(this, getWidgetWidth().toFloat())
    }

    /**
     * Example with count 5, limit 12, dot size 10 and spacing 5: size is 6 and the base width is 6
     * * 15 + 10 = 100. The result is 105, plus 24 dp when the provider is selected or 12 dp
     * otherwise.
     */
    private fun getWidgetWidth(): Int {
        val size = minOf(count, maxIndicatorShownCount).plus(1)
        val baseWidth =
            size.times(indicatorMaxSize.plus(indicatorSpacing)).plus(indicatorMaxSize)
        return baseWidth.plus(indicatorSpacing).plus(getSpacingForIndicatorsBasisAnimationState())
    }


    private fun getWidgetHeight(): Int {
        return indicatorMaxSize + 2 * verticalPadding
    }

    private fun getSpacingForIndicatorsBasisAnimationState(): Int {
        val isOnEndIndicator =
            (indicatorProvider as? ColorDotIndicator)?.selected == true
        return if (isOnEndIndicator) {
            ViewUtils2.dpToPx(24f)
        } else {
            ViewUtils2.intDpToPx(12)
        }
    }

    override fun animateIndicatorSizes() {
        // Without a manager, nothing is resized or animated.
        val pair = indicatorManager?.getVisibleRange() ?: return
        val pivotStart = pair.first
        val pivotEnd = pair.second
        indicatorManager?.let { manager ->
            manager.states.forEachIndexed { index, state ->
                indicatorSizes[index] = manager.getStateSize(state)
            }
        }

        for (i in pivotStart until pivotEnd) {
            if (indicatorManager?.currentIndex != i) {
                continue
            }
            // Cancels any earlier animator in this slot so that two never run for the same dot.
            indicatorAnimators[i].cancel()

            val animator = ValueAnimator.ofFloat(0f, 1f)
            // The duration is the itemIds entry for this index if getOrNull returns one, else
            // itemId, else 2000 ms, and then 1000 ms is added. For example, itemId 3000 with no
            // itemIds gives 4000 ms.
            animator.duration =
                ((indicatorProvider as? ColorDotIndicator)?.itemIds?.let {
                    getOrNull(i, it)
                } ?: (indicatorProvider as? ColorDotIndicator)?.itemId
                        ?: (2 * 1000L)) + (1 * 1000L)
            // The animated value itself is unused; each frame only triggers a redraw.
            animator.addUpdateListener { invalidate() }
            animator.start()

            indicatorAnimators[i] = animator
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Overrides whatever super measured with the computed width and height, regardless of the
        // measure specs.
        setMeasuredDimension(getWidgetWidth(), getWidgetHeight())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After detachListeners runs, the saved page callback and scroll listener are re-added to
        // the stored pager and RecyclerView, skipping whichever is null.
        detachListeners()
        pageChangeCallback?.let { this.viewPager?.registerOnPageChangeCallback(it) }
        rvScrollListener?.let { mRecyclerView?.addOnScrollListener(it) }
    }
}
