package com.zomato.loginkit.callbacks

import com.zomato.loginkit.helpers.GoogleLoginData
import com.zomato.loginkit.model.LoginFailureReason

/**
 * Result of the Google sign-in screen: the account's id token, a failure with its reason, or a
 * cancel.
 */
interface GoogleLoginCallbacks {
    fun onGoogleLoginSuccess(googleLoginData: GoogleLoginData)

    fun onGoogleLoginFailure(reason: LoginFailureReason, exception: Exception?)

    fun onCancel()
}
