/*
 * Takes an item start, section and list paddings, a width and a reversed flag, and always returns
 * null, so no section range is ever produced.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

internal class SectionRangeProvider(private val adapter: ItemAdapter): (Int, Int, Int, Int, Boolean) -> Pair<Int, Int>? {
    override fun invoke(itemStart: Int, sectionLeftPadding: Int, sectionWidth: Int, listLeftPadding: Int, responseIsReversed: Boolean): Pair<Int, Int>? {

        // The lookup still casts to SnippetItem?, so a non-SnippetItem at itemStart throws before
        // null is returned.
        val currentItem = getOrNull(itemStart, adapter.items) as SnippetItem?

        return null
    }
}
