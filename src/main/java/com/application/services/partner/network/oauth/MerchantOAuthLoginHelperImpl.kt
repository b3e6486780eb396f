/*
 * Wraps the login kit's OAuth handler to run a logout through it and resync app settings
 * afterwards. Both login overloads end in one LogoutAction passed to the base handler's
 * onLoginAction. The caller's callback is wrapped so that settings sync before success or failure
 * is reported. The OAuth service is picked once, when the object is created.
 */
package com.application.services.partner.network.oauth

import com.application.services.partner.SettingsManager as SettingsSyncHelper
import com.application.services.partner.network.oauth.response.MerchantOTPVerificationResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.AuthLoginActions
import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.LoginMethod
import com.zomato.loginkit.LoginType
import com.zomato.loginkit.callbacks.LoginCallback
import com.zomato.loginkit.callbacks.LogoutCallback
import com.zomato.loginkit.model.FailureData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.oauth.BaseOauthLoginHandler
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthApi
import com.zomato.loginkit.oauth.OauthApiClient
import com.zomato.loginkit.oauth.OauthLoginService
import java.io.Serializable

class MerchantOAuthLoginHelperImpl internal constructor(
        authLoginActions: AuthLoginActions? = null,
        fetcher: OauthApi<MerchantOTPVerificationResponse> = OauthApiClient(if (LoginKitManager.Session.getInstance().isCommonsNetworkEnabled()) {
            RetrofitHelper.createOauthService("AUTH")
        } else LoginKitManager.clientRetrofitManager.createService() as OauthLoginService)
) : BaseOauthLoginHandler<MerchantOTPVerificationResponse>(fetcher) {

    override fun prepareRequest() {}

    override fun onErrorResponse(loginTypeValue: LoginMethod, failureData: FailureData?) { }

    override fun onCancel(loginTypeValue: LoginMethod) { }

    override fun onLoginSuccess(loginTypeValue: LoginMethod, loginDetails: LoginDetails?, successData: Serializable?) {
    }

    fun login(callback: LoginCallback) {
        onLoginAction(LoginActionRequest.LogoutAction(LoginCallbackWrapper(callback)))
    }

    // The same logout for callers that hold a LogoutCallback.
    fun login(callback: LogoutCallback) {
        // Adapts each event one to one, so both overloads share the same wrapping and settings
        // sync.
        login(object : LoginCallback {
            override fun onStart() = callback.onStart()

            override fun onSuccess() = callback.onSuccess()

            override fun onFailure(error: String?, message: String?) = callback.onFailure(error, message)
        })
    }

    // Forwards all three events to the wrapped callback. onSuccess and onFailure call syncSettings
    // first, so settings refresh whether the logout succeeds or fails, while onStart only
    // forwards.
    private class LoginCallbackWrapper(val callback: LoginCallback) : LogoutCallback {
        override fun onFailure(error: String?, message: String?) {
            SettingsSyncHelper.syncSettings()
            callback.onFailure(error, message)
        }

        override fun onStart() {
            callback.onStart()
        }

        override fun onSuccess() {
            SettingsSyncHelper.syncSettings()
            callback.onSuccess()
        }

    }
}
