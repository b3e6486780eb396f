package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.graphics.Rect
import androidx.media3.exoplayer.mediacodec.m
import com.zomato.ui.atomiclib.utils.ViewUtils

class SpanRectManager(
    private val layoutManager: StaggeredGridRvLayoutManager,
    private val orientation: StaggeredGridRvLayoutManager.Orientation
) {
    /**
     * Callback built from this manager with a fixed argument of 1; its behaviour is defined by m.
     */
    val callback = m(this, 1)
    private val rectCache = mutableMapOf<Int, Rect>()
    private val freeRects = mutableListOf<Rect>()
    val placedRects = mutableMapOf<Int, Rect>()

    init {
        freeRects.add(
            if (StaggeredGridRvLayoutManager.Orientation.VERTICAL == orientation) {
                // Vertical grids start with one free rect as wide as the span count and unbounded
                // downward.
                Rect(0, 0, layoutManager.spanCount, Int.MAX_VALUE)
            } else {
                // Horizontal grids start with one free rect as tall as the span count and
                // unbounded to the right.
                Rect(0, 0, Int.MAX_VALUE, layoutManager.spanCount)
            }
        )
    }

    // Size of one span: the usable width (or height) divided by the span count.
    // Before the layout is measured, a preset width or else the screen width is used.
    val spanRatio: Float
        get() {
            val size = if (orientation == StaggeredGridRvLayoutManager.Orientation.VERTICAL) {
                val width = when {
                    layoutManager.layoutWidth != 0 -> layoutManager.layoutWidth
                    layoutManager.fallbackWidth != Int.MIN_VALUE -> layoutManager.fallbackWidth
                    else -> ViewUtils.getScreenWidth()
                }
                // Padding is subtracted so spans share only the content width, e.g. (1080 - 16 -
                // 16) / 2 spans = 524 per span.
                width - layoutManager.paddingLeft - layoutManager.paddingRight
            } else {
                // Horizontal uses the measured height only, with no fallback, so before
                // measurement this can be zero or negative.
                layoutManager.layoutHeight - layoutManager.paddingTop - layoutManager.paddingBottom
            }
            return size.toFloat() / layoutManager.spanCount
        }

    // Cached rect for the position, else one of the item's size at the first free rect that can hold it.
    fun findAvailableRect(requestedPosition: Int, size: ItemSize): Rect {
        // first throws NoSuchElementException if no free rect can contain an item of this size.
        return rectCache[requestedPosition] ?: freeRects.first {
            it.contains(
                Rect(
                    it.left,
                    it.top,
                    it.left + size.width,
                    it.top + size.height
                )
            )
        }.let { Rect(it.left, it.top, it.left + size.width, it.top + size.height) }
    }
}
