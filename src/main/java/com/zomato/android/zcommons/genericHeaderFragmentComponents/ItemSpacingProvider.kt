/*
 * Returns a pixel spacing for an adapter position. It gives nano spacing when the item provides a
 * list that starts with InfoRailType4Data, and page-side spacing in every other case.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data

internal class ItemSpacingProvider(
    private val adapter: ItemAdapter,
) : (Int) -> Int
{

    override fun invoke(p1: Int): Int {
        // Items must be SnippetItem or null for these casts to succeed; an out-of-range index
        // yields null.
        val prevItem = getOrNull(p1 - 1, adapter.items) as SnippetItem?
        val currentItem = getOrNull(p1, adapter.items) as SnippetItem?
        val nextItem = getOrNull(p1 + 1, adapter.items) as SnippetItem?

        return when {
            // Non-list items return here, including a null item. After this branch the compiler
            // smart-casts currentItem to ItemListProvider.
            currentItem !is ItemListProvider -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            // An empty itemList makes getOrNull return null, so that item falls to the else branch
            // and gets page-side spacing.
            getOrNull(0, currentItem.itemList) is InfoRailType4Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

        }
    }

}
