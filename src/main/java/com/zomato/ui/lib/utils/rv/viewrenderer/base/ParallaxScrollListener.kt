/*
 * Drives parallax in a horizontal list. On each scroll it computes how many item widths every
 * visible item sits from the scroll offset, then passes that value to item views that implement
 * ParallaxView; rect is reused as scratch for bounds.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.ParallaxView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.utils.rv.data.SnippetRvData

class ParallaxScrollListener(
    private val recyclerView: RecyclerView,
    private val owner: AbstractHorizontalSnapListVR<SnippetRvData>,
    private val rect: Rect
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(scrollView: RecyclerView, dx: Int, dy: Int) {
        val rv = recyclerView

        // Non-linear layout managers get no parallax updates.
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
        val scrollX = scrollView.computeHorizontalScrollOffset()
        val (firstVisible, lastVisible) = layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()

        // With no visible items both positions are -1; the loop runs once for -1, finds no holder
        // and skips.
        for (i in firstVisible..lastVisible) {
            val vh = rv.findViewHolderForAdapterPosition(i) ?: continue
            val item = vh.itemView
            layoutManager.getDecoratedBoundsWithMargins(item, rect)
            // Offset of the item from the current scroll position, measured in item widths
            val parallaxAdditionalSpace = rect.width().toFloat()
            // Assumes equal item widths: width 300, i = 2 and scrollX = 450 give (600 - 450) / 300
            // = 0.5.
            val parallaxOffset = (parallaxAdditionalSpace * i - scrollX) / parallaxAdditionalSpace
            // Only DataViewHolder rows whose item view implements ParallaxView are updated.
            val root = (vh as? DataViewHolder<*>)?.itemView
            (root as? ParallaxView)?.apply {
                setParallaxOffset(parallaxOffset)
            }
        }
    }

}
