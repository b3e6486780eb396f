package com.application.services.partner.paymentskit.utils

import com.application.services.partner.paymentskit.models.request.PaymentAccessTokenRequest
import com.application.services.partner.paymentskit.models.request.PaymentHashRequest
import com.application.services.partner.paymentskit.network.PaymentsAPI
import com.application.services.partner.paymentskit.network.PaymentsRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The merchant backend calls of the payment flow: the session id (the payments access token of
 * the merchant user) and the payment hash of an order. A failed call gives null.
 */
object PaymentRemoteService {

    private val repo by lazy {
        PaymentsRepo(RetrofitHelper.createService(PaymentsAPI::class.java, "Zomato-Android-Merchant"))
    }

    suspend fun fetchSessionId(merchantId: String): String? =
        repo.getAccessToken(PaymentAccessTokenRequest(merchantId)).getOrNull()?.response?.token

    suspend fun fetchPaymentHash(request: PaymentHashRequest): String? =
        repo.getPaymentHash(request).getOrNull()?.response?.paymentInfoHash?.hash
}
