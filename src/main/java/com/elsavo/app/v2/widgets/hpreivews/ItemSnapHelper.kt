/*
 * Snaps a horizontal RecyclerView so that the child nearest the start edge lines up with the start
 * padding. findSnapView picks that child, calculateDistanceToFinalSnap measures how far it must
 * move, and createScroller animates the move with a capped duration. attachToRecyclerView must run
 * first, because the scroller needs the context it stores.
 */
package com.elsavo.app.v2.widgets.hpreivews

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ItemSnapHelper : PagerSnapHelper() {
    /**
     * Created on first use from the layout manager passed in and kept after that, so it is always
     * a horizontal helper.
     */
    private var orientationHelper: OrientationHelper? = null

    private var context: Context? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The stored context follows the attached RecyclerView and becomes null when detaching
        // with null.
        this.context = if (recyclerView != null) {
            // Create an instance of Scroller with a
            // DecelerateInterpolator
            Scroller(
                recyclerView.context,
                DecelerateInterpolator()
            )
            recyclerView.context
        } else {
            null
        }
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Only the x distance is set and out[1] stays 0. For a target start at 120 with 16 padding, dx
     * is 104.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        val orientation = orientationHelper!!
        out[0] = orientation.getDecoratedStart(targetView) - orientation.startAfterPadding
        return out
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager) : RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return super.createScroller(layoutManager)
        }
        // With no stored context, a fling gets no scroller.
        if (context == null) {
            return null
        }
        return object : LinearSmoothScroller(context!!) {

            /**
             * This gives 100 ms per inch. At 480 dpi it is about 0.208 ms per pixel.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 100f / displayMetrics.densityDpi
            }

            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: RecyclerView.SmoothScroller.Action
            ) {
                val snapDistances: IntArray = calculateDistanceToFinalSnap(layoutManager, targetView)
                val dx = snapDistances[0]
                val dy = snapDistances[1]
                // The time is clamped to 1..1000 ms. For dx 104 at 480 dpi, the scroll time is
                // ceil(21.7) = 22, and deceleration gives ceil(22 / 0.3356) = 66 ms.
                val time = calculateTimeForDeceleration(Math.abs(dx))
                action.update(dx, dy, max(1, min(1000, time)), mDecelerateInterpolator)
            }
        }
    }

    /**
     * Returns the child whose decorated start is nearest the start padding. For starts of -40 and
     * 300 with a pivot of 16, the distances are 56 and 284, so the first child is chosen. Ties
     * keep the earlier child because the comparison is strict.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        val orientation = orientationHelper!!
        if (layoutManager != null) {
            val childCount = layoutManager.childCount
            // With no laid-out children there is nothing to snap to.
            if (childCount == 0) {
                return null
            }
            var closestChild: View? = null
            val pivot: Int = orientation.startAfterPadding
            var absClosest = Int.MAX_VALUE
            for (i in 0 until childCount) {
                val child: View? = layoutManager.getChildAt(i)
                val childCenter = orientation.getDecoratedStart(child)
                val absDistance = abs(childCenter - pivot)
                if (absDistance < absClosest) {
                    absClosest = absDistance
                    closestChild = child
                }
            }
            return closestChild
        }
        return null
    }
}
