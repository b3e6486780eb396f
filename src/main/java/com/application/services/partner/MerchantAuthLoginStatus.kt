package com.application.services.partner

import android.app.Activity
import android.app.Dialog
import com.zomato.loginkit.LoginStatusListener
import com.zomato.loginkit.LoginType
import com.zomato.loginkit.helpers.GoogleLoginData
import com.zomato.loginkit.helpers.LoginHelperResult
import com.zomato.loginkit.model.FailureData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

/**
 * Forwards login-kit callbacks to the optional listener; with no listener they are ignored.
 */
class MerchantAuthLoginStatus(
    private val activity: Activity? = null,
    private val listener: LoginCallback? = null
) : LoginStatusListener {

    private var loginHelper: LoginHelperResult? = null

    override fun onLoginDetails(loginType: LoginType?, loginDetails: LoginDetails) {
        listener?.onLoginDetails(loginType, loginDetails)
    }

    /**
     * A response is reported as success even when failureData is non-null, so the listener must
     * check it.
     */
    override fun onLoginResponse(loginType: LoginType?, failureData: FailureData?) {
        listener?.onSuccess(loginType, failureData)
    }

    override fun onLoginError(loginType: LoginType?) {
        listener?.onError(loginType)
    }

    override fun onLoginCancelled(loginType: LoginType?) {
        listener?.onCancel(loginType)
    }

    override fun showDialog(dialog: Dialog) {
        dialog.show()
    }

    /**
     * Lazily created once; stays null and is retried on every call while no activity was given.
     */
    fun getLoginHelper(): LoginHelperResult? {
        if (loginHelper == null) {
            loginHelper = if (activity != null) LoginHelperResult(activity) else null
        }
        return loginHelper
    }

    override fun requestLogin(googleLoginData: GoogleLoginData?) {
        // Each request builds a fresh helper that reports back through this object.
        val helper = OauthLoginHelperImpl(this@MerchantAuthLoginStatus)
        helper.onLoginAction(
            LoginActionRequest.GoogleAuthAction(
                googleLoginData = googleLoginData
            )
        )
    }

    /**
     * Same as requestLogin but starts from an already obtained hash.
     */
    override fun loginWithHash(hash: String, googleLoginData: GoogleLoginData?) {
        val helper = OauthLoginHelperImpl(this@MerchantAuthLoginStatus)
        helper.onLoginAction(
            loginActionRequest = LoginActionRequest.GoogleHashAction(
                hash,
                googleLoginData
            )
        )
    }

}
