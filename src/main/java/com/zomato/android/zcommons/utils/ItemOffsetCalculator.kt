/*
 * Computes an offset in pixels for the item at an adapter position from the item's type and the
 * type of the item before it, with one rule that also checks the item after it. The when is tried
 * top to bottom and the first matching pair wins. Any position that matches no pair gets the
 * betweenSpacing given at construction. Several pairs repeat the ones in SeparatorPredicate and
 * ItemSpacingCalculator, so a change to one type pairing often means checking those files too.
 */
package com.zomato.android.zcommons.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * SnippetSpacingHelper passes the same betweenSpacing to this class and to ItemSpacingCalculator.
 */
class ItemOffsetCalculator(private val betweenSpacing: Int, private val adapter: ItemAdapter) :
    (Int) -> (Int?) {

    /**
     * Each branch returns a dimension resource or betweenSpacing, so the result is never null even
     * though the function type allows null.
     */
    override fun invoke(position: Int): Int {
        // Each lookup is cast with as?. A slot that holds something other than a SnippetItem, or
        // that getOrNull returns as null, leaves the variable null, and a null variable fails
        // every type test below.
        val currentItem = getOrNull(position, adapter.items) as? SnippetItem
        val prevItem = getOrNull(position - 1, adapter.items) as? SnippetItem
        val nextItem = getOrNull(position + 1, adapter.items) as? SnippetItem
        // A V2 type-23 item after a type-14 item gets size_20. SeparatorPredicate also draws a
        // separator for this same pair.
        return when {
            (currentItem is V2ImageTextSnippetDataType23 && prevItem is ImageTextSnippetDataType14) -> ResourceUtils.getDimensionPixelOffset(
                R.dimen.size_20
            )

             // A section header gets extra spacing after a type-3 item and macro spacing after a
             // type-32 item. The type-14 rule that follows this one needs a bgColor on both the
             // current item and the preceding tag layout; if either bgColor is null, the item
             // falls through to the later checks.
             currentItem is SectionHeaderVR.SectionHeaderItem && prevItem is ImageTextSnippetDataType3 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
             prevItem is ImageTextSnippetDataType32 && currentItem is SectionHeaderVR.SectionHeaderItem -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
             ((currentItem is ImageTextSnippetDataType14) && currentItem.bgColor != null && prevItem is TagLayoutDataType1)&& prevItem.bgColor != null -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            // A collapsible button after a type-1 or type-3 item gets mini spacing.
            // SeparatorPredicate has a branch for the same pairs.
            currentItem is ZCollapsibleButtonRendererData && prevItem is ImageTextSnippetDataType1 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            currentItem is ZCollapsibleButtonRendererData && prevItem is ImageTextSnippetDataType3 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            // This matches only a header placed between two V2 type-3 restaurant cards. A header
            // that ends a run of those cards fails the nextItem test and goes on to the later
            // checks.
            currentItem is SectionHeaderVR.SectionHeaderItem && prevItem is V2RestaurantCardDataType3 && nextItem is V2RestaurantCardDataType3 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            // Only the first entry of the previous item's list is checked. A list that starts with
            // another type does not match, even if it holds type-13 items further down.
            currentItem is TitleRvData && prevItem != null && prevItem is ItemListProvider && getOrNull(0, prevItem.itemList) is ImageTextSnippetDataType13 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            currentItem is SectionHeaderVR.SectionHeaderItem && prevItem != null && prevItem is ItemListProvider && getOrNull(0, prevItem.itemList) is ImageTextSnippetDataType13 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            // Every V2 type-62 item gets femto spacing whatever its neighbours are.
            // TransactionTabsData directly after a type-62 item gets page-side spacing, and
            // ItemSpacingCalculator uses page-side spacing for the same pair seen from the type-62
            // side.
            currentItem is V2ImageTextSnippetDataType62 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            currentItem is TransactionTabsData && prevItem is V2ImageTextSnippetDataType62 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            else -> betweenSpacing
        }
    }
}
