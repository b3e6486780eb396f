/*
 * Drops an order id from the cache's retry keys, the updated-order map and the complaint id set,
 * then refilters the orders.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.network.PartnerNetworkCache

 internal suspend fun OrdersVM.removeComplaintOrderIdJob(orderId: String) {
    PartnerNetworkCache.retryKeys
        .remove(orderId)

    updatedOrderMap.remove(orderId)
    complaintOrderIds.remove(orderId)
    runFiltering()
}
