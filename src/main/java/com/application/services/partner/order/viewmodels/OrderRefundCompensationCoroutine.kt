/*
 * Submits a customer compensation request through the view model's refund repo and reports
 * progress on the given LiveData scope: loading first, then either success with the response or an
 * error carrying the failure message.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.customerissues.IssueResponseData
import com.application.services.partner.order.repos.compensateCustomerOrderResult

suspend fun OrderRefundViewModel.compensateCustomerOrder(
    liveDataScope: LiveDataScope<Resource<*>>,
    refundType: Int?,
    isFullRefund: Boolean,
    refundAmount: Float?,
    deliveryFee: Float?,
    issueCategory: String?,
    issueNote: String?
) {

    liveDataScope.emit(Resource.loading<Any?>())
    // The first, sixth and seventh constructor arguments are passed as null, and locale is read
    // from the view model.
    val compensateRequest = IssueResponseData(
        null,
        refundType,
        isFullRefund,
        refundAmount,
        deliveryFee,
        null,
        null,
        issueCategory,
        issueNote,
        locale
    )
    val result = orderRefundRepo.compensateCustomerOrderResult(compensateRequest)
    result.onSuccess {
        // Success clears connectionState, but a failure leaves it unchanged, unlike the options
        // fetch.
        connectionState.value = null
        liveDataScope.emit(Resource.success(it))
    }.onFailure {
        liveDataScope.emit(Resource.error(it.message, null))
    }
}
