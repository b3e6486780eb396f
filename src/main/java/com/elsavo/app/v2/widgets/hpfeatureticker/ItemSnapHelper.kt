/*
 * Snaps the horizontal ticker so that the visible child starting nearest the padded start edge
 * lines up with that edge. SnapScroller runs snap scrolls, taking the distance from
 * calculateDistanceToFinalSnap and the time from a slower per-pixel speed. The horizontal
 * OrientationHelper is built once, for the first layout manager passed in.
 */
package com.elsavo.app.v2.widgets.hpfeatureticker

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper

class ItemSnapHelper : PagerSnapHelper() {

    /**
     * Set by attachToRecyclerView; createScroller returns null while it is null.
     */
    private var context: Context? = null
    private var orientationHelper: OrientationHelper? = null

    override fun attachToRecyclerView(view: RecyclerView?) {
        if (view != null) {
            context = view.context
            Scroller(
                context,
                DecelerateInterpolator()
            )
        } else {
            context = null
        }
        super.attachToRecyclerView(view)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {

        // Only x is filled; out[1] stays 0, so no vertical move is made.
        val out = IntArray(2)

        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }

        val helper = orientationHelper!!

        // Example: a child whose decorated start is 150 with 20 px start padding gives dx 130,
        // moving it onto the edge.
        out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding

        return out
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return super.createScroller(layoutManager)
        }
        context ?: return null

        return SnapScroller(context!!, this, layoutManager)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {

        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }

        val helper = orientationHelper!!

        var closestView: View? = null

        if (layoutManager != null) {
            // childCount counts laid-out children, not adapter items, so only views on screen are
            // compared.
            val itemCount = layoutManager.childCount
            if (itemCount != 0) {

                var absDistance = Integer.MAX_VALUE

                val startX = helper.startAfterPadding

                for (i in 0 until itemCount) {
                    val child = layoutManager.getChildAt(i)
                    // Example with padding 0: children starting at -200 and 150 give distances 200
                    // and 150, so the second wins; on a tie the earlier child stays.
                    val currentDistance = Math.abs(helper.getDecoratedStart(child) - startX)
                    if (currentDistance < absDistance) {
                        absDistance = currentDistance
                        closestView = child
                    }
                }
            }
        }

        return closestView
    }

    class SnapScroller(
        context: Context,
        private val helper: ItemSnapHelper,
        private val layoutManager: RecyclerView.LayoutManager
    ) : LinearSmoothScroller(context) {

        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: RecyclerView.SmoothScroller.Action
        ) {
            val snapDistances = helper.calculateDistanceToFinalSnap(layoutManager, targetView)
            val dx = snapDistances[0]
            val dy = snapDistances[1]

            val time = calculateTimeForDeceleration(Math.abs(dx))

            // Duration is clamped to 1..1000 ms, so a zero distance still gets 1 ms and a long
            // jump takes at most a second.
            action.update(dx, dy, Math.max(1, Math.min(1000, time)), mDecelerateInterpolator)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 480 dpi this is about 0.21 ms, so 480 px takes about 100
            // ms at this base rate.
            return 100f / displayMetrics.densityDpi
        }
    }

    companion object
}
