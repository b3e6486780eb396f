/*
 * Adapts the generic OAuth login handler to an AuthLoginActions listener for the OTP verification
 * response type. It builds a default API client from the configured network stack and makes
 * request preparation a no-op. Error, cancel and success events go to the listener, which is held
 * weakly, so events are dropped once it has been collected.
 */
package com.zomato.loginkit.oauth

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.AuthLoginActions
import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.LoginMethod
import com.zomato.loginkit.LoginType
import com.zomato.loginkit.model.FailureData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * The default fetcher is built for each instance that omits it. With useAppNetworkClient true it
 * uses the service RetrofitHelper creates for "AUTH", otherwise the LoginKitManager client
 * Retrofit. Either result is cast to OauthLoginService and throws ClassCastException if it is not
 * one.
 */
internal class OauthLoginHelperImpl(authLoginActions: AuthLoginActions? = null, fetcher: OauthApi<LoginOTPVerificationResponse> =
        OauthApiClient(if (LoginKitManager.Session.config().useAppNetworkClient()) RetrofitHelper.createOauthService("AUTH") as OauthLoginService
        else LoginKitManager.clientRetrofitManager.createService() as OauthLoginService))
    : BaseOauthLoginHandler<LoginOTPVerificationResponse>(fetcher) {

    private val authLoginActions : WeakReference<AuthLoginActions> = WeakReference(authLoginActions)

    override fun prepareRequest() = Unit

    override fun onErrorResponse(loginType: LoginMethod, failureData: FailureData?) {
        // as? turns a LoginMethod that is not a LoginType into null instead of throwing.
        authLoginActions?.get()?.onLoginResponse(loginType as? LoginType, failureData)
    }

    override fun onCancel(loginType: LoginMethod) {
        authLoginActions?.get()?.onLoginCancelled(loginType as? LoginType)
    }

    override fun onLoginSuccess(loginType: LoginMethod, loginDetails: LoginDetails?, extra: Serializable?) {
        // Success is forwarded only when details are present; a null loginDetails is dropped, and
        // extra is never passed on.
        loginDetails?.let { authLoginActions?.get()?.onLoginDetails(loginType as? LoginType, it) }
    }

}
