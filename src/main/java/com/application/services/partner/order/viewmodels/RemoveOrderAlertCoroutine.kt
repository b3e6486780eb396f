/*
 * Drops the order from the network retry keys, complaint IDs and updated-order map, then reruns
 * filtering so the list reflects the removal.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.network.PartnerNetworkCache

class RemoveOrderAlertCoroutine(
    private val viewModel: OrdersVM,
    private val orderId: String
) {
    suspend fun run() {
        PartnerNetworkCache.retryKeys.remove(orderId)
        viewModel.complaintOrderIds.remove(orderId)
        viewModel.updatedOrderMap.remove(orderId)
        viewModel.runFiltering()
    }
}
