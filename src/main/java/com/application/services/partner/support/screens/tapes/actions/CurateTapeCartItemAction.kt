/*
 * Builds fresh, unselected cart entries for whichever tape size is currently selected, as a
 * suspend reducer over TapeCartState. It looks up the selected size in tapeSizeList by
 * previousTapeSizeSelectionIndex, and that size's extraData must hold the menu items. Each
 * resulting CartItem keeps its SupportMenuItem in its own extraData, which curateTapeOrderSummary
 * later reads back.
 */
package com.application.services.partner.support.screens.tapes.actions

import com.application.services.partner.support.model.responses.SupportMenuItem
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.SuspendReducer
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.CartItem
import com.application.services.uikit.utils.LayoutConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces tapeCartItems with cart items built from the menu items of the selected tape size.
 * Runs on Dispatchers.Default; each item's name and display price are parsed as Markdown.
 */
class CurateTapeCartItemAction(private val markdownParser: MarkdownParser) : Action2, SuspendReducer<TapeCartState> {
    override suspend fun reduceSuspend(state: TapeCartState): TapeCartState? =
        withContext(Dispatchers.Default) {
        val s = state ?: return@withContext null

        // getOrNull yields null for an out-of-range index such as -1, which sends the action down
        // the empty-cart branch.
        val selectedTapeSize = s.tapeSizeList.getOrNull(s.previousTapeSizeSelectionIndex)
        // If extraData is not a List, the safe cast gives null and the same empty branch is taken.
        val items = (selectedTapeSize?.extraData as? List<SupportMenuItem>)
            ?.map { menuItem ->
                CartItem(
                    itemId = menuItem.itemId.toString(),
                    title = markdownParser.parse(ListUtils2.nullToEmpty(menuItem.itemName), 1),
                    subtitle = markdownParser.parse(ListUtils2.nullToEmpty(menuItem.displayPrice), 1),
                    finalPrice = "",
                    unitCost = menuItem.getEffectivePrice(),
                    count = 0,
                    extraData = menuItem,
                )
                    .apply {
                        layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                    }
            } ?: run {
            // With no selection or no menu list, the cart is cleared rather than keeping entries
            // from an earlier size.
            return@withContext s.copy(
                tapeCartItems = emptyList(),
                isCartEmpty = true,
            )
        }

        // Every entry starts with count 0, so the cart is reported as empty until
        // SetCartItemQuantityAction raises a count.
        s.copy(
            tapeCartItems = items,
            isCartEmpty = true,
        )
    }
}
