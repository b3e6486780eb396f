/*
 * Maps an adapter position to a pixel spacing chosen by the type of the item at that position.
 * Each call resolves the value again through ResourceUtils dimension lookups. Items are read with
 * getOrNull, so a position outside the list gives a null item, and a null item falls through to
 * page-side spacing.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5

internal class BetweenItemsSpacingProvider(
    private val adapter: ItemAdapter,
) : (Int) -> Int
{

    override fun invoke(p1: Int): Int {

        // Adapter items must be SnippetItem instances or null, otherwise this cast throws.
        val currentItem = getOrNull(p1, adapter.items) as SnippetItem?
        val nextItem = getOrNull(p1 + 1, adapter.items) as SnippetItem?

        return when {
            // A list-providing item whose first element is InfoRailType4Data gets macro spacing.
            // An empty list makes getOrNull return null, so such an item moves on to the checks
            // below.
            currentItem is ItemListProvider && getOrNull(0, currentItem.itemList) is InfoRailType4Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            else -> {
                // The checks run in this order: MultilineTextSnippetDataType5 gets extra spacing
                // and ZButtonItemRendererData gets page-side spacing. A Measurable with a positive
                // bottom radius gets loose spacing. Any other item gets page-side spacing. For
                // example, a radius of 12 gives loose spacing, while a radius of 0, a null radius
                // or a non-Measurable item gives page-side.
                if (currentItem is MultilineTextSnippetDataType5) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                else if (currentItem is ZButtonItemRendererData) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                else {
                    (currentItem as? Measurable)?.bottomRadius?.toFloat()
                        ?.let { radius ->
                            if (radius > 0f) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                            else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
            }
        }

    }
}
