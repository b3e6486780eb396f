/*
 * Drives past-order search from a SearchView. Submitting stores the query, runs the search and
 * logs analytics. Emptying the text resets the view model to its unsearched state.
 */
package com.application.services.partner.order.ui.fragments

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.viewmodels.clearSearchCoroutine
import kotlinx.coroutines.launch

class PastOrdersSearchListener(
    private val fragment: PastOrdersFragment,
    private val searchView: SearchView,
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = with(fragment) {
        // The query is stored even when null, but search and analytics run only for a non-null
        // query.
        viewModel?.searchQuery = query
        query?.let {
            search(query = it)
            AnalyticsEvent(
                "search_order_submit",
                arrayOf("order_history_screen", viewModel?.zoneId, query)
            ).send()
        }
        searchView.clearFocus()
        // Returning false leaves SearchView free to carry out its default submit action.
        false
    }

    override fun onQueryTextChange(newText: String?): Boolean = with(fragment) {
        // Only an empty string resets the search. Null or partial text changes nothing, so
        // searching happens on submit only.
        if (newText?.isEmpty() == true) {
            viewModel?.let { model ->
                model.searchQuery = null
                model.searchResult = null
                // The full list is published again in the view model scope, then the content state
                // is reset.
                model.viewModelScope.launch {
                    clearSearchCoroutine(model)
                }
                // Runs right after launch without waiting for the coroutine, so the content state
                // may be reset before the full list is published.
                model.updateContentState(error = null)
            }
        }
        false
    }
}
