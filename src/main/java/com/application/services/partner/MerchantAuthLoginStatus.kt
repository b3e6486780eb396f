/*
 * Turns loginkit's LoginStatusListener events into LoginCallback calls. Details become
 * onLoginSuccess, failure data or an error becomes onLoginFailure, and a cancel becomes
 * onLoginCancel, each only when the login type is non-null and a callback is set. requestLogin and
 * loginWithHash start Google logins: they report onLoginStart and then pass this object to a new
 * OauthLoginHelperImpl, so results come back through the listener methods above. The Google helper
 * is created lazily from the activity and cached.
 */
package com.application.services.partner

import android.app.Activity
import android.app.Dialog
import com.zomato.loginkit.LoginStatusListener
import com.zomato.loginkit.LoginType
import com.zomato.loginkit.helpers.GoogleLoginData
import com.zomato.loginkit.helpers.LoginHelperResult
import com.zomato.loginkit.model.FailureData
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

class MerchantAuthLoginStatus(
    private val activity: Activity? = null,
    var callback: LoginCallback? = null
) : LoginStatusListener {

    /**
     * The property's default getter would have the same JVM signature as the explicit
     * getLoginHelper() below, so the getter is renamed to avoid the clash.
     */
    @get:JvmName("loginHelperOrNull")
    var loginHelper: LoginHelperResult? = null

    override fun onLoginDetails(loginType: LoginType?, loginDetails: LoginDetails) {
        loginType?.let { callback?.onLoginSuccess(it, loginDetails) }
    }

    /**
     * A response with failure data is reported as a failure; the success, with the user's
     * details, arrives through onLoginDetails.
     */
    override fun onLoginResponse(loginType: LoginType?, failureData: FailureData?) {
        // A response without failure data produces no callback here.
        if (loginType != null && failureData != null) callback?.onLoginFailure(loginType, failureData)
    }

    override fun onLoginError(loginType: LoginType?) {
        // An error carries no details, so it is always reported as NETWORK_CALL_FAILURE.
        loginType?.let { callback?.onLoginFailure(it, FailureData(FailureReason.NETWORK_CALL_FAILURE)) }
    }

    override fun onLoginCancelled(loginType: LoginType?) {
        loginType?.let { callback?.onLoginCancel(it) }
    }

    override fun showDialog(dialog: Dialog) {
        dialog.show()
    }

    /** The Google sign-in helper, as the login activity reads it (see [getLoginHelper]). */
    val googleLoginHelper: LoginHelperResult?
        get() = getLoginHelper()

    /**
     * The helper is created once and reused. Without an activity it stays null and creation is
     * retried on every call.
     */
    fun getLoginHelper(): LoginHelperResult? {
        if (loginHelper == null) {
            loginHelper = if (activity != null) LoginHelperResult(activity) else null
        }
        return loginHelper
    }

    override fun requestLogin(googleLoginData: GoogleLoginData?) {
        // The Google action needs the sign-in data; without it no login is started.
        val loginData = googleLoginData ?: return
        callback?.onLoginStart(LoginType.GOOGLE)
        // A new helper is built for each request, and this listener receives its results.
        val helper = OauthLoginHelperImpl(this@MerchantAuthLoginStatus)
        helper.onLoginAction(
            LoginActionRequest.GoogleAuthAction(
                googleAuthData = loginData
            )
        )
    }

    override fun loginWithHash(hash: String, googleLoginData: GoogleLoginData?) {
        // This uses the same guard as requestLogin: without Google data the hash is ignored and
        // onLoginStart is not sent.
        val loginData = googleLoginData ?: return
        callback?.onLoginStart(LoginType.GOOGLE)
        val helper = OauthLoginHelperImpl(this@MerchantAuthLoginStatus)
        helper.onLoginAction(
            loginActionRequest = LoginActionRequest.GoogleHashAction(
                hash,
                loginData
            )
        )
    }

}
