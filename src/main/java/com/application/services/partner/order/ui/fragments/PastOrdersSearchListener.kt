package com.application.services.partner.order.ui.fragments

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import kotlinx.coroutines.launch

class PastOrdersSearchListener(
    private val fragment: PastOrdersFragment,
    private val searchView: SearchView,
) : SearchView.OnQueryTextListener {
    /**
     * Returning false leaves default SearchView handling in place after the search runs.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = with(fragment) {
        viewModel?.searchQuery = query
        // A null query still clears the stored query but skips the lookup and the analytics event.
        query?.let {
            showOrderById(query = it)
            AnalyticsEvent(
                "search_order_submit",
                arrayOf("order_history_screen", resId, query)
            ).send()
        }
        // Clearing focus hides the keyboard once a search is submitted.
        searchView.clearFocus()
        false
    }

    override fun onQueryTextChange(newText: String?): Boolean = with(fragment) {
        // Only a fully emptied field resets the list; partial edits change nothing.
        if (newText?.isEmpty() == true) {
            viewModel?.let { model ->
                model.searchQuery = null
                model.renderer = null
                // The refresh runs asynchronously, so the content state is reset before new orders
                // arrive.
                model.viewModelScope.launch {
                    model.refreshOrders()
                }
                model.updateContentState(state = null)
            }
        }
        false
    }
}
