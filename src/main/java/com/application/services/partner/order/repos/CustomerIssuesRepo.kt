/*
 * Exposes the customer issue network calls as suspend functions that return Result. Each one
 * switches to the dispatcher handed to BaseRepo, which is Dispatchers.IO unless the caller passes
 * another. It then forwards its arguments unchanged to a matching request function, together with
 * networkDataSource and this repo. The class holds no mutable state of its own: the API instance
 * is fixed at construction and can also be read through api.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.customerissues.ComplaintsTipsResponse
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.order.models.FetchOrderResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.ui.snippet.model.CommunicationsData

import java.util.HashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only coroutineDispatcher goes to BaseRepo, while the API is kept here; the default parameter
 * lets a caller or test supply a different dispatcher.
 */
class CustomerIssuesRepo(
    val networkDataSource: CustomerIssuesApi,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /** The customer issue endpoints under the name the calls beside this class use. */
    val api: CustomerIssuesApi
        get() = networkDataSource

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Arguments are passed by position, so any change to the order of submitMerchantRequest's
     * parameters must be made here too. cancelOrder is the only non-null input, and every nullable
     * value is passed on as is.
     */
    suspend fun submitMerchantResponse(
        issueId: String?,
        responseType: Int?,
        cancelOrder: Boolean,
        refundValue: Float?,
        partnerCredit: Float?,
        canceledReasonReason: Int?,
        responseComments: String?,
        responseAttachment: String?,
        partnerBasedCredit: String?,
        refundAttr: String?
    ): Result<FeedbackResponse> = withContext(dispatcher) {
        // this@CustomerIssuesRepo is needed because inside withContext a plain this is the
        // CoroutineScope, not the repo.
        submitMerchantRequest(
            networkDataSource,
            this@CustomerIssuesRepo,
            issueId,
            responseType,
            cancelOrder,
            refundValue,
            partnerCredit,
            canceledReasonReason,
            responseComments,
            responseAttachment,
            partnerBasedCredit,
            refundAttr
        )
    }

    /**
     * Takes the same inputs as submitMerchantResponse plus refundTag, which is passed last, but
     * routes them to submitCompensateRequest instead.
     */
    suspend fun submitCompensateResponse(
        issueId: String?,
        responseType: Int?,
        cancelOrder: Boolean,
        refundValue: Float?,
        partnerCredit: Float?,
        canceledReasonReason: Int?,
        responseComments: String?,
        responseAttachment: String?,
        partnerBasedCredit: String?,
        refundAttr: String?,
        refundTag: String?
    ): Result<FeedbackResponse> = withContext(dispatcher) {
        submitCompensateRequest(
            networkDataSource,
            this@CustomerIssuesRepo,
            issueId,
            responseType,
            cancelOrder,
            refundValue,
            partnerCredit,
            canceledReasonReason,
            responseComments,
            responseAttachment,
            partnerBasedCredit,
            refundAttr,
            refundTag
        )
    }

    suspend fun getCustomerIssueScreenComms(
        screenName: String?
    ): Result<CommunicationsData> = withContext(dispatcher) {
        customerIssueScreenCommsRequest(networkDataSource, this@CustomerIssuesRepo, screenName)
    }

    /**
     * orderSlot and timeSlotRange are passed through as given, including null.
     */
    suspend fun fetchOrderDetailsFromNetwork(
        orderId: String?,
        orderSlot: String?,
        timeSlotRange: String?
    ): Result<FetchOrderResponse> = withContext(dispatcher) {
        fetchOrderDetailsRequest(networkDataSource, this@CustomerIssuesRepo, orderId, orderSlot, timeSlotRange)
    }

    /**
     * queryMap may be null, and the repo neither copies nor checks it before handing it over.
     */
    suspend fun fetchCustomerIssuesOrderIds(
        queryMap: HashMap<String, String>?): Result<GetAllCustomerIssuesResponse> = withContext(dispatcher) {
        fetchCustomerIssuesOrderIdsRequest(networkDataSource, this@CustomerIssuesRepo, queryMap)
    }

    suspend fun fetchComplaintsTips(
        customerFeedbackTypeId: String?
    ): Result<ComplaintsTipsResponse> = withContext(dispatcher) {
        fetchComplaintsTipsRequest(networkDataSource, this@CustomerIssuesRepo, customerFeedbackTypeId)
    }
}
