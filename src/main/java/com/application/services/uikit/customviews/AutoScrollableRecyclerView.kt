package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that moves on to its next item by itself, like a carousel: each scheduled scroll
 * smooth-scrolls one item on (back to the first after the last) and schedules the next one.
 * Nothing moves while there is at most one item, and scheduling stops when the view leaves its
 * window.
 */
open class AutoScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val scrollRunnable = Runnable { scrollToNextItem() }

    fun scheduleNextScroll() {
        removeCallbacks(scrollRunnable)
        postDelayed(scrollRunnable, SCROLL_INTERVAL_MS)
    }

    /** Turns the automatic scrolling on or off; off drops a scroll already scheduled. */
    fun setAutoScrollEnabled(enabled: Boolean) {
        if (!enabled) removeCallbacks(scrollRunnable)
    }

    private fun scrollToNextItem() {
        val itemCount = adapter?.itemCount ?: 0
        val manager = layoutManager as? LinearLayoutManager ?: return
        if (itemCount <= 1) return
        val next = manager.findFirstVisibleItemPosition() + 1
        smoothScrollToPosition(if (next >= itemCount) 0 else next)
        scheduleNextScroll()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollRunnable)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SCROLL_INTERVAL_MS = 3000L
    }
}
