/*
 * Picks the spacing in pixels that goes after the adapter item at a position, based on that item's
 * type and the type of the next item. The branches form an ordered priority list where the first
 * match wins, so moving a branch changes results. For example, a SnippetData2 followed by a title
 * gets loose spacing from the earlier branch rather than size_32.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class SpacingCalculator(private val adapter: ItemAdapter) : Function1<Int, Int> {

    override fun invoke(p1: Int): Int {
        val item = adapter.getItem(p1)
        val nextItem = adapter.getItem(p1 + 1)
        return when {
            // A ticker directly above an image renderer gets size_20, whatever else follows.
            item is TickerSnippetType2Data
                    && nextItem is ZImageViewItemRendererData -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
            // These next-item checks come before any item-only rule, so a button or separator
            // below always sets the gap.
            nextItem is ZButtonItemRendererData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            nextItem is SnippetConfigSeparatorType -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            // Consecutive type-60 cards, where the current row's first child is also type 60, are
            // packed with micro spacing.
            item is SnippetData2
                    && ListUtils2.getOrNull(0, item.items) is V2ImageTextSnippetType60Data
                    && nextItem is V2ImageTextSnippetType60Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            item is SnippetData2
                    && nextItem is TitleRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            nextItem is TitleRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_32)
            // Any SnippetData2 not caught above gets loose spacing, so the branches below run only
            // for other item types.
            item is SnippetData2 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            nextItem is SnippetData2 -> {
                // Picks page-side spacing when the first child of the next SnippetData2 is a
                // type-3 image-text snippet.
                if ((nextItem as? SnippetData2)?.items?.let { ListUtils2.getOrNull(0, it) } is ImageTextSnippetDataType3)
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                else if (nextItem is V2ImageTextSnippetDataType59) ResourceUtils.getDimensionPixelOffset(R.dimen.size_32)
                else if (item !is V2ImageTextSnippetType60Data
                    && nextItem is V2ImageTextSnippetType60Data) ResourceUtils.getDimensionPixelOffset(R.dimen.size_32)
                else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // The size_32 rules here repeat the inner checks for next items that are not
            // SnippetData2; the fallback is extra spacing.
            nextItem is V2ImageTextSnippetDataType59 -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_32)
            item !is V2ImageTextSnippetType60Data && nextItem is V2ImageTextSnippetType60Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_32)
            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

        }
    }
}
