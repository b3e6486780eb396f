package com.elsavo.app.v2.creditpayment

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CreditPaymentDetailsPOJO
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import com.elsavo.app.v2.beans.CreditPaymentResponse
import com.elsavo.app.v2.beans.CreditPaymentResponsePOJO
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.beans.PaymentStatusResponsePOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPCreditPaymentRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /**
     * The credit payment page for the chosen amount and payment method; with [isPay] the
     * payment itself is requested.
     */
    suspend fun loadCreditDueAmountPayload(
        amount: Double?,
        methodId: String?,
        methodType: String?,
        isCustomPayment: Boolean,
        customIndex: Int?,
        isPay: Boolean
    ): HPResponse<CreditPaymentDetailsResponse> {
        val body = hashMapOf<String, Any?>("IsCustomPayment" to isCustomPayment, "IsPay" to isPay)
        if (amount != null) body["Amount"] = amount
        if (!methodId.isNullOrEmpty()) body["PaymentMethodIdStr"] = methodId
        if (!methodType.isNullOrEmpty()) body["PaymentMethodType"] = methodType
        if (customIndex != null) body["CustomIndex"] = customIndex
        return postAs(
            NetworkConstants.Endpoints.creditPaymentUrl,
            CreditPaymentDetailsResponse::class.java,
            body = body
        )
    }

    /**
     * The due details as the loader asks for them, in its envelope: [filterType] is the payment
     * method's id, [referenceId] its type, [forceRefresh] whether the amount is a custom one and
     * [pageIndex] the custom option's index (the page request, without paying).
     */
    suspend fun getCreditDueDetails(
        amount: Double?,
        filterType: String?,
        referenceId: String?,
        forceRefresh: Boolean,
        pageIndex: Int?
    ): HPResponse<CreditPaymentDetailsPOJO> {
        val result = loadCreditDueAmountPayload(amount, filterType, referenceId, forceRefresh, pageIndex, false)
        return HPResponse(result.data?.let { CreditPaymentDetailsPOJO(it) }, result.error, result.headers)
    }

    /** The state of the payment [paymentGuid]; no request is made without one. */
    suspend fun getPaymentStatus(paymentGuid: String?): HPResponse<PaymentStatusResponsePOJO> {
        val orderId = paymentGuid ?: return HPResponse()
        return getPaymentStatus(orderId = orderId)
    }

    /**
     * Requests the payment of [amount] with the chosen payment method (the same request as the
     * page's, with IsPay): the payment's guid and amount, or the error.
     */
    suspend fun requestCreditPayment(
        amount: Double?,
        methodId: String?,
        methodType: String?
    ): Pair<CreditPaymentResponse?, HPError?> {
        val body = hashMapOf<String, Any?>("IsPay" to true)
        if (amount != null) body["Amount"] = amount
        if (!methodId.isNullOrEmpty()) body["PaymentMethodIdStr"] = methodId
        if (!methodType.isNullOrEmpty()) body["PaymentMethodType"] = methodType
        val result = postAs(
            NetworkConstants.Endpoints.creditPaymentUrl,
            CreditPaymentResponsePOJO::class.java,
            body = body
        )
        return Pair(result.data?.response, result.error)
    }
}
