/*
 * Turns the shared order pool into one tab's list state. Non-null orders must pass the tab matcher
 * and then the search matcher, and only an empty result gets a no-content card. The tab's own card
 * comes from the tab list that getPageData stores in tabsUIStateMutable, so it is null until that
 * load has filled tabList.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderIdMatcher
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderSearchMatcher
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderPoolState
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.isNetworkAvailable

/** Builds per-tab UI state: filters pool by tab/search and derives the appropriate no-content card. */
internal fun OrdersViewModel.getStateForTab(
    orderPoolState: OrderPoolState,
    searchQuery: String,
    tab: String
): OrderListUIState {
    val tabInfo = tabsUIStateMutable.value // use the latest state of the tabs
    val filteredOrdersList = orderPoolState.orderPool.values.asSequence()
        .filterNotNull()
        .filter(OrderIdMatcher(tab))
        .filter(OrderSearchMatcher(searchQuery))
        .toList()

    val orderPoolError = orderPoolState.errorMessage
    // The checks run in order, so a missing network hides any pool error, and an error hides both
    // the tab's card and the search card; for example, a blank search with a pool error yields
    // forType(2).
    val ncvData = if (filteredOrdersList.isEmpty()) {
        when {
            !isNetworkAvailable() -> {
                NoContentViewStateMapper.forType(1)
            }

            !orderPoolError?.getValue().isNullOrBlank() -> {
                NoContentViewStateMapper.forType(2)
            }

            searchQuery.isBlank() -> {
                // This is null when no tab in the list has this id.
                tabInfo.tabList.firstOrNull { it.id == tab }?.ncvStateData
            }

            else -> {
                NoContentViewStateMapper.forType(4)
            }
        }
    } else {
        null
    }

    return OrderListUIState(
        uiList = filteredOrdersList,
        isLoading = orderPoolState.isLoading,
        errorMessage = orderPoolError,
        ncv = ncvData
    )
}
