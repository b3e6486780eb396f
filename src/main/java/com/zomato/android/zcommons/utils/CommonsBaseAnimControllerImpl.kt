package com.zomato.android.zcommons.utils

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

/**
 * The list animation state shared by a commons screen and its visible-range tracking: how much of
 * an item shows on screen, and the screen's lifecycle passed on to its items.
 */
class CommonsBaseAnimControllerImpl {

    /**
     * Set while a visible range is being worked out; cleared once it is done or has failed.
     */
    var isAnimating: Boolean = false

    /**
     * The fraction (0 to 1) of the view's area that shows on screen; 0 for a view that is not
     * shown or has no size.
     */
    fun getVisibilityPercent(child: View): Float {
        val drawingRect = Rect()
        child.getDrawingRect(drawingRect)
        val viewArea = drawingRect.width() * drawingRect.height()
        val visibleRect = Rect()
        if (viewArea <= 0 || !child.getGlobalVisibleRect(visibleRect)) return 0f
        return (visibleRect.width() * visibleRect.height()).toFloat() / viewArea
    }

    /**
     * Passes the screen's lifecycle state to every item of the adapter as a payload: items that
     * play media play at RESUMED and pause at STARTED.
     */
    fun onLifecycleStateChanged(adapter: ItemAdapter?, state: Lifecycle.State) {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, state) }
    }

    /**
     * Works out the visible range of the list (and the header, under its own impression id):
     * every shown item is marked active through setTrackingImpressionActive, and callback gets
     * the list of those positions. A call made while one is running is skipped.
     */
    suspend fun trackImpressions(
        recyclerView: RecyclerView,
        itemAdapter: ItemAdapter,
        headerView: View? = null,
        headerContainerImpressionId: (View) -> Int,
        getVisibilityPercent: (View) -> Float,
        setTrackingImpressionActive: (Int) -> Unit,
        callback: ((Any?) -> Unit)? = null
    ) {
        if (isAnimating) return
        isAnimating = true
        try {
            val visiblePositions = ArrayList<Int>()
            headerView?.let {
                if (getVisibilityPercent(it) > 0f) visiblePositions.add(headerContainerImpressionId(it))
            }
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val position = recyclerView.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION || position >= itemAdapter.itemCount) continue
                if (getVisibilityPercent(child) > 0f) visiblePositions.add(position)
            }
            visiblePositions.forEach(setTrackingImpressionActive)
            callback?.invoke(visiblePositions)
        } finally {
            isAnimating = false
        }
    }
}
