/*
 * Marks a set of items out of stock for an order: it emits loading, sends the item ids through the
 * OrdersVM repository, and emits the response or the exception message.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.MarkIOOSResponse
import com.application.services.partner.order.models.MarkIOOSRequest

suspend fun LiveDataScope<Resource<MarkIOOSResponse>>.MarkItemsOutOfStockCoroutine(
    viewModel: OrdersVM,
    orderId: String,
    itemIds: List<String>
) {
    emit(Resource.loading(null))
    val request = MarkIOOSRequest(
        dishIds = itemIds, orderId = orderId, action = "order_reject"
    )
    val result = viewModel.repository.markItemsOutOfStock(request)
    result.getOrNull()?.let { response ->
        emit(Resource.success(response))
    }
    result.exceptionOrNull()?.let {
        emit(Resource.error(it.message, null))
    }
}
