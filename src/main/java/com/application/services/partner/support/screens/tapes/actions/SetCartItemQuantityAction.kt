/*
 * Reducer that applies one quantity change to the tape cart and mirrors it into the already-built
 * order summary, without asking for a new CartResponse. The cart entry and the matching summary
 * card are each found by itemId. Each is given the new count and a ₹ price of unitCost × quantity,
 * and is replaced by a copy.
 */
package com.application.services.partner.support.screens.tapes.actions

import com.application.services.partner.data.Resource
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2
import com.application.services.uikit.snippet.CartItem
import com.application.services.uikit.snippet.CountSnippetState

/**
 * Sets a cart item's quantity and updates its price in the cart and in the order summary.
 */
class SetCartItemQuantityAction(val itemId: String?, val quantity: Int) : Action2, Reducer<State2> {
    override fun reduce(state: State2, action: Action2): State2 {
        val s = state as TapeCartState? ?: return state
        val items = s.tapeCartItems.toMutableList()
        // An itemId not in the cart leaves the state unchanged.
        val index = items.indexOfFirst { it.itemId == itemId }
        if (index < 0) return s

        val cartItem = items[index]
            .apply {
                count = quantity
            }
        // The price is recomputed from unitCost; for example, unitCost 120 and quantity 3 give ₹
        // followed by 360. A quantity of 0 or less leaves finalPrice empty.
        cartItem
            .copy(finalPrice = if (quantity > 0) "₹${cartItem.unitCost * quantity}" else "")
            .apply {
                // Reassigned on the copy so the item keeps its padding.
                layoutConfigData = cartItem.layoutConfigData
                payload = CountSnippetState.Count(this)
            }
            .also { items[index] = it }

        // Keep the order summary in sync: remove the tape size when count is 0,
        // otherwise refresh its count + computed price.
        val summaryItems = s.tapeOrderSummary.data?.toMutableList()
        if (summaryItems != null) {
            val summaryIndex = summaryItems.indexOfFirst { it is CartItem && it.itemId == itemId }
            if (summaryIndex >= 0) {
                // Zero removes the card; the breakdown and total rows keep the figures from the
                // last CartResponse.
                if (quantity == 0) {
                    summaryItems.removeAt(summaryIndex)
                } else {
                    (summaryItems.getOrNull(summaryIndex) as? CartItem)
                        ?.apply {
                            count = quantity
                        }
                        ?.let { summaryItem ->
                            summaryItem
                                .copy(finalPrice = if (quantity > 0) "₹${quantity * summaryItem.unitCost}" else "")
                                .apply {
                                    layoutConfigData = summaryItem.layoutConfigData
                                    bgConfigData = summaryItem.bgConfigData
                                    payload = CountSnippetState.Count(this)
                                }
                        }
                        ?.also { summaryItems[summaryIndex] = it }
                }
            }
        }

        // isCartEmpty is true only when no entry has a positive count. A missing summary is
        // replaced by an empty success list.
        return s.copy(
            tapeCartItems = items,
            isCartEmpty = items.none { it.count > 0 },
            tapeOrderSummary = Resource.ResourceFactory.success(summaryItems ?: mutableListOf()),
        )
    }
}
