package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.partner.order.models.OrderItem2
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.flow.update

/**
 * Fetches page data for the current filters. On success builds the header and the tab list
 * from the response; on failure stops loading and exposes the error message.
 */
internal suspend fun OrdersViewModel.getPageData(
    partnerId: Collection<String>?,
    isAllRestaurants: Boolean?,
    layoutConfigName: String,
    orderFilters: List<OrderItem2>
) {
    // Set loading state for tabs during page data load
    tabsUIStateMutable.update { it.copy(isLoading = true) }

    // onSuccess/onFailure chain on the returned Result, so exceptions arrive as a failure value
    // instead of propagating; both branches clear isLoading.
    ordersRepo.getPageData(partnerId, isAllRestaurants, layoutConfigName, orderFilters)
        .onSuccess { ordersListResponse ->
            val header = resolveHeader(orderFilters, ordersListResponse)
            // Header and tabs are built before the state update so they land in one emission
            // together with isLoading = false.
            val tabList = resolveTabs(orderFilters, ordersListResponse)
            tabsUIStateMutable.update {
                it.copy(
                    header = header,
                    tabList = tabList,
                    isLoading = false
                )
            }
        }
        .onFailure { throwable ->
            tabsUIStateMutable.update {
                // Existing header and tabList are kept on failure; only the loading flag and the
                // one-shot error change.
                it.copy(
                    isLoading = false,
                    errorMessage = throwable.message?.let { OneShotValue(it) }
                )
            }
        }
}
