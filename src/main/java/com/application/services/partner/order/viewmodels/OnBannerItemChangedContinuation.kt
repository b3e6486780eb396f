/*
 * Reruns the orders view model's filtering whenever a banner item changes.
 */
package com.application.services.partner.order.viewmodels

internal suspend fun onBannerItemChangedContinuation(vm: OrdersVM) {
    vm.runFiltering()
}
