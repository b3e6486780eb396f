/*
 * Filter spacing setup that also varies end spacing by item type and by the item before it. Text
 * snippets and type 1 filters get a size_28 end offset, and certain neighbour pairs get a negative
 * base offset. Side and horizontal spacing are dropped by type, while the base spacing stays the
 * constructor value.
 */
package com.zomato.android.zcommons.v2_filters.decorations

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingViewHolder
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type2.FilterDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

/**
 * Takes the same inputs as FilterItemDecoration; its res and view-holder check are the same, and
 * its noSpacing rules and resEnd differ.
 */
class FilterItemDecorationWithCompanion(
    spacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: ItemAdapter?
) : SpacingConfigurationHelper(
    res = {
        val position = it
        val previous = getOrNull(position - 1, adapter?.items)
        val next = getOrNull(position, adapter?.items)
        val nextInfo = getOrNull(position + 1, adapter?.items)

        spacing
    },

    noSpacingWithSide = {
        val position = it
        val previous = getOrNull(position - 1, adapter?.items)
        val next = getOrNull(position, adapter?.items)
        val nextInfo = getOrNull(position + 1, adapter?.items)

        when {
            // Filters with their own background keep the side spacing
            (next is FilterDataType1 || next is FilterDataType2) &&
                (next as? BackgroundColorProvider)?.bgColor != null -> false
            next is ZTextViewSnippetData -> true
            // Type 1 and 2 filters with no bgColor reach this branch, so they drop side spacing
            // only if they implement AnimatableItem.
            next is AnimatableItem -> true
            else -> false
        }

    },

    noSpacingHorizontal = {
        val position = it
        val previous = getOrNull(position - 1, adapter?.items)
        val next = getOrNull(position, adapter?.items)
        val nextInfo = getOrNull(position + 1, adapter?.items)

        when {
            // Type 1 filters and text snippets drop horizontal spacing whatever their neighbours
            // are.
            next is FilterDataType1 || next is ZTextViewSnippetData -> true
            previous is FilterDataType1 && next is ZTextViewSnippetData -> true
            // A type 5 tab right after a text snippet drops horizontal spacing, and resEnd gives
            // the same pair a negative offset.
            previous is ZTextViewSnippetData && next is TabSnippetType5Data -> true
            (previous is SnippetData2 || previous is FilterDataType6) && next is ZButtonItemRendererData -> true
            else -> false
        }
    },

    resEnd = {
        val position = it
        val previous = getOrNull(position - 1, adapter?.items)
        val next = getOrNull(position, adapter?.items)
        val nextInfo = getOrNull(position + 1, adapter?.items)

        when {
            // Tested before the neighbour-pair branches, so any text snippet or type 1 filter ends
            // with size_28 rather than spacing.
            next is ZTextViewSnippetData || next is FilterDataType1 -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_28)
            previous is FilterDataType1 && next is ZTextViewSnippetData ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            // For example, with a text snippet at position 3 and a tab at 4, position 4 gets
            // sushi_spacing_base_negative, as does a button after SnippetData2 or a type 6 filter.
            previous is ZTextViewSnippetData && next is TabSnippetType5Data ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)
            (previous is SnippetData2 || previous is FilterDataType6) && next is ZButtonItemRendererData ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)
            else -> spacing
        }
    },
    isSpacingViewHolderFunction = { vh: RecyclerView.ViewHolder ->
        vh is SpacingViewHolder
    },
) {
    // Declares no members; it gives extension functions a companion to attach to.
    companion object
}
