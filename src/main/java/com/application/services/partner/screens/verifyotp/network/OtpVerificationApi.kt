/*
 * Declares the Retrofit POST endpoints for one call that resends a code and one that checks an
 * entered code. Both are suspend functions, so they must be called from a coroutine. They return
 * the raw Response, so HTTP error codes arrive as values and the caller must check them, while
 * network failures are still thrown.
 */
package com.application.services.partner.screens.verifyotp.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.verifyotp.model.OtpVerificationRequest
import com.application.services.partner.screens.verifyotp.model.OtpVerificationResponse
import com.application.services.partner.screens.verifyotp.model.ResendOtpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OtpVerificationApi {

    @POST("merchant-app/contacts/resend-otp")
    suspend fun resendOtp(
        @Body resendOtpRequest: ResendOtpRequest
    ): Response<BaseResponse>

    @POST("merchant-app/contacts/validate-otp")
    suspend fun verifyOtp(
        @Body request: OtpVerificationRequest
    ): Response<OtpVerificationResponse>

    companion object {
        const val INITIAL_VALUE = 0
    }
}
