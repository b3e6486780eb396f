/*
 * Maps each adapter position to a grid size for a staggered layout with spanCount spans, using the
 * section whose id equals the item's identification id.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.ItemSize

class SpanSizeLookup(private val fragment: GenericListingFragment, private val sections: List<SectionsData>, private val spanCount: Int) : (Int) -> ItemSize {
    override fun invoke(index: Int): ItemSize {
        with(fragment) {
            adapter?.getItem(index)?.let { item ->
                val id = ((item as? IdentificationDataProvider)?.identificationData?.id)
                val section = sections.firstOrNull { it.id == id }
                return when {
                    item is EmptySnippetData -> ItemSize(section?.position ?: 1, spanCount * 2)
                    else -> {
                        // Scaling uses integer division: spanCount 4, position 2 and width 1 give
                        // 2. Items with no matching section are 1 by 1, empty snippets are
                        // position wide and spanCount*2 tall, and positions with no item get full
                        // width.
                        val width = section?.let { data -> data.getWidth()?.let { spanCount / data.position * it } } ?: 1
                        val height = section?.let { data -> data.getHeight()?.let { spanCount / data.position * it } } ?: 1
                        ItemSize(width, height)
                    }
                }
            }
            return ItemSize(spanCount, 1)
        }
    }
}
