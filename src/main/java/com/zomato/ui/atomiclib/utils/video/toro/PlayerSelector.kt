package com.zomato.ui.atomiclib.utils.video.toro

import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * A VideoSelector a Container can be given; DEFAULT plays only the first candidate by order.
 */
interface PlayerSelector : VideoSelector {

    companion object {
        @JvmField
        val DEFAULT: PlayerSelector = object : PlayerSelector {
            override fun select(container: Container, items: ArrayList<ToroPlayable>): Collection<ToroPlayable> {
                val first = items.minWithOrNull(Common.orderComparator) ?: return emptyList()
                return listOf(first)
            }
        }
    }
}
