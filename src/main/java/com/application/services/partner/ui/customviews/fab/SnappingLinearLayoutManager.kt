/*
 * A linear layout manager whose smooth scrolls finish with the target row aligned to the list's
 * start, using its own LinearSmoothScroller.
 */
package com.application.services.partner.ui.customviews.fab

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

// Use this SnappingLinearLayoutManager layout manager instead
// of Android's default LinearLayoutManager
class SnappingLinearLayoutManager(
        context: Context,
        @RecyclerView.Orientation orientation: Int,
        reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller =
                SnappingScroller(recyclerView.context)
                        .apply { targetPosition = position }

        startSmoothScroll(smoothScroller)
    }

    private inner class SnappingScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Milliseconds per pixel is 60 divided by the screen dpi: at 480 dpi that is 0.125 ms,
            // so 1000 px take about 125 ms; without metrics it falls back to 1 dpi, giving 60 ms
            // per pixel.
            return 60f / (displayMetrics?.densityDpi?.toFloat() ?: 1f)
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // Delegates to the outer manager, which takes orientation and reverseLayout into
            // account when choosing the scroll direction.
            return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference(): Int {
            // Align the target item with the start of the list
            return -1
        }
    }

    companion object
}
