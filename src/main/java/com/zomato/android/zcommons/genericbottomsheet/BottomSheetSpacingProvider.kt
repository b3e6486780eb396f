/*
 * Supplies per-item margins to SnippetBackgroundDecoration by fetching the sheet adapter's item at
 * a position and choosing a spacing from its type. Only calendar snippets with a background colour
 * get a top margin, the bottom margin is always null, and the left and right lookups run the same
 * ordered type checks, differing only for grid image-text items at row edges. A missing adapter, a
 * missing item or an unlisted type yields 0.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.GridItemProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextSnippetDataType66
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type68.V3ImageTextSnippetDataType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data2
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

internal class BottomSheetSpacingProvider(private val sheet: BaseGenericBottomSheet) : SnippetBackgroundDecoration.MarginLookup {
    /**
     * A calendar snippet with a non-null bgColor gets sushi_spacing_extra; anything else,
     * including a missing adapter, falls through the elvis to 0.
     */
    override fun getTopMargin(position: Int): Int? = (sheet.adapter?.getItem(position) as? CalendarSnippetDataType1)?.bgColor?.let {
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    } ?: 0

    /**
     * Returns null for every position, while the other sides fall back to 0.
     */
    override fun getBottomMargin(position: Int): Int? = null

    /**
     * Branches are tried top to bottom and the first match wins, so a coloured item that asks for
     * an offset gets sushi_spacing_base even if it is also a grid or text type handled further
     * down.
     */
    override fun getLeftMargin(position: Int): Int? {
        val viewModel = sheet.adapter?.getItem(position)

        return when {
            (viewModel as? BaseSnippetData) is V3ImageTextSnippetDataType68 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            viewModel is V3ImageTextSnippetData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            viewModel is V3ImageTextSnippetDataType66 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            viewModel is AccordionSnippetDataType14 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            viewModel is SectionHeaderType5Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // Items with a background colour get an offset only when they ask for it; otherwise the checks below apply
            viewModel is BackgroundColorProvider && viewModel.bgColor != null &&
                (viewModel as? TrackableItem)?.shouldAddOffset == true -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            viewModel is V2ImageTextSnippetDataType19 -> {
                // Only the first grid column, where gridItemPosition is 1, gets no left margin;
                // with three items in a row, positions 1, 2 and 3 get 0, mini and mini, and a null
                // position also gets mini.
                if ((viewModel as? GridItemProvider)?.gridItemPosition != 1) {
                    sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    0
                }
            }
            // Uses the item's own horizontalMargin converted from dp to pixels, or 0 when it is
            // unset.
            viewModel is TextSnippetType5Data2 -> {
                (viewModel as? TextSnippetType5Data2)?.horizontalMargin?.let { ViewUtils2.dpToPx(it) } ?: 0

            }
            else -> 0
        }

    }

    /**
     * Same ordered checks as getLeftMargin; only the grid branch differs, keying on the last
     * column instead of the first.
     */
    override fun getRightMargin(position: Int): Int? {
        val viewModel = sheet.adapter?.getItem(position)
        return when {
            (viewModel as? BaseSnippetData) is V3ImageTextSnippetDataType68 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            viewModel is V3ImageTextSnippetData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            viewModel is V3ImageTextSnippetDataType66 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            viewModel is AccordionSnippetDataType14 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            viewModel is SectionHeaderType5Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // Items with a background colour get an offset only when they ask for it; otherwise the checks below apply
            viewModel is BackgroundColorProvider && viewModel.bgColor != null &&
                (viewModel as? TrackableItem)?.shouldAddOffset == true -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            viewModel is V2ImageTextSnippetDataType19 -> {
                // The last column, where gridItemPosition equals totalGridItems, gets no right
                // margin; with three items, positions 1, 2 and 3 get mini, mini and 0, and two
                // null values compare equal, giving 0.
                if ((viewModel as? GridItemProvider)?.gridItemPosition !=
                    (viewModel as? GridItemProvider)?.totalGridItems
                ) {
                    sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    0
                }

            }
            viewModel is TextSnippetType5Data2 -> {
                (viewModel as? TextSnippetType5Data2)?.horizontalMargin?.let { ViewUtils2.dpToPx(it) } ?: 0

            }
            else -> 0
        }

    }
}
