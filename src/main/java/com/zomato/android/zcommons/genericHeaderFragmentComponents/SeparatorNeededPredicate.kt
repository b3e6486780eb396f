/*
 * Decides whether a separator follows the item at a position. The answer is false for the last
 * position, for separator items and between two consecutive type-12 image-text snippets.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

class SeparatorNeededPredicate(private val adapter: ItemAdapter) : Function1<Int, Boolean> {
    override fun invoke(p1: Int): Boolean {
        val item = adapter.getItem(p1)
        val nextItem = adapter.getItem(p1 + 1)
        return !(item is ImageTextSnippetDataType12
                && nextItem is ImageTextSnippetDataType12)
                && item !is SnippetConfigSeparatorType
                && p1 != adapter.itemCount - 1
    }
}
