/*
 * Splits the order ids into fixed-size batches and fetches every batch at the same time from the
 * repository, sending each batch as one comma-joined id string. It then turns every returned order
 * into UI data keyed by order id. getOrNull drops a failed batch, so its orders are simply missing
 * from the map.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.OrderPreferenceManager
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.BatchedOrdersLambda(
    orderIds: Set<String>,
    batchSize: Int,
    getOrderUseCase: GetOrderUseCase
): Map<String?, OrderUIData?> {
    // chunked throws if batchSize is not positive. For example, five ids with a batchSize of 2
    // give batches of 2, 2 and 1.
    val batches = orderIds.chunked(batchSize)

    val batchResponses = batches.map { batchIds ->
        async {
            getOrderUseCase.ordersRepo.getOrdersByIds(
                id = batchIds.joinToString(","),
                resIds = PartnerSettings.orderResIds,
                isAllRestSelected = OrderPreferenceManager.instance.getBoolean(
                    "is_all_res_selected",
                    false
                )
            ).getOrNull()

        }
    }.awaitAll()

    val mainResponses = batchResponses
        .mapNotNull { it?.orders }
        .flatten()

    // Orders are mapped one after another, not in parallel
    val orderUIData = mainResponses.map { order ->
        getOrderUseCase.fetchOrder(order)
    }

    // If two entries share a key, associateBy keeps the last one. All null results from fetchOrder
    // fall under the single null key.
    return orderUIData
        .associateBy { it?.orderId }

}
