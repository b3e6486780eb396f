/*
 * Routes swipe-to-refresh and search-close events from the past orders screen to its fragment and
 * view model.
 */
package com.application.services.partner.order.ui.fragments

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.order.viewmodels.clearSearchCoroutine
import kotlinx.coroutines.launch

class PastOrdersRefreshListener(private val fragment: PastOrdersFragment) :
    SwipeRefreshLayout.OnRefreshListener, SearchView.OnCloseListener {

    override fun onRefresh() {
        fragment.handleRefreshPageAction(null)
    }

    // clears the search state
    override fun onClose(): Boolean {
        with(fragment) {
            viewModel?.apply {
                searchQuery = null
                searchResult = null
                // Clearing runs in the view model's scope, so it is not tied to this listener and
                // may finish after updateContentState below.
                viewModelScope.launch { clearSearchCoroutine(this@apply) }
                updateContentState(null)
            }
        }
        // False lets the SearchView carry on with its default close behaviour.
        return false
    }
}
