package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse

/**
 * Emits loading first, then exactly one success or error for the submission with
 * vm.deliveryAlertId.
 */
private suspend fun LiveDataScope<Resource<BaseResponse>>.submitOfflineDsa(vm: OrdersVM, dsaText: String) {
    emit(Resource.ResourceFactory.loading())
    vm.repository.submitOfflineDsaResponse(dsaText, vm.deliveryAlertId)
        .onSuccess {
            emit(Resource.ResourceFactory.success(it))
        }.onFailure {
            // The error carries only the failure message, which may be null.
            emit(Resource.ResourceFactory.error(it.message))
        }
}
