/*
 * Emits loading, then fetches the order's timeline with the view model's resId, stores its steps
 * on the view model and emits success, or emits error on failure.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderTimelineResponse

internal suspend fun LiveDataScope<Resource<OrderTimelineResponse>>.getOrderTimelineDetailsContinuation(
    viewModel: OrderTimelineVM,
    orderId: String?
) {
    viewModel.updateConnectionState(false, false)
    emit(Resource.loading())
    // A null id only updates the connection state, and nothing is emitted after loading.
    if (orderId == null) {
        viewModel.updateConnectionState(true, true)
        return
    }
    viewModel.newOrdersRepo.fetchOrderTimeline(orderId, viewModel.resId)
        .onSuccess { response ->
            viewModel.updateConnectionState(false, false)
            viewModel.timelineSteps = response.orderTimelineSteps
            emit(Resource.success(response))
        }
        .onFailure { e ->
            viewModel.updateConnectionState(true, true)
            emit(Resource.error(message = e.message))
        }
}
