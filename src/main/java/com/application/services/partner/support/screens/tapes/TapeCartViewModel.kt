/*
 * Links the tape cart screen to a redux store of TapeCartState. On creation it starts the store's
 * suspend reducible job in viewModelScope. Cart item clicks become quantity actions, and an order
 * summary load follows when the clicked item asks for one. buildCartSummary formats the current
 * cart as text.
 */
package com.application.services.partner.support.screens.tapes

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.support.screens.tapes.actions.GetOrderSummaryAction as LoadOrderSummary
import com.application.services.partner.support.screens.tapes.actions.SetCartItemQuantityAction
import com.application.services.partner.support.screens.tapes.data.TapesRepo
import com.application.services.partner.ui.redux.initSuspendReducibleJob
import com.application.services.partner.ui.redux.UniversalReduxStore
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.CartItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.launch

class TapeCartViewModel(
    val store: UniversalReduxStore<TapeCartState>,
    val repo: TapesRepo,
    val markdownParser: MarkdownParser
): BaseViewModel() {

    /**
     * Single listener instance for the cart list; its inner class reaches the store and repo of
     * this view model.
     */
    val cartItemClickListener = CartItemClickListener()

    init {
        // The launched job is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            store.initSuspendReducibleJob()
        }

    }

    fun buildCartSummary(): String? {

        val liveState = store.stateFlow.asLiveData()

        // Joins items with a positive count as "title - count" using the default ", " separator.
        // For A with 2 and B with 0 this gives "A - 2". Returns null when no state value is
        // present.
        return liveState.value?.tapeCartItems?.filter {
            it.count > 0
        }?.joinToString {
            "${it.title} - ${it.count}"
        }
    }

    inner class CartItemClickListener: ItemActionListener {
        override fun onItemClicked(clickedItem: ListItem?, position: Int) {

            if (clickedItem is CartItem) {

                // Sends the clicked item's current count as its quantity.
                store.dispatch(SetCartItemQuantityAction(
                    itemId = clickedItem.itemId, quantity = clickedItem.count))

                // Only items flagged updateSummary trigger a summary load, which receives the
                // repo, store and this view model.
                if (clickedItem.updateSummary)
                    store.dispatch(
                        LoadOrderSummary(
                        repo = repo,
                        store = store,
                        viewModel = this@TapeCartViewModel
                    ))
            }
        }

        /**
         * Value changes from list items are ignored.
         */
        override fun onItemChanged(clickedItem: ListItem?, position: Int, value: String?) {}
    }
}
