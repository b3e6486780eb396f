/*
 * Builds OTP resend and OTP verification requests from plain arguments and sends them through the
 * api, wrapping each call in BaseRepo's safeApiCall so callers get a Result rather than the bare
 * response. The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo.
 */
package com.application.services.partner.screens.verifyotp.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.screens.verifyotp.model.OtpVerificationRequest
import com.application.services.partner.screens.verifyotp.model.OtpVerificationResponse
import com.application.services.partner.screens.verifyotp.model.ResendOtpRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Callers can pass another dispatcher in place of Dispatchers.IO.
 */
class OtpVerificationRepo(
    val api: OtpVerificationApi,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(ioDispatcher) {

    suspend fun resendOtp(
        phone: String,
        code: String,
        type: String
    ): Result<BaseResponse> {
        // Whatever api.resendOtp returns becomes the Result<BaseResponse> value.
        return safeApiCall {
            api.resendOtp(
                ResendOtpRequest(
                    phone = phone,
                    code = code,
                    type = type
                )
            )
        }
    }

    suspend fun verifyOtp(
        phone: String,
        otp: String,
        extraParams: Map<String, String>
    ): Result<OtpVerificationResponse> {
        return safeApiCall {
            // The extraParams map goes into the request as given; no keys are added or checked
            // here.
            api.verifyOtp(
                OtpVerificationRequest(
                    phone = phone,
                    otp = otp,
                    extraParams = extraParams
                )
            )
        }
    }
}
