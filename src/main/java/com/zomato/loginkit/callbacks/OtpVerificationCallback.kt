package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.LoginOTPVerificationResponse

/**
 * Reports the verification of an OTP.
 */
interface OtpVerificationCallback {
    fun onStart()

    fun onSuccess(response: LoginOTPVerificationResponse)

    fun onFailure(message: String, errorCode: String)
}
