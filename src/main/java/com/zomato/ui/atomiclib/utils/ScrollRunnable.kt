/*
 * Scrolls a RecyclerView as a Runnable in one of two modes, chosen by which public constructor
 * built it. One mode smooth-scrolls a linear list to position i; the other nudges a carousel so
 * that item i sits where its snap helper wants it. The private constructor stores both operands as
 * Any, and run() casts them back according to type.
 */
package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.data.SnippetRvDataImpl
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.InfiniteCarouselViewHolder

class ScrollRunnable private constructor(
    // 0: scroll a linear list to the position, otherwise snap a carousel item into place
    private val type: Int,
    private val first: Any,
    private val second: Any,
    private val i: Int
) : Runnable {

    constructor(layoutManager: RecyclerView.LayoutManager, recyclerView: RecyclerView, i: Int) : this(
        0, layoutManager, recyclerView, i
    )

    constructor(webCarouselData: InfiniteCarouselViewHolder, i: Int, snippetRvData: SnippetRvDataImpl) : this(
        1, webCarouselData, snippetRvData, i
    )

    override fun run() {
        when (type) {
            0 -> {
                val layoutManager = first as RecyclerView.LayoutManager
                val recyclerView = second as RecyclerView
                // The layout manager must be a LinearLayoutManager or this cast throws; the
                // attachment check skips scrolling once the list is detached.
                if ((layoutManager as LinearLayoutManager).isAttachedToWindow) {
                    recyclerView.smoothScrollToPosition(i)
                }
            }

            else -> {
                val webCarouselData = first as InfiniteCarouselViewHolder
                val snippetRvData = second as SnippetRvDataImpl
                val recyclerView = webCarouselData.recyclerView
                // Returns quietly when the carousel has no layout manager, item i is not laid out,
                // or the snap helper yields no distance.
                val layoutManager = recyclerView.layoutManager ?: return
                val view = layoutManager.findViewByPosition(i) ?: return
                val distances = snippetRvData.snapHelper.calculateDistanceToFinalSnap(layoutManager, view) ?: return
                // Missing array entries count as 0, so an already snapped item, e.g. distances of
                // [0, 0], causes no scroll.
                val dx = distances.getOrElse(0) { 0 }
                val dy = distances.getOrElse(1) { 0 }
                if (dx != 0 || dy != 0) {
                    recyclerView.scrollBy(dx, dy)
                }
            }
        }
    }
}
