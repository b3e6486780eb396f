/*
 * Lays out a linear list and rescales every attached child after each layout pass and each
 * horizontal scroll. The scale depends on how far the child's center is from the layout's
 * horizontal center. A centered child keeps scale 1, and the scale falls linearly to 1 minus the
 * magnifying delta at half the width away or more. Vertical scrolling is not overridden, so
 * scrolling only rescales children in horizontal layouts.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.min

class CenterZoomLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    magnifyingFactor: Float?,
    private val shouldPivot: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val baseScale = 1f

    /**
     * With the default 1.08 the delta is 0.08, so children at or beyond the edge shrink to 0.92.
     */
    private val magnifyingDelta = (magnifyingFactor ?: 1.08f) - baseScale

    // Shrinks each child the further its center lies from the horizontal center of the layout.
    private fun applyCenterZoom() {
        val widthCenter = width / 2f
        val baseScaleBoundaries = baseScale * widthCenter

        for (i in 0 until childCount) {
            val view = getChildAt(i) as View
            val viewLeft = getDecoratedLeft(view)
            val viewRight = getDecoratedRight(view)
            val viewCenter = (viewLeft + viewRight) / 2f

            // Distance is clamped to half the width, so the scale never drops below 1 minus delta.
            // Example: width 1000 gives center 500, and a child centered at 250 has distance 250.
            // The ratio is then 250 × 0.08 / 500 = 0.04, so the scale is 0.96.
            val distanceToCenter = min(baseScaleBoundaries, abs(widthCenter - viewCenter))
            val ratio = distanceToCenter * magnifyingDelta / baseScaleBoundaries
            val scale = 1f - ratio

            // A width of 0 makes the ratio 0/0, which is NaN; the child then falls back to scale
            // 1.
            view.scaleX = if (scale.isNaN()) 1f else scale
            view.scaleY = if (scale.isNaN()) 1f else scale

            // The pivot is the bottom middle, so shrunken children stay aligned on a shared bottom
            // edge.
            if (shouldPivot) {
                view.pivotY = view.height.toFloat()
                view.pivotX = view.width.toFloat() / 2
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        var result = 0
        // Outside horizontal orientation no scroll is applied and 0 is reported as consumed.
        if (orientation == RecyclerView.HORIZONTAL) {
            result = super.scrollHorizontallyBy(dx, recycler, state)
            applyCenterZoom()
        }
        return result
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Runs after every layout, so newly laid-out children get their scale before any scroll
        // happens.
        applyCenterZoom()
    }

    companion object {

    }
}
