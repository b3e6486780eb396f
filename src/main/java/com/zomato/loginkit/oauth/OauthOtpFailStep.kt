/*
 * Resubmits the request held inside a WrappedAction, with the failure message and extra text,
 * through the handler's suspending submitLogin. OauthActionFailDispatcher launches it in a
 * coroutine.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginOTPVerificationResponse

internal class OauthOtpFailStep(
    private val helper: BaseOauthLoginHandler<*>,
    private val request: LoginActionRequest.WrappedAction,
    private val message: String,
    private val extra: String
) {

    suspend fun run() {
        helper.submitLogin(request.loginActionRequest, message, extra)
    }
}
