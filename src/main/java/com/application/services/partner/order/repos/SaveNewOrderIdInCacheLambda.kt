/*
 * Caches a single order id under the fixed tag "active_orders" through the order item DAO.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.database.model.OrderIdEntity

internal suspend fun NewOrdersRepo.saveNewOrderIdInCacheLambda(
    orderId: String
) {
    orderItemDao.insertOrderId(OrderIdEntity(orderId, "active_orders"))
}
