/*
 * Moves the indicator dots as a RecyclerView with a PagerSnapHelper settles on a new page. It
 * remembers the last snapped adapter position between scroll callbacks and acts only when that
 * position changes.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SnapPageScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val layoutManager: RecyclerView.LayoutManager,
    private val indicator: ViewPager2OverflowIndicator
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0, so a first snap onto item 0 moves nothing.
     */
    private var lastPosition = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val currentView = snapHelper.findSnapView(layoutManager)
        val currentViewPosition =
            currentView?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        if (currentViewPosition == RecyclerView.NO_POSITION)
            return
        val prevPos = lastPosition
        if (prevPos == currentViewPosition) {
            return
        }
        lastPosition = currentViewPosition
        // Only a step of one page animates: 3 to 4 animates, while 1 to 5 jumps.
        indicator.moveIndicators(
            prevPos,
            currentViewPosition,
            animated = abs((currentViewPosition - prevPos)).let {
                it <= 1
            })
    }
}
