package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v
import androidx.recyclerview.widget.w

/**
 * This is used to snap items to the start of the recycler view
 */
class StartSnapHelper : LinearSnapHelper() {

    // RecyclerView's views helper
    private var verticalHelper: w? = null
    private var horizontalHelper: v? = null

    /**
     * Only delegates; the helpers are not reset, so they stay bound to the first layout manager
     * seen.
     */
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
        val out = IntArray(2)
        // Each axis is measured only when the manager scrolls along it; the other axis stays 0.
        if (layoutManager.p()) {
            if (horizontalHelper == null) {
                horizontalHelper = v(layoutManager)
            }
            (horizontalHelper as OrientationHelper).let {
                out[0] = it.e(targetView) - it.a.paddingLeft
            }
        } else {
            out[0] = 0
        }
        if (layoutManager.q()) {
            if (verticalHelper == null) {
                verticalHelper = w(layoutManager)
            }
            (verticalHelper as OrientationHelper).let {
                out[1] = it.e(targetView) - it.a.paddingTop
            }
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * Only LinearLayoutManager snaps to the start; other managers keep the parent's centre
     * snapping.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {

        return layoutManager.let {
            if (it is LinearLayoutManager) {
                if (it.p()) {
                    if (horizontalHelper == null) {
                        horizontalHelper = v(layoutManager)
                    }
                    (horizontalHelper as OrientationHelper).let {
                        return findStartView(layoutManager, it)
                    }
                } else {
                    if (verticalHelper == null) {
                        verticalHelper = w(layoutManager)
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
            val firstChild = layoutManager.h1()
            // Once the last item is visible there is no snapping, so the end of the list is not
            // pulled away from the edge.
            val isLastItemVisible = layoutManager.i1() === layoutManager.T() - 1
            if (firstChild == RecyclerView.NO_POSITION || isLastItemVisible) {
                return null
            }
            val child = layoutManager.D(firstChild)
            // The first child is kept while at least half of it is still on screen; otherwise the
            // next child is the target.
            return if (helper.b(child) >= helper.c(child) / 2 && helper.b(child) > 0) {
                child
            } else {
                if (layoutManager.i1() === layoutManager.T() - 1) {
                    return null
                } else {
                    return layoutManager.D(firstChild + 1)
                }
            }
        }
        return super.findSnapView(layoutManager)
    }
}
