/*
 * Runs until cancelled, waiting a random time between interval and twice interval before each
 * auto-refresh fetch of orders.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppUtils2
import kotlinx.coroutines.delay

private suspend fun pollRefresh(interval: Long, vm: OrdersVM) {
    while (true) {
        delay(AppUtils2.randomInRange(interval, 2 * interval))
        vm.fetchOrders(LoadState.AUTO_REFRESH)
    }
}
