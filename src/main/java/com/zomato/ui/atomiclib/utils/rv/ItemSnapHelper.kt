package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper

/**
 * Snap Helper class to snap item to the start of layout when there is a scroll.
 * It works with RecyclerView that has an orientation of LinearLayoutManager.HORIZONTAL.
 */
class ItemSnapHelper : LinearSnapHelper() {

    /**
     * Set only while attached to a RecyclerView; createScroller returns null when this is null.
     */
    private var context: Context? = null
    private var scroller: Scroller? = null
    /**
     * Created lazily from the first layout manager seen and then reused, so it stays bound to that
     * manager.
     */
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Computed once from the first fling and cached; a later change in width or padding is not
     * picked up.
     */
    private var halfLayoutSpace = 0

    /**
     * Called when the snap helper is attached to (or detached from) a RecyclerView.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // On detach the scroller and context are dropped, so flings give zero displacement until
        // it is attached again.
        if(recyclerView == null) {
            scroller = null
            context = null

        } else {
            context = recyclerView.context.apply {
                // The decelerating scroller models how far a fling would travel before it stops.
                scroller = Scroller(this, DecelerateInterpolator())
            }
        }
        // Called after the fields are set, because the parent may already ask for a scroller while
        // attaching.
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Calculate the distance to the final snap position of the target view.
     * This is the distance from starting point to the view that's currently at the start.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distances = IntArray(2)

        if (horizontalHelper == null)
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)

        horizontalHelper!!.let {
            // Only the horizontal offset is filled; the vertical distance stays 0. A child whose
            // start is 40 px with 16 px left padding gives 24.
            distances[0] = it.getDecoratedStart(targetView) - it.startAfterPadding
        }
        return distances
    }

    /**
     * Calculates the displacement of the view to certain position. In this case, the start.
     * This is the distance from scrolling view from current position to the final scrolling position.
     */
    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        val displacement = IntArray(2)
        // Before any snap view has been looked up there is no helper, so a fling reports no
        // displacement.
        val layoutManager = horizontalHelper ?: return displacement

        if(halfLayoutSpace == 0)
            // Half of the space past the left padding, e.g. (1080 - 24) / 2 = 528, caps a fling to
            // half a screen each way.
            halfLayoutSpace = (layoutManager.end - layoutManager.startAfterPadding) / 2

        // Starts from 0 so finalX and finalY come out as displacements, clamped to plus or minus
        // halfLayoutSpace horizontally and 0 vertically.
        scroller?.fling(0, 0, velocityX, velocityY, -halfLayoutSpace, halfLayoutSpace, 0, 0)
        displacement[0] = scroller?.finalX ?: 0
        displacement[1] = scroller?.finalY ?: 0

        return displacement
    }

    /**
     * Create RecyclerView.SmoothScroller instance to handle scrolling behavior, including deciding
     * the speed and distance the view scrolls.
     */
    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // Managers that cannot give a scroll vector fall back to the parent's scroller.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider)
            return super.createScroller(layoutManager)

        val ctx = context ?: return null
        return SnapScroller(ctx, this@ItemSnapHelper, layoutManager)
    }

    /**
     * Finds the child view whose start is closest to the start of the layout.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (horizontalHelper == null)
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)

        var closestChild: View? = null

        horizontalHelper!!.let {
            if (layoutManager == null)
                return null

            // Counts only the children currently laid out, not every adapter item.
            val childCount = layoutManager.childCount
            if (childCount == 0)
                return null

            val start = it.startAfterPadding

            var absDistanceToStart =
                Integer.MAX_VALUE

            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i)
                val childStart = it.getDecoratedStart(child)
                val absDistanceFromStart = Math.abs(childStart - start)
                // A strict comparison keeps the earliest child when two are equally close.
                if (absDistanceFromStart < absDistanceToStart) {
                    absDistanceToStart = absDistanceFromStart
                    closestChild = child
                }
            }
        }
        return closestChild
    }

    /**
     * Custom scroller class to provide more control over scrolling in RecyclerView.
     */
    private class SnapScroller(
        context: Context,
        private val helper: ItemSnapHelper,
        private val manager: RecyclerView.LayoutManager
    ) : LinearSmoothScroller(context) {

        /**
         * 500 over densityDpi gives the same physical speed on every screen, e.g. about 1.04 ms
         * per pixel at 480 dpi.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 500f / displayMetrics.densityDpi

        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
            val snapDistances = helper.calculateDistanceToFinalSnap(manager, targetView)
            val dx = snapDistances[0]
            val dy = snapDistances[1]

            // Clamped to 1 to 100 ms so that long snaps stay quick and short ones still animate.
            val time = calculateTimeForScrolling(Math.abs(dx)).coerceIn(1, 100)
            action.update(dx, dy, time, mDecelerateInterpolator)
        }
    }
}
