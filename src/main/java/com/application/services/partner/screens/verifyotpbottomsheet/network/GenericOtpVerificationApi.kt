/*
 * Retrofit declarations for the OTP endpoints. The two send calls post the same free-form map body
 * and return GenericOTPVerificationResponse, while the verify call returns VerifyOTPResponse. All
 * three are suspend functions, so they must run inside a coroutine.
 */
package com.application.services.partner.screens.verifyotpbottomsheet.network

import com.application.services.partner.screens.verifyotpbottomsheet.model.GenericOTPVerificationResponse
import com.application.services.partner.screens.verifyotpbottomsheet.model.VerifyOTPResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GenericOtpVerificationApi {

    @POST("merchant-app/send-otp")
    suspend fun sendOtp(@Body body: HashMap<String, Any?>): Response<GenericOTPVerificationResponse>

    /**
     * This is the gateway-path counterpart of sendOtp, with an identical body type and reply type.
     */
    @POST("merchant-gw/app/auth/authentication/init")
    suspend fun sendOtpV2(@Body body: HashMap<String, Any?>): Response<GenericOTPVerificationResponse>

    @POST("merchant-gw/app/auth/authentication/verify")
    suspend fun verifyOtp(@Body body: HashMap<String, Any?>): Response<VerifyOTPResponse>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
