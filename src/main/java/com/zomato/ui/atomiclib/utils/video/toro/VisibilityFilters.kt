/*
 * Holds shared VideoSelector filters. The partial-visibility filter keeps only the playables whose
 * player view is mostly visible in the container.
 */
package com.zomato.ui.atomiclib.utils.video.toro

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

object VisibilityFilters {
    @JvmField
    val PARTIAL_VISIBLE_FILTER: VideoSelector = object : VideoSelector {
        override fun select(container: Container, items: ArrayList<ToroPlayable>):
                Collection<ToroPlayable> {
            val playables: ArrayList<ToroPlayable> = ArrayList<ToroPlayable>()
            for (item in items) {
                val visibleFraction = calculateVisibleFraction(container, item.getPlayerView())
                // The test is strictly greater, so an item at exactly 0.65 is dropped; kept items
                // stay in input order.
                if (visibleFraction > 0.65) playables.add(item)
            }
            return playables
        }
    }
}
