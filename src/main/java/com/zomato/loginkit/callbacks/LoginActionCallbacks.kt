package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.PhoneVerificationBaseResponse

/**
 * Reports a phone OTP request; a first send ends in onSuccess or onFailure, a resend in
 * onResendSuccess or onResendFailure, so each listener overrides only the pair it handles.
 */
interface LoginActionCallbacks {
    fun onStart()

    fun onSuccess(response: PhoneVerificationBaseResponse) {}

    fun onFailure(message: String?, errorCode: String?) {}

    fun onResendSuccess(response: PhoneVerificationBaseResponse) {}

    fun onResendFailure(message: String?, errorCode: String?) {}

    /**
     * A failure as the login handlers report it: the message and the extra info (the error code).
     */
    fun onError(message: String?, extraInfo: String?) {
        onFailure(message, extraInfo)
    }
}
