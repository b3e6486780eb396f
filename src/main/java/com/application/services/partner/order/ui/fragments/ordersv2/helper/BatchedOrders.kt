package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.models.orders.OrderUIData
import kotlinx.coroutines.coroutineScope

/**
 * The orders of these ids fetched in parallel batches of [batchSize] (BatchedOrdersLambda), keyed by
 * order id; an order without an id or that did not map is left out of the pool.
 */
internal suspend fun Set<String>.batchedOrders(batchSize: Int, useCase: GetOrderUseCase): Map<String, OrderUIData> =
    coroutineScope {
        BatchedOrdersLambda(this@batchedOrders, batchSize, useCase)
            .mapNotNull { (id, order) -> if (id != null && order != null) id to order else null }
            .toMap()
    }
