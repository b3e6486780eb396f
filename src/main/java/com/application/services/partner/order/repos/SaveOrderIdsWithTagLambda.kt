/*
 * Replaces the order ids cached under a tag with a new list.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.database.model.OrderIdEntity

internal suspend fun NewOrdersRepo.saveOrderIdsWithTagLambda(
    tag: String,
    orderIds: List<String?>?
) {
    // Ids already stored under the tag are deleted first.
    orderItemDao.deleteOrderIds(orderItemDao.getOrderIds(tag).map { it.orderId })

    // Null ids are dropped, and a null list inserts nothing.
    orderItemDao.insertOrderIds(orderIds?.mapNotNull { OrderIdEntity(orderId = it ?: return@mapNotNull null, orderIdTag = tag) }.orEmpty())
}
