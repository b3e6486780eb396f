/*
 * Sends an order instruction click to the repository and emits loading. Every later result carries
 * the request's tab id paired with the given flags.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.InstructionRequest

internal suspend fun LiveDataScope<Resource<Pair<String, Map<String, Boolean>>>>.postOrderInstructionsContinuation(
    viewModel: OrdersVM,
    request: InstructionRequest,
    instructionFlags: Map<String, Boolean>
) {
    val resultPair = Pair(request.tabId, instructionFlags)
    emit(Resource.loading())
    viewModel.repository.orderInstructionClicked(request)
    .onSuccess { response ->
        if (response?.status == "success") emit(Resource.success(resultPair))
        else emit(Resource.error(message = "", data = resultPair))
    }.onFailure { emit(Resource.error(message = it.message, data = resultPair)) }
}
