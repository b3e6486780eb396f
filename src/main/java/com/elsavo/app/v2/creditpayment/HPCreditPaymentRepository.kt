package com.elsavo.app.v2.creditpayment

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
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

    /** The state of the payment [paymentGuid]; no request is made without one. */
    suspend fun getPaymentStatus(paymentGuid: String?): HPResponse<PaymentStatusResponsePOJO> {
        val orderId = paymentGuid ?: return HPResponse()
        return getPaymentStatus(orderId = orderId)
    }
}
