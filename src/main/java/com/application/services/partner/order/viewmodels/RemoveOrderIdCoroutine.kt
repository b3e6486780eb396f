/*
 * Removes an order from the view model's map and, only if it was present, drops it from the
 * repository cache on the IO dispatcher.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.repos.removeOrderFromCacheLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveOrderIdCoroutine(
    private val viewModel: OrdersVM,
    private val orderId: String
) {
    /**
     * Returns Unit when an order was removed and null when the ID was absent.
     */
    suspend fun run(): Unit? {
        val removedOrder = viewModel.orderMap.remove(orderId)
        if (removedOrder != null) {
            withContext(Dispatchers.IO) {
                viewModel.repository.removeOrderFromCacheLambda(removedOrder)
            }
            return Unit
        }
        return null
    }
}
