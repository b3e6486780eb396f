/*
 * Decides whether the item at an adapter position is treated as coming after another item. Three
 * snippet types are excluded by type, and for all other items the decision rests on the index
 * alone.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5

internal class IsNotFirstItemPredicate(private val adapter: ItemAdapter) : (Int) -> Boolean {

    override fun invoke(p1: Int): Boolean {

        // This cast throws if an adapter item is not a SnippetItem; an out-of-range index yields
        // null instead.
        val currentItem = getOrNull(p1, adapter.items) as SnippetItem?
        val prevItem = getOrNull(p1 - 1, adapter.items) as SnippetItem?
        val nextItem = getOrNull(p1 + 1, adapter.items) as SnippetItem?

        when(currentItem) {
            is ImageTextCheckBox3Data -> return false
            is MultilineTextSnippetDataType5 -> return false
            is ImageTextSnippetDataType12 -> return false
        }

        // Index 0 gives false. Any other index gives true, including a negative or out-of-range
        // index whose item is null. For example, p1 = 3 holding a plain item returns true.
        return p1 != 0

    }

}
