/*
 * Snaps a LinearLayoutManager list so that one item's start lines up with the padded start edge:
 * left for horizontal lists and top for vertical ones. findSnapView picks the item, and
 * calculateDistanceToFinalSnap measures how far to scroll. Both share orientation helpers that are
 * created on first use and reused afterwards. Other layout managers fall back to LinearSnapHelper
 * behaviour.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * This is used to snap items to the start of the recycler view
 */
class StartSnapHelper : LinearSnapHelper() {

    // RecyclerView's views helper
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Calculate the distance to the final snap position of the target view.
     *
     * @param layoutManager The [RecyclerView.LayoutManager] associated with the attached [RecyclerView]
     * @param targetView    The view that acts as the target for the snap
     * @return The distance along each scroll axis between the starting point (left/top) and the
     * * target view
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        // Each axis the layout manager cannot scroll stays 0. For example, a decorated start of 40
        // with start padding 16 gives 24, scrolling forward 24 px; a view starting at -30 with no
        // padding gives -30, scrolling back.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            (horizontalHelper as OrientationHelper).let {
                out[0] = it.getDecoratedStart(targetView) - it.startAfterPadding
            }
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            (verticalHelper as OrientationHelper).let {
                out[1] = it.getDecoratedStart(targetView) - it.startAfterPadding
            }
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {

        return layoutManager.let {
            if (it is LinearLayoutManager) {
                if (it.canScrollHorizontally()) {
                    if (horizontalHelper == null) {
                        horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                    }
                    (horizontalHelper as OrientationHelper).let {
                        return findStartView(layoutManager, it)
                    }
                } else {
                    if (verticalHelper == null) {
                        verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                    }
                    (verticalHelper as OrientationHelper).let {
                        return findStartView(layoutManager, it)
                    }
                }
            }
            return super.findSnapView(layoutManager)
        }
    }

    fun findStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstChild = layoutManager.findFirstVisibleItemPosition()
            val isLastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition() === layoutManager.itemCount - 1
            // No snap happens when nothing is visible or when the last item is fully visible, so
            // the list can rest at its end instead of being pulled back to align the first item.
            if (firstChild == RecyclerView.NO_POSITION || isLastItemVisible) {
                return null
            }
            val child = layoutManager.findViewByPosition(firstChild)
            // Keeps the first visible item if its end edge, measured from the parent's edge, is
            // positive and at least half the item's width or height. For example, with no padding
            // a 200 px item ending at 120 snaps back by 80; if it ends at 80, the next position is
            // chosen.
            return if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                child
            } else {
                if (layoutManager.findLastCompletelyVisibleItemPosition() === layoutManager.itemCount - 1) {
                    return null
                } else {
                    // findViewByPosition returns null when that position is not laid out, in which
                    // case no snap happens.
                    return layoutManager.findViewByPosition(firstChild + 1)
                }
            }
        }
        return super.findSnapView(layoutManager)
    }
}
