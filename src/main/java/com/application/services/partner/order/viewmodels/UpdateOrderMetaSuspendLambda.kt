/*
 * Sends an order's metadata map to the repository and reports progress through the emitter: first
 * loading, then success with an empty BaseResponse, or an error carrying the failure message.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.order.models.UpdateMetaModel

internal suspend fun OrdersVM.updateOrderMeta(emitter: LiveDataScope<Resource<BaseResponse>>, orderId: String, meta: Map<String, String>) {
    emitter.emit(Resource.loading(null))
    repository.updateOrderMeta(UpdateMetaModel(orderId, meta)).onSuccess {
        emitter.emit(Resource.success(BaseResponse(null, null, null, null)))
    }.onFailure {
        // A null failure emits nothing, which leaves loading as the last state emitted.
        it?.let {
            emitter.emit(Resource.error(it.message, null))
        }
    }
}
