/*
 * Maps an adapter position to an ItemSize for the staggered grid's size lookup, taking width and
 * height from the holder data's sectionsData at that position.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class SpanSizeFunction(
    private val holder: StaggeredHorizontalViewHolder,
    private val fallbackSpan: Int
) : (Int) -> ItemSize {

    override fun invoke(position: Int): ItemSize {
        // With no item at the position, the fallback branch runs.
        val item = holder.helperAdapter.getItem(position) as SnippetItem?
        return if (item != null) {
            // Either dimension is 1 when data, sectionsData or its entry at position is absent.
            val itemWidth = holder.data?.sectionsData?.let { getOrNull(position, it) }?.getWidth() ?: 1
            val itemHeight = holder.data?.sectionsData?.let { getOrNull(position, it) }?.getHeight() ?: 1
            ItemSize(width = itemWidth, height = itemHeight)
        } else {
            // fallbackSpan is the caller's span count, so a missing item fills the row at height
            // 1.
            ItemSize(width = fallbackSpan, height = 1)
        }
    }
}
