/*
 * Applies each refresh result to the view model: the list is set first, highlights are recomputed
 * over it, then any non-blank message becomes a one-shot error in state.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.data.Resource
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.FlowCollector

class RefreshSelectionCollector(private val viewModel: OfferConfigV2ViewModel) : FlowCollector<Resource<List<ListItem>>> {
    override suspend fun emit(value: Resource<List<ListItem>>) {
        // A result without data clears the list instead of keeping the old one.
        val list = value.data ?: emptyList()
        viewModel.setNewList(list)
        // Compute highlights off the main thread, then update state atomically
        viewModel.HighlightUnselectedFieldsCoroutine()
        if (!value.message.isNullOrBlank()) {
            while (true) {
                val old = viewModel.state.value
                if (viewModel.state.compareAndSet(old, old.copy(errorMessage = OneShotValue(value.message)))) break
            }
        }
    }
}
