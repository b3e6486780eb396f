/*
 * Marks an order as loading, then sends a "ready" action to handleReadyAction and any other action
 * to handleOrderAction; without an order id it does nothing.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.ui.snippet.model.OrderAction2

internal suspend fun performOrderActionCoroutine(order: OrderAction2, orderActionUseCase: OrderActionUseCase) {
    val orderId = order.orderId ?: return
    orderActionUseCase.orderStateManager.setOrderLoading(orderId, true)

    if (order.action == "ready") {
        orderActionUseCase.handleReadyAction(orderId, order)
    } else {
        orderActionUseCase.handleOrderAction(orderId, order)
    }
}
