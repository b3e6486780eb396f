/*
 * Loads refund compensation options for an order and publishes loading, success or error on the
 * LiveData scope. On success the response is kept in refundResponse and handed to mapRefundOptions
 * before being emitted; on failure connectionState records which kind of failure happened.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.NoConnectivityException

suspend fun OrderRefundViewModel.getCustomerIssuesCompensationOptions(
    liveDataScope: LiveDataScope<Resource<*>>,
    pOrderId: String
) {
    // Cleared before loading so an earlier failure code does not linger during a retry.
    connectionState.value = null
    liveDataScope.emit(Resource.loading<Any?>())
    val result = orderRefundRepo.fetchCustomerIssuesCompensationOptions(locale, pOrderId)
    result.onSuccess {
        connectionState.value = null
        refundResponse = it
        mapRefundOptions(it)
        liveDataScope.emit(Resource.success(it))
    }.onFailure {
        // 1: no connectivity, 2: any other failure
        if (it is NoConnectivityException) {
            connectionState.value = 1
        } else {
            connectionState.value = 2
        }
        liveDataScope.emit(Resource.error(it.message, null))
    }
}
