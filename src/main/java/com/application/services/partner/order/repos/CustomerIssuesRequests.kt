package com.application.services.partner.order.repos

import com.application.services.partner.data.model.customerissues.ComplaintsTipsResponse
import com.application.services.partner.data.model.customerissues.IssueResponseData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.order.models.FetchOrderResponse
import com.application.services.partner.ui.snippet.model.CommunicationsData

/*
 * The customer-issue requests of CustomerIssuesRepo: each builds its request and runs it through
 * the repo's safeApiCall. The issue answers carry their values in IssueResponseData's order.
 */

internal suspend fun submitMerchantRequest(
    api: CustomerIssuesApi,
    repo: BaseRepo,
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
): Result<FeedbackResponse> = repo.safeApiCall {
    api.submitMerchantResponseForOpenIssues(
        IssueResponseData(
            issueId, responseType, cancelOrder, refundValue, partnerCredit, canceledReasonReason,
            responseComments, responseAttachment, partnerBasedCredit, refundAttr.orEmpty()
        )
    )
}

internal suspend fun submitCompensateRequest(
    api: CustomerIssuesApi,
    repo: BaseRepo,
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
): Result<FeedbackResponse> = repo.safeApiCall {
    api.submitCompensateResponse(
        IssueResponseData(
            issueId, responseType, cancelOrder, refundValue, partnerCredit, canceledReasonReason,
            responseComments, responseAttachment, partnerBasedCredit, refundAttr.orEmpty(), refundTag
        )
    )
}

internal suspend fun customerIssueScreenCommsRequest(
    api: CustomerIssuesApi,
    repo: BaseRepo,
    screenName: String?
): Result<CommunicationsData> = repo.safeApiCall { api.getScreenComms(screenName) }

/** One order's details in the given view ([orderSlot]) for the outlet [resId]. */
internal suspend fun fetchOrderDetailsRequest(
    api: CustomerIssuesApi,
    repo: BaseRepo,
    orderId: String?,
    orderSlot: String?,
    resId: String?
): Result<FetchOrderResponse> = repo.safeApiCall { api.fetchorder(orderId.orEmpty(), orderSlot.orEmpty(), resId.orEmpty()) }

internal suspend fun fetchCustomerIssuesOrderIdsRequest(
    api: CustomerIssuesApi,
    repo: BaseRepo,
    queryMap: HashMap<String, String>?
): Result<GetAllCustomerIssuesResponse> = repo.safeApiCall { api.getIssueOrderIds(queryMap.orEmpty()) }

internal suspend fun fetchComplaintsTipsRequest(
    api: CustomerIssuesApi,
    repo: BaseRepo,
    resId: String?
): Result<ComplaintsTipsResponse> = repo.safeApiCall { api.getComplaintsTips(resId.orEmpty()) }
