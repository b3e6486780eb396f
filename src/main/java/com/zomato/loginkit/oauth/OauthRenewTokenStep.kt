/*
 * Renews the access token through the handler's fetcher and returns the raw Retrofit response. It
 * can be called directly through run, or as a suspending function of a CoroutineScope that ignores
 * the scope. A refused renewal may set a session flag from forceLogout. An extracted error message
 * is tracked and stored as an error result before the response goes to handleResponse for the
 * RefreshToken step.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.common.LoginResult
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.RefreshTokenResponse
import retrofit2.Response

internal class OauthRenewTokenStep(
    private val helper: BaseOauthLoginHandler<*>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Response<*> {

    /**
     * The form the token renewal runs the step in a coroutine context by (the continuation
     * argument of the compiled step is not used).
     */
    constructor(helper: BaseOauthLoginHandler<*>, continuation: kotlin.coroutines.Continuation<*>?) : this(helper)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Response<*> = run()

    suspend fun run(): Response<*> {
        val renewResponse = helper.fetcher.refreshAccessToken()
        val body = renewResponse.body() as RefreshTokenResponse?
        if (body != null) {
            // Comparing with false means a null status leaves the session flag untouched.
            if (body.status == false) {
                body.forceLogout?.let { LoginKitManager.Session.instance().setFlag(it) }
            }
            // The message is tracked and stored whenever extractErrorMessage returns one, even if
            // status is true or null.
            helper.extractErrorMessage(body)?.let {
                helper.trackFailureEvent(renewResponse, OauthStep.RefreshToken, it)
                LoginResult.LoginResultUtils.store(LoginResult.ERROR, it)
            }
        }
        // handleResponse runs whether or not the body was null.
        helper.handleResponse(renewResponse, step = OauthStep.RefreshToken)
        return renewResponse
    }
}
