package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginOTPVerificationResponse

/**
 * Carries out the login requests of a client; T is the response type of phone OTP verification.
 */
interface LoginActionHandler<T : LoginOTPVerificationResponse> {
    fun onLoginAction(loginActionRequest: LoginActionRequest)
}
