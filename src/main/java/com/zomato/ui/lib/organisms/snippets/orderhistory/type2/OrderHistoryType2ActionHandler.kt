/*
 * Forwards click actions from order-history type 2 items to the parent snippet view's interaction,
 * and does nothing when that interaction is null.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData

class OrderHistoryType2ActionHandler(private val snippetView: OrderHistorySnippetType2View) :
    OrderHistoryType2ItemView.Interaction {
    override fun handleClickAction(data: ActionItemData) {
        snippetView.interaction?.onOrderHistoryType2HandleCLickAction(data)
    }
}
