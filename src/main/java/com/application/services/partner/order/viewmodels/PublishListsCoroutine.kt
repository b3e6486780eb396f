/*
 * Publishes a freshly built order list to the view model, choosing the path by a remote feature
 * flag. With infinite scroll on, the list goes straight to ordersData, minus scheduled orders that
 * are already accepted. Otherwise it goes through applyFilter when the search query is blank, or
 * is published unfiltered during a search. In that branch a new-item event also fires when the
 * ARRIVED count in delayedOrders exceeds the count captured earlier, with a missing map or key
 * counting as zero.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.OrderEventType
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PublishListsCoroutine(
    private val viewModel: OrdersVM,
    private val items: List<ListItem>,
    private val statusCounts: Map<String, Int>?
) {
    fun run() {
        val isInfiniteScrollEnabled = FeatureFlags.isInfiniteOrderScrollEnabled()
        if (isInfiniteScrollEnabled) {
            val infiniteItems = items.filter { item ->
                // Drop scheduled orders that are already accepted
                !(item is OrderItem && item.isScheduled && item.status == "ACCEPTED")
            }
            viewModel.ordersData.value = Resource.success(infiniteItems)
        } else {
            if (viewModel.searchQuery.value.isBlank()) {
                if (viewModel.selectedStatus.value == "PREPARING") {
                    val firstOrder = items.firstOrNull { item: ListItem -> item is OrderItem } as? OrderItem
                    // On the PREPARING tab the filter follows the first order's status, so an
                    // UNDER_REVIEW order at the head filters by UNDER_REVIEW, and a list with no
                    // orders keeps PREPARING.
                    val status = firstOrder?.status ?: "PREPARING"
                    viewModel.applyFilter(status, items)
                } else {
                    viewModel.applyFilter(viewModel.selectedStatus.value as String?, items)
                }
            } else {
                viewModel.ordersData.setValue(Resource.success(items))
            }
            // Signal a new item when the ARRIVED count grew
            val prevArrivedCount = statusCounts?.get("ARRIVED") ?: 0
            val newArrivedCount = viewModel.delayedOrders["ARRIVED"] ?: 0
            if (newArrivedCount > prevArrivedCount) {
                viewModel.orderEvent.setValue(OrderEventType.TYPE_NEW_ITEM_ADDED)
            }
        }
    }
}
