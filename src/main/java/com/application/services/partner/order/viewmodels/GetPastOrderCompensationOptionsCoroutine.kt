/*
 * Loads compensation options for a past order: it clears connectionState, emits loading, then
 * calls the repository with locale and order id. It then either stores and maps the response and
 * emits success, or records the failure kind in connectionState and emits the error message.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.OrderCompensationOptionsResponse
import com.application.services.partner.utils.NoConnectivityException

suspend fun LiveDataScope<Resource<OrderCompensationOptionsResponse>>.GetPastOrderCompensationOptionsCoroutine(
    viewModel: OrderRefundViewModel, orderId: String
) {
    viewModel.connectionState.value = null
    emit(Resource.loading())
    val result =
        viewModel.orderRefundRepo.fetchPastOrderCompensationOptions(viewModel.locale, orderId)
    result.getOrNull()?.let { response ->
        viewModel.connectionState.value = null
        viewModel.refundResponse = response
        viewModel.mapRefundOptions(response)
        emit(Resource.success(response))
    }
    result.exceptionOrNull()?.let { exception ->
        // 1: no connectivity, 2: request failed
        if (exception is NoConnectivityException) {
            viewModel.connectionState.value = 1
        } else {
            viewModel.connectionState.value = 2
        }
        emit(Resource.error(exception.message, null))
    }
}
