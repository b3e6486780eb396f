package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.partner.order.models.OrderFilter
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.flow.update

/**
 * Fetches page data for the current filters. On success builds the header and the tab list
 * from the response; on failure stops loading and exposes the error message.
 */
internal suspend fun OrdersViewModel.getPageData(
    statusFilter: Set<String>,
    urgentOnly: Boolean?,
    searchQuery: String,
    orderFilters: List<OrderFilter>?
) {
    // Set loading state for tabs during page data load
    _orderTabsUIState.update { it.copy(isLoading = true) }

    // onSuccess/onFailure chain on the returned Result, so exceptions arrive as a failure value
    // instead of propagating; both branches clear isLoading.
    newOrdersRepo.getOrdersPageData(statusFilter, urgentOnly, searchQuery, orderFilters)
        .onSuccess { ordersListResponse ->
            val header = buildHeader(orderFilters, ordersListResponse)
            // Header and tabs are built before the state update so they land in one emission
            // together with isLoading = false.
            val tabList = getTabsFromPageData(orderFilters, ordersListResponse)
            _orderTabsUIState.update {
                it.copy(
                    header = header,
                    tabList = tabList,
                    isLoading = false
                )
            }
        }
        .onFailure { throwable ->
            _orderTabsUIState.update {
                // Existing header and tabList are kept on failure; only the loading flag and the
                // one-shot error change.
                it.copy(
                    isLoading = false,
                    errorMessage = OneShotValue(throwable.message)
                )
            }
        }
}
