/*
 * Restores the full order list by posting a success resource that holds a fresh copy of the stored
 * orders.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.Resource

internal fun clearSearchCoroutine(viewModel: PastOrdersVM) {
    viewModel.ordersLiveData.value = Resource.success(viewModel.orders.toList())
}
