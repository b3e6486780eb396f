/*
 * Reports the page a PagerSnapHelper has snapped to in a RecyclerView to a count indicator,
 * keeping the last seen adapter position in the indicator's indicatorColor field.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapCountScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val layoutManager: RecyclerView.LayoutManager,
    private val indicator: ViewPager2OverflowIndicatorWithCount
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val currentView = snapHelper.findSnapView(layoutManager)
        val currentViewPosition =
            currentView?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        if (currentViewPosition == RecyclerView.NO_POSITION)
            return
        // On the first snap indicatorColor is null, so the position counts as unchanged and
        // currentCount stays unset. Later snaps from 2 to 3 set it to 3.
        val prevPos = indicator.indicatorColor ?: currentViewPosition
        indicator.indicatorColor = currentViewPosition
        if (prevPos == currentViewPosition) {
            return
        }
        indicator.currentCount = currentViewPosition
    }
}
