/*
 * Saves a new order's id in the repository cache, moving that call to the IO dispatcher.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.repos.saveNewOrderIdInCacheLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun newOrderEventContinuation(vm: OrdersVM, orderId: String) {
    withContext(Dispatchers.IO) {
        vm.repository.saveNewOrderIdInCacheLambda(orderId)
    }
}
