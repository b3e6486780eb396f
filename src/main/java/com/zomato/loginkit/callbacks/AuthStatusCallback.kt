package com.zomato.loginkit.callbacks

import com.zomato.loginkit.LoginStatusListener
import com.zomato.loginkit.LoginType
import com.zomato.loginkit.helpers.GoogleLoginData
import com.zomato.loginkit.model.LoginFailureReason

/**
 * The result of a Google sign-in started to log in: the account's data starts the Google login on
 * the status listener; a failure or a cancel is reported to it as the Google login's.
 */
class AuthStatusCallback(private val status: LoginStatusListener) : GoogleLoginCallbacks {

    override fun onGoogleLoginSuccess(googleLoginData: GoogleLoginData) {
        status.requestLogin(googleLoginData)
    }

    override fun onGoogleLoginFailure(reason: LoginFailureReason, exception: Exception?) {
        status.onLoginError(LoginType.GOOGLE)
    }

    override fun onCancel() {
        status.onLoginCancelled(LoginType.GOOGLE)
    }
}
