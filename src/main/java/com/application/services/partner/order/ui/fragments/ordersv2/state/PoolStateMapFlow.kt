/*
 * Reorders each upstream state's orders by ascending order id, stores the result in the manager's
 * poolState, then emits it. Storing comes first, so poolState already holds the value when
 * collectors see it. For example, ids "b","a" become "a","b".
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PoolStateMapFlow(
    private val upstream: Flow<OrderPoolState>,
    private val manager: OrderStateManager
) :
    Flow<OrderPoolState> {
    override suspend fun collect(collector: FlowCollector<OrderPoolState>) {
        upstream.collect {
            // rearrange the order pool on changes
            val updateState = it.copy(
                orderPool = it.orderPool.entries
                    .sortedBy { entry -> entry.key }
                    .associate { (orderId, order) -> orderId to order }
            )
            manager.poolState.update {
                updateState
            }
            collector.emit(updateState)
        }
    }
}
