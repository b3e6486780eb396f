package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.OtpLoginResponse

/**
 * Reports a request that sends an OTP for login.
 */
interface OtpLoginCallbacks {
    fun onStart()

    fun onSuccess(response: OtpLoginResponse)

    fun onFailure(message: String?, errorCode: String?)
}
