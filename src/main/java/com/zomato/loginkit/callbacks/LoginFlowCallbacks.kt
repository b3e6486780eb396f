package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.LoginOTPVerificationResponse

/**
 * Reports a login step that ends in a verification response.
 */
interface LoginFlowCallbacks {
    fun onStart()

    fun onSuccess(response: LoginOTPVerificationResponse)

    fun onFailure(message: String?, errorCode: String?)
}
