/*
 * Fetches one order's details through the repository and, on success, clears that id from the view
 * model's action ids and from the shared cache's pending-fetch and action sets before it merges
 * the order into the list.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.order.models.NewOrderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchOrderDetailsCoroutine(
    viewModel: OrdersVM,
    orderId: String,
    now: Boolean,
) {
    val result =
        viewModel.repository.fetchOrderDetails(orderId)

    if (result.isSuccess) {
        val response = result.getOrNull() as NewOrderResponse?
        viewModel.actionOrderIds.remove(orderId)
        PartnerNetworkCache.pendingFetches.orderIds.remove(orderId)
        PartnerNetworkCache.actionOrderIds.remove(orderId)
        // A success with a null response, or with no order, still clears the ids but leaves the
        // list unchanged.
        if (response != null && response.order != null) {
            // now is passed to updateOrderList unchanged.
            withContext(Dispatchers.IO) { viewModel.updateOrderList(response.order, now) }
        }
    }

    // On failure only the view model's set is cleared, so the shared cache entries stay.
    if (result.isFailure) {
        viewModel.actionOrderIds.remove(orderId)
    }
}
