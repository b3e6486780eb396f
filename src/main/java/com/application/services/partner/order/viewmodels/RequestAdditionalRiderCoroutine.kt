/*
 * Requests an additional rider for an order and reports through a LiveData scope, first loading,
 * then success with the response or an error carrying the failure message. When the response
 * includes an updated order, that order is merged into the list on the IO dispatcher before
 * success is emitted.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.AdditionalRiderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestAdditionalRiderCoroutine(
    private val viewModel: OrdersVM,
    private val orderId: String,
    private val isUrgent: Boolean
) {
    suspend fun run(liveDataScope: LiveDataScope<Resource<AdditionalRiderResponse>>) {
        liveDataScope.emit(Resource.loading())
        val result = viewModel.repository.requestAdditionalRider(orderId, isUrgent)
        val data = result.getOrNull()
        if (data != null) {
            val orderData = data.orderItem
            if (orderData != null) {
                withContext(Dispatchers.IO) {
                    viewModel.updateOrderList(orderData, true)
                }
            }
            // This runs only after the list update finishes, so observers see the merged order.
            liveDataScope.emit(Resource.success(data))
        } else {
            val errorMessage = result.exceptionOrNull()?.message
            liveDataScope.emit(Resource.error(errorMessage))
        }
    }
}
