package com.application.services.partner.order.ui.fragments.ordersv2.state

import com.application.services.partner.order.models.orders.OrderUIData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * [updateOrder] for a block that may give no order (it is handed null for an absent order and
 * passes the null on): a null result leaves the order out of the next state, so an absent order
 * stays absent. Like [updateOrder] it only builds the next state; the caller assigns it.
 */
fun MutableStateFlow<OrderPoolState>.updateOptionalOrder(
    orderId: String,
    updateOrderBlock: (OrderUIData?) -> OrderUIData?
): OrderPoolState {
    val updatedData = updateOrderBlock.invoke(value.orderPool[orderId])
    val updatedMap = value.orderPool.toMutableMap()
    if (updatedData == null) {
        updatedMap.remove(orderId)
    } else {
        updatedMap[orderId] = updatedData
    }
    return value.copy(orderPool = updatedMap)
}

/** The same step under the name callers holding a nullable block use (a lambda binds to the non-null one). */
@JvmName("updateOrderOrNull")
fun MutableStateFlow<OrderPoolState>.updateOrder(
    orderId: String,
    updateOrderBlock: (OrderUIData?) -> OrderUIData?
): OrderPoolState = updateOptionalOrder(orderId, updateOrderBlock)
