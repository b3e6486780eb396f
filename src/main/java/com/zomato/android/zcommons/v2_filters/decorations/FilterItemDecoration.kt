/*
 * Builds per-position spacing rules for a filter list by handing SpacingConfigurationHelper
 * lambdas that each take an adapter position and read the item there and its neighbours from the
 * adapter's items. Base and end spacing are always the constructor's spacing value, while item
 * types decide which positions drop side or horizontal spacing.
 */
package com.zomato.android.zcommons.v2_filters.decorations

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.GridItemProvider
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingViewHolder
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7

/**
 * Branch order matters in noSpacingWithSide: a FilterDataType7 is tested before AnimatableItem, so
 * it keeps side spacing even if it also implements AnimatableItem.
 */
class FilterItemDecoration(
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

        when (next) {
            is FilterDataType7 -> false
            is AnimatableItem -> true
            else -> false
        }
    },

    noSpacingHorizontal = {
        val position = it
        val previous = getOrNull(position - 1, adapter?.items)
        val next = getOrNull(position, adapter?.items)
        val nextInfo = getOrNull(position + 1, adapter?.items)

        when {
            // A grid item drops horizontal spacing only when both isGridItem and isFirstRowItem
            // are true; a null or false flag falls through.
            next is GridItemProvider && next?.isGridItem == true && next?.isFirstRowItem == true -> true
            // When the lookup at position - 1 yields null, as at position 0, a type 6 or type 7
            // filter drops horizontal spacing.
            previous == null && (next is FilterDataType6 || next is FilterDataType7) -> true
            // SnippetData2 drops horizontal spacing only at position 0.
            next is SnippetData2 && position == 0 -> true
            else -> false
        }
    },

    resEnd = {
        val position = it
        val previous = getOrNull(position - 1, adapter?.items)
        val next = getOrNull(position, adapter?.items)
        val nextInfo = getOrNull(position + 1, adapter?.items)

        spacing
    },
    isSpacingViewHolderFunction = { vh: RecyclerView.ViewHolder ->
        vh is SpacingViewHolder
    },
)
