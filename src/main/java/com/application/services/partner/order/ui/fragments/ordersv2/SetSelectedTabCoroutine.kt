/*
 * Reapplies the selection to the tab list in tabsUIStateMutable, reading liveOrderCounts once
 * before the update so every tab gets counts from the same snapshot.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.partner.order.ui.fragments.ordersv2.state.updateTabCounts
import kotlinx.coroutines.flow.update

/** Marks a single tab as selected (swapping selected/unselected colors) and refreshes each tab's counts. */
internal fun OrdersViewModel.setSelectedTab(tab: String?) {
    val tabCounts = liveOrderCounts.value
    tabsUIStateMutable.update { oldState ->
        val updatedList = oldState.tabList.map { tabInfo ->
            val isSelected = tabInfo.id == tab
            tabInfo.copy(
                title = tabInfo.title.copy(
                    textColor = if (isSelected) tabInfo.selectedTextColor else tabInfo.unselectedTextColor
                ),
                tags = tabInfo.updateTabCounts(tabCounts, isSelected),
                isSelected = isSelected
            )
        }
        // Only tabList changes; the header, loading and error fields are kept.
        oldState.copy(tabList = updatedList)
    }
}
