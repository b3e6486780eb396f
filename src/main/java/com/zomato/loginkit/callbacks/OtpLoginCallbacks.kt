package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.OtpLoginResponse

/**
 * Reports a request that sends an OTP for login.
 */
interface OtpLoginCallbacks {
    fun onStart()

    fun onSuccess(response: OtpLoginResponse)

    fun onFailure(message: String?, errorCode: String?)

    /**
     * A failure as the login handlers report it: the message and the extra info (the error code).
     */
    fun onError(message: String?, extraInfo: String?) {
        onFailure(message, extraInfo)
    }
}
