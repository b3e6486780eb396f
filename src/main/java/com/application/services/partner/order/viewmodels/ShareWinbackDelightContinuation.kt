/*
 * Fetches winback delight dialog data for an order and customer in the view model's locale. It
 * emits loading, then success with the dialog data or error with the failure message.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData

internal suspend fun LiveDataScope<Resource<DialogData>>.shareWinbackDelightContinuation(
    viewModel: OrderRefundViewModel,
    orderId: String,
    customerId: String,
    winbackId: String
) {
    emit(Resource.loading())
    viewModel.orderRefundRepo.fetchWinbackDelight(orderId, customerId, winbackId, viewModel.locale)
    .onSuccess { emit(Resource.success(it)) }
    .onFailure { emit(Resource.error(message = it.message)) }
}
