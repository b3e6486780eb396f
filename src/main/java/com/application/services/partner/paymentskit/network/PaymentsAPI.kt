package com.application.services.partner.paymentskit.network

import com.application.services.partner.paymentskit.models.request.PaymentAccessTokenRequest
import com.application.services.partner.paymentskit.models.request.PaymentHashRequest
import com.application.services.partner.paymentskit.models.response.PaymentHashResponse
import com.application.services.partner.paymentskit.models.response.PaymentTokenResponse2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The merchant backend's payment endpoints: the payments access token of a user and the hash of
 * an order's payment. The paths are placeholders (no source names them).
 */
interface PaymentsAPI {

    @POST("merchant-app/payments/access-token")
    suspend fun getPaymentAccessToken(@Body request: PaymentAccessTokenRequest): Response<PaymentTokenResponse2>

    @POST("merchant-app/payments/payment-hash")
    suspend fun getPaymentHash(@Body request: PaymentHashRequest): Response<PaymentHashResponse>
}
