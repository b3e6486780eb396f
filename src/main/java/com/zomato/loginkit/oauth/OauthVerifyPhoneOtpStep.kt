/*
 * Verifies a phone OTP by sending the country code, phone number and code through the handler's
 * fetcher. It then passes the response to handleResponse for the VerifyPhoneOtp step and returns
 * it unchanged.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Response

internal class OauthVerifyPhoneOtpStep(
    private val helper: BaseOauthLoginHandler<LoginOTPVerificationResponse>,
    private val countryCode: String,
    private val phoneNumber: String,
    private val otp: String
) {

    suspend fun run(): Response<*> {
        val verifyResponse = helper.fetcher.verifyPhoneOtp(countryCode, phoneNumber, otp)
        helper.handleResponse(verifyResponse, step = OauthStep.VerifyPhoneOtp)
        return verifyResponse
    }
}
