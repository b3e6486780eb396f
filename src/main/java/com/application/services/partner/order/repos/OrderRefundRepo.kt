/*
 * Exposes order refund, compensation and delight actions as suspending calls that each forward to
 * networkDataSource and return a Result. Each method passes its API call to safeApiCall from
 * BaseRepo. Most of them run that inside withContext on the dispatcher handed to BaseRepo, which
 * is Dispatchers.IO unless the constructor gets another one.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.customerissues.IssueResponseData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.order.models.OrderCompensationOptionsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A different coroutineDispatcher, such as a test dispatcher, changes where the
 * withContext-wrapped calls run.
 */
class OrderRefundRepo(val networkDataSource: OrderRefundAPI, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseRepo(coroutineDispatcher) {
    suspend fun fetchCustomerIssuesCompensationOptions(customerId: String, issueId: String): Result<OrderCompensationOptionsResponse> = withContext(dispatcher) { safeApiCall { networkDataSource.fetchCustomerIssuesCompensationOptions(customerId, issueId) } }
    suspend fun compensateCustomerOrder(request: IssueResponseData): Result<FeedbackResponse> = withContext(dispatcher) { safeApiCall { networkDataSource.compensateCustomerOrder(request) } }
    /**
     * The arguments are reordered for the API as customerId, issueId, reason, then orderId. There
     * is no withContext here, so the call starts on the caller's context.
     */
    suspend fun delightCustomer(customerId: String, orderId: String, issueId: String, reason: String): Result<DialogData> = safeApiCall { networkDataSource.delightCustomer(customerId, issueId, reason, orderId) }
    suspend fun fetchPastOrderCompensationOptions(customerId: String, orderNumber: String): Result<OrderCompensationOptionsResponse> = withContext(dispatcher) { safeApiCall { networkDataSource.fetchPastOrderCompensationOptions(customerId, orderNumber) } }
    /**
     * The two ids are swapped for the API call, which takes customerId first. Like
     * delightCustomer, this skips withContext(dispatcher).
     */
    suspend fun getDelightOption(orderId: String, customerId: String): Result<OrderCompensationOptionsResponse> = safeApiCall { networkDataSource.getDelightOption(customerId, orderId) }
    /** The compensation chosen for a past order (order history screen). */
    suspend fun compensatePastOrder(customerId: String, orderId: String?, optionId: Int?, rating: Float?, amount: Float?, message: String?, isOrderWinBackExp: Boolean): Result<FeedbackResponse> = withContext(dispatcher) { safeApiCall { networkDataSource.compensatePastOrder(customerId, orderId, optionId, rating, amount, message, isOrderWinBackExp) } }
    /** The delight offered to a review's customer (reviews screen). */
    suspend fun delightReviewCustomer(customerId: String, reviewId: String?, rating: String, message: String): Result<DialogData> = withContext(dispatcher) { safeApiCall { networkDataSource.delightReviewCustomer(customerId, reviewId, rating, message) } }
}
