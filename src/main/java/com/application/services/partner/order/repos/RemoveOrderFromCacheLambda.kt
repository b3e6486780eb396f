/*
 * Deletes a cached order from the local data source by its id.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.order.OrderItem

internal suspend fun NewOrdersRepo.removeOrderFromCacheLambda(
    item: OrderItem
) {
    localDataSource.deleteById(item.id)
}
