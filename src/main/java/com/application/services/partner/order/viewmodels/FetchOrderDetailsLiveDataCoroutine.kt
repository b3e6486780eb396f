/*
 * Emits a loading resource, then either success or error, for one past order's summary into the
 * given LiveData scope.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.PastOrderItemData
import com.application.services.partner.order.ui.viewrenderers.PastOrderCardRvData

internal suspend fun fetchOrderDetailsFromNetworkLD(
    viewModel: PastOrdersVM,
    orderId: String,
    liveDataScope: LiveDataScope<Resource<PastOrderCardRvData>>,
) {
    val resource = Resource.loading<PastOrderCardRvData>(null)
    // Loading is emitted before the network call so observers can show progress while it runs.
    liveDataScope.emit(resource)
    // Requests the "summary" details for the view model's current zone.
    val result = viewModel.repository.getOrderDetails(orderId, "summary", viewModel.zoneId)

    if (result.isSuccess) {
        val response = result.getOrNull() as PastOrderItemData
        // The data curator turns the raw order data into the card data this LiveData carries.
        val snippet = viewModel.dataCurator.buildItemSnippet(response)
        val resource = Resource.success(snippet)
        liveDataScope.emit(resource)
    }

    if (result.isFailure) {
        // The error carries the exception message, which may be null, and no data.
        val resource =
            Resource.error<PastOrderCardRvData>(result.exceptionOrNull()?.message, null)
        liveDataScope.emit(resource)
    }
}
