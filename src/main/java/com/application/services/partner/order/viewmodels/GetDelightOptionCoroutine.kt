/*
 * Requests the delight option for an order through the view model's repository and emits success
 * or error into the LiveData scope, without a loading state first.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.OrderCompensationOptionsResponse

suspend fun LiveDataScope<Resource<OrderCompensationOptionsResponse>>.GetDelightOptionCoroutine(
    viewModel: OrderRefundViewModel, orderId: String
) {
    val result = viewModel.orderRefundRepo.getDelightOption(orderId, viewModel.locale)
    result.getOrNull()?.let { response ->
        viewModel.refundResponse = response
        // Stored and mapped before emitting, so observers of the success see the view model
        // already updated.
        viewModel.mapRefundOptions(response)
        emit(Resource.success(response))
    }
    result.exceptionOrNull()?.let {
        // 2: request failed
        viewModel.connectionState.value = 2
        emit(Resource.error(it.message))
    }
}
