package com.zomato.loginkit.callbacks

import com.zomato.loginkit.LoginStatusListener
import com.zomato.loginkit.LoginType
import com.zomato.loginkit.helpers.GoogleLoginData
import com.zomato.loginkit.model.LoginFailureReason

/**
 * The result of a Google sign-in started to link the account of loginHash: the account's data
 * logs in with that hash; a failure or a cancel is reported as the Google login's.
 */
class LoginHelperCallback(
    private val status: LoginStatusListener,
    private val loginHash: String
) : GoogleLoginCallbacks {

    override fun onGoogleLoginSuccess(googleLoginData: GoogleLoginData) {
        status.loginWithHash(loginHash, googleLoginData)
    }

    override fun onGoogleLoginFailure(reason: LoginFailureReason, exception: Exception?) {
        status.onLoginError(LoginType.GOOGLE)
    }

    override fun onCancel() {
        status.onLoginCancelled(LoginType.GOOGLE)
    }
}
