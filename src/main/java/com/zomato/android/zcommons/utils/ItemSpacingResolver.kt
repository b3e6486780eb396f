/*
 * Resolves a pixel spacing for the item at an adapter position and is passed to
 * SnippetSpacingHelper's base class as its spacing resolver. Type-2 items get mini or base spacing
 * depending on image2Data, one dashed-separator pattern gets base spacing, and everything else
 * gets page-side spacing, so no branch returns null even though the return type allows it.
 */
package com.zomato.android.zcommons.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23

class ItemSpacingResolver(private val adapter: ItemAdapter) : (Int) -> Int? {
    override fun invoke(position: Int): Int? {
        val itemAtPos = getOrNull(position, adapter.items) as? SnippetItem
        val itemAtPrevPos = getOrNull(position - 1, adapter.items) as? SnippetItem
        val itemAtNextPos = getOrNull(position + 1, adapter.items) as? SnippetItem

        return when {
            itemAtPos is ImageTextSnippetDataType2 -> {
                // A type-2 item without a second image gets the tighter mini spacing, and one with
                // image2Data set gets base spacing.
                if (itemAtPos.image2Data == null) {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }

            // All four conditions must hold: the separator's type string is "dashed", the previous
            // item is exactly type-14, and the next item is V2 type-23. DividerVisibilityPredicate
            // tests the same neighbour pair for separators.
            itemAtPos is SnippetConfigSeparatorType && itemAtPos.type == "dashed" && itemAtPrevPos is ImageTextSnippetDataType14 && itemAtNextPos is V2ImageTextSnippetDataType23 -> {
                // Uses ResourceUtils.getDimensionPixelSize here while the other branches use getDimensionPixelOffset.
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }

            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    }
}
