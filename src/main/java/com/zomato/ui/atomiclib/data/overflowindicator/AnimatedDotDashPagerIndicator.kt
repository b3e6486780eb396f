/*
 * Shows a page indicator for an EnhancedViewPager in which the size callback installed by
 * setIndicatorConfig makes the current page larger than the others. Setting count rebuilds the
 * per-page size array, the animators and a ScrollingIndicatorState. attachViewPager then registers
 * page and adapter listeners. Each page selection updates the state manager and copies its state
 * sizes into indicatorSizes. It then either restarts the current page's animator or only redraws.
 * The listeners stay in fields, are removed on detach and are registered again on attach.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.view.OneShotPreDrawListener
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import java.lang.ref.WeakReference

class AnimatedDotDashPagerIndicator @JvmOverloads constructor(
        contextInput: Context,
        val attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        ) : OverflowPagerIndicatorV2(contextInput,attrs,defStyleAttr) {
    /** The maximum number of indicators displayed in the pager indicator strip */
    override var maxIndicatorShownCount = 500
    /**
     * The number of pages represented by the pager indicator
     */
    override var count = 0
        set(count) {
            // The field is stored before updateCount runs, so onMeasure already sees the new
            // count.
            field = count
            updateCount(count)
        }

    init {
        setWillNotDraw(false)
        // Default provider; setIndicatorConfig later swaps in a fresh one with a size callback.
        indicatorProvider =ColorDotIndicator(contextWeakReference = WeakReference(contextInput))


    }

    override fun attachViewPager(viewPager: EnhancedViewPager) {
        this.viewPager = viewPager
        // Any earlier listener is removed before a new one is added, so calling this repeatedly
        // never stacks listeners on the pager.
        pageChangeListener?.let {
            viewPager.removeOnPageChangeListener(it)
        }
        viewPager.addOnPageChangeListener(getPageChangeListenerForIndicator().also {
            pageChangeListener = it
        })
        adapterChangeListener?.let {
            viewPager.removeOnAdapterChangeListener(it)
        }
        adapterChangeListener = AdapterChangeListener().also { viewPager.addOnAdapterChangeListener(it) }
        // Int.MIN_VALUE is treated as having no background colour, so no background is set.
        if (bgColor != Int.MIN_VALUE) {
            // Rounded background sized to the laid-out height
            OneShotPreDrawListener.add(this) {
                background = GradientDrawable().apply {
                    setColor(bgColor)
                    cornerRadius = height / 2f
                }
            }
        }
        onIndexChanged(0, true)
    }

    /**
     * A new adapter gets a freshly built page listener, so previousPosition is recomputed from the
     * count at that moment.
     */
    inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(
                viewPager: ViewPager,
                oldAdapter: PagerAdapter?,
                newAdapter: PagerAdapter?,
                ) {
            pageChangeListener?.let {
                viewPager.removeOnPageChangeListener(it)
            }
            viewPager.addOnPageChangeListener(getPageChangeListenerForIndicator().also {
                pageChangeListener = it
            })
        }
    }


    /**
     * Sizes for every page are refreshed from the manager's states, but only the current index
     * inside the visible range [first, second) gets a new animator.
     */
    override fun animateSelectedRange() {
        indicatorManager?.getVisibleRange()?.let { position ->
            val startPosition = position.first
            val endPosition : Int = position.second
            indicatorManager?.let {
                it.states.forEachIndexed { index, value ->
                    indicatorSizes[index] = it.getStateSize(value)
                }
            }


            for (i in startPosition until endPosition){
                indicatorManager?.let {indicatorManager->
                    if( i == indicatorManager.currentIndex){
                            // The old animator is stopped first so it no longer triggers redraws
                            // after being replaced.
                            indicatorAnimators[i].cancel()
                            indicatorAnimators[i] = ValueAnimator.ofFloat(0f,1f).apply {
                                // The per-index list wins; if it is absent or yields null for i,
                                // autoScrollTime is used, then 2000. With autoScrollTime 3000 and
                                // no list, the duration is 4000 ms.
                                val autoScrollDuration= (
                                        (indicatorProvider as? ColorDotIndicator)?.
                                         autoScrollDurationList?.let { ListUtils.getSafely(i, it) } ?:(indicatorProvider as? ColorDotIndicator)?.
                                         autoScrollTime
                                 ?: 2000L)
                                duration =  autoScrollDuration + 1000
                                // Every animation frame forces a redraw.
                                addUpdateListener { invalidate() }
                                start()
                            }
                        }
                    }
                }
            }
        }

    private fun updateCount(count: Int) {
        //Don't support only 1 indicator
        if (count <= 1) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // One size slot and one animator per page, so every index the manager reports must stay
        // below count.
        indicatorSizes = IntArray(count)
        indicatorAnimators = Array(count) {
            ValueAnimator()
        }
        indicatorManager  = ScrollingIndicatorState(
                count,
                indicatorMaxSize,
                indicatorSpacing,
                indicatorSizeMap,
                this,
                maxIndicatorShownCount
        ).also {
            // Above the cap, pages from the cap onward get state 3; otherwise every page but index
            // 0 does. With count 5, indices 1 to 4 are set.
            if(count > maxIndicatorShownCount)
                for (position in maxIndicatorShownCount until count){
                    it.states[position] = 3
                }
            else
                for (position in  1 until count){
                    it.states[position] = 3
                }
        }
        invalidate()
    }



    override fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorProvider =ColorDotIndicator(contextWeakReference = WeakReference(getContext()))

        (indicatorProvider as? ColorDotIndicator)?.let {
            it.provider = object : IndicatorSizeCallback {
                override fun isSizeOverrideEnabled(): Boolean? = true

                /**
                 * The selected indicator and the one before it have different
                 * sizes based on animation behaviour
                 */
                override fun getSize(index: Int): Int {
                    // At density 1 with indicatorMaxSize 20, the current page is 37 px with
                    // showLongDash and 26 px without.
                    return if (indicatorManager?.let { index == it.currentIndex } == true) {
                        if ((indicatorProvider as? ColorDotIndicator)?.showLongDash == true) {
                            indicatorMaxSize * 2 - ViewUtils2.dpToPx(3f)
                        } else indicatorMaxSize * 2 - ViewUtils2.dpToPx(14f)
                    } else {
                        // With no manager the current index counts as 0, so this compares against
                        // -1 and never matches a real index.
                        if (index == (indicatorManager?.currentIndex
                                ?: 0) - 1
                        ) {
                            if ((indicatorProvider as? ColorDotIndicator)?.showLongDash == true) {
                                indicatorMaxSize - ViewUtils2.dpToPx(1f)
                            } else {
                                indicatorMaxSize - ViewUtils2.dpToPx(2f)
                            }
                        } else indicatorMaxSize - ViewUtils2.dpToPx(2f)
                    }

                }
            }
        }
        // Re-reads the constructor's attributes and applies them, then recycles the TypedArray.
        val array = context.obtainStyledAttributes(attrs, AtomicStyleable.overflowIndicatorAttrs)
        applyAttributes(array)
        array.recycle()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Reserves one slot more than the visible pages. With count 4, indicatorMaxSize 20 and
        // spacing 8 at density 1, the width is 5 × 28 + 8 + 24 = 172 px.
        val maxVisibleIndicators = count.coerceAtMost(maxIndicatorShownCount) + 1
        val totalSpacing = maxVisibleIndicators * (indicatorMaxSize + indicatorSpacing)

        // Minimum width to fit all indicators properly
        val desiredWidth = totalSpacing + indicatorSpacing + ViewUtils2.dpToPx(24f)
        val desiredHeight = widgetHeight

        // The incoming measure specs are not applied to the final size.
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
    override fun getPageChangeListenerForIndicator(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            /**
             * Computed once from count when the listener is built; with count 4 it starts at 500.
             */
            var previousPosition = 504 - count
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // If the provider gives no answer, only a move to an adjacent page counts as
                // forwards. From the initial 500 to page 0 the distance is 500, so the first
                // selection is not animated.
                val forwards = indicatorProvider.isScrollable() ?: (Math.abs(previousPosition - position) <= 1)
                // The manager's states are updated before any size is read from them.
                updateIndicatorsOnScroll(previousPosition, position, forwards)
                /**
                 * Animate the visible range, otherwise only refresh the indicator sizes.
                 */
                if (forwards) animateSelectedRange() else {
                    indicatorManager?.let {indicatorManager->
                        indicatorManager.states.forEachIndexed { index, value ->
                            indicatorSizes[index] = indicatorManager.getStateSize(value)
                        }
                    }
                    invalidate()
                }
                // Saved for the adjacency test on the next selection.
                previousPosition = position




            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears before re-adding, so the stored listeners are not registered twice; a null pager
        // or RecyclerView makes each add a no-op.
        unregisterListeners()
        pageChangeListener?.also { viewPager?.addOnPageChangeListener(it) }
        adapterChangeListener?.also { viewPager?.addOnAdapterChangeListener(it) }
        rvScrollListener?.also { mRecyclerView?.addOnScrollListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener objects stay in their fields, so a later attach restores them.
        unregisterListeners()
    }
}
