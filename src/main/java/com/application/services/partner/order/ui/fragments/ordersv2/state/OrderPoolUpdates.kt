/*
 * Builds the next pool state from one order's change; updateOrder returns the new state but does
 * not assign it to the flow, so the caller must set it.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

import com.application.services.partner.order.models.orders.OrderUIData
import kotlinx.coroutines.flow.MutableStateFlow

fun MutableStateFlow<OrderPoolState>.updateOrder(
    orderId: String,
    updateOrderBlock: (OrderUIData?) -> OrderUIData
): OrderPoolState{
    val existingData = value.orderPool[orderId]
    // The block gets null when orderId is not yet in the pool, so it must be able to build an
    // order from nothing.
    val updatedData = updateOrderBlock.invoke(existingData)
    // Copying leaves the current state's map untouched; an existing entry for orderId is replaced,
    // otherwise a new one is added.
    val updatedMap = value.orderPool.toMutableMap()
    updatedMap[orderId] = updatedData
    return value.copy(orderPool = updatedMap)
}
