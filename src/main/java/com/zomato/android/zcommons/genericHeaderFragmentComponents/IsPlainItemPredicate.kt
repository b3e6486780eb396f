/*
 * Classifies the item at an adapter position as plain or not. Seven listed snippet and title types
 * report false. Every other item reports true, including the null item returned for a position
 * outside the list.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.rv.data.TitleRvData

internal class IsPlainItemPredicate(
    private val adapter: ItemAdapter,
) : (Int) -> Boolean {
    override fun invoke(p1: Int): Boolean {

        // Each lookup casts to SnippetItem?, so a non-SnippetItem adapter entry throws here,
        // before any type check runs.
        val prevItem = getOrNull(p1 - 1, adapter.items) as SnippetItem?
        val currentItem = getOrNull(p1, adapter.items) as SnippetItem?
        val nextItem = getOrNull(p1 + 1, adapter.items) as SnippetItem?

        return when (currentItem) {
            is TitleRvData -> false
            is ImageTextCheckBox3Data -> false
            is MultilineTextSnippetDataType5 -> false
            is V2RestaurantCardDataType8 -> false
            is ImageTextSnippetDataType12 -> false
            is VideoSnippetDataType4 -> false
            is ImageTextSnippetData -> false
            else -> {
                // A null item from an out-of-range position also lands here, so indexes beyond the
                // list count as plain.
                return true
            }
        }
    }
}
