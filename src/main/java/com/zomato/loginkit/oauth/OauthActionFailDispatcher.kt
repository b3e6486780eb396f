/*
 * Routes a failed login action to its listener, chosen by the request's subtype, and runs later as
 * a no-argument function built with all the failure data up front. Actions that carry their own
 * callback get onError with the message and extra info. The email, sign-up, Google, Facebook and
 * hash actions are reported through the handler's notifyNetworkFailure with a login type instead.
 * A WrappedAction is handed to OauthOtpFailStep in a coroutine.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginType
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class OauthActionFailDispatcher(
    private val request: LoginActionRequest,
    private val message: String,
    private val extraInfo: String,
    private val retryRequest: Any?,
    private val helper: BaseOauthLoginHandler<*>
) : Function0<Unit> {

    override fun invoke() {
        // Unlisted subtypes fall to else and nothing happens. A null AuthHashAction callback is
        // skipped by the safe call. The notifyNetworkFailure branches drop extraInfo, and both
        // hash actions report LoginType.OTP.
        when (request) {
            is LoginActionRequest.OtpRequestAction -> request.callback.onError(message, extraInfo)
            is LoginActionRequest.LoginAction -> helper.notifyNetworkFailure(LoginType.EMAIL_LOGIN, message)
            is LoginActionRequest.SignUpAction -> helper.notifyNetworkFailure(LoginType.EMAIL_SIGN_UP, message)
            is LoginActionRequest.GoogleAuthAction -> helper.notifyNetworkFailure(LoginType.GOOGLE, message)
            is LoginActionRequest.FacebookAuthAction -> helper.notifyNetworkFailure(LoginType.FACEBOOK, message)
            is LoginActionRequest.SendOtpAction -> request.callback.onError(message, extraInfo)
            is LoginActionRequest.AuthHashAction -> request.callback?.onError(message, extraInfo)
            is LoginActionRequest.TokenVerifyAction -> request.callback.onError(message, extraInfo)
            is LoginActionRequest.CreateUserAction -> request.callback.onError(message, extraInfo)
            is LoginActionRequest.OtpVerifyAction -> request.callback.onError(message, extraInfo)
            is LoginActionRequest.GoogleHashAction,
            is LoginActionRequest.FacebookHashAction -> helper.notifyNetworkFailure(LoginType.OTP, message)
            is LoginActionRequest.MigrationAction -> request.migrationCallback.onError(message, extraInfo)
            is LoginActionRequest.LogoutAction -> request.logoutUserCallback.onError(message, extraInfo)
            is LoginActionRequest.WrappedAction -> {
                // prepareRequest runs synchronously on the invoking thread, so it always finishes
                // before the coroutine submits the inner request.
                helper.prepareRequest()
                // GlobalScope ties the coroutine to no lifecycle, and invoke returns before
                // OauthOtpFailStep runs.
                GlobalScope.launch {
                    OauthOtpFailStep(helper, request, message, extraInfo).run()
                }
            }
            else -> Unit
        }
    }
}
