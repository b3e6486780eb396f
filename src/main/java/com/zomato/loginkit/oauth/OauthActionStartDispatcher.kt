/*
 * Signals the start of a login action, chosen by the request's subtype, when run as a no-argument
 * function. Actions with their own callback get onStart. The email, sign-up, Google, Facebook and
 * hash actions call the handler's onCancel with a login type instead. The routing mirrors
 * OauthActionFailDispatcher, except that there is no WrappedAction branch.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginType
import com.zomato.loginkit.model.LoginOTPVerificationResponse

internal class OauthActionStartDispatcher(
    private val request: LoginActionRequest,
    private val helper: BaseOauthLoginHandler<*>
) : Function0<Unit> {

    override fun invoke() {
        // WrappedAction and any other unlisted subtype fall to else, so nothing is signalled. A
        // null AuthHashAction callback is skipped.
        when (request) {
            is LoginActionRequest.OtpRequestAction -> request.callback.onStart()
            is LoginActionRequest.LoginAction -> helper.onCancel(LoginType.EMAIL_LOGIN)
            is LoginActionRequest.SignUpAction -> helper.onCancel(LoginType.EMAIL_SIGN_UP)
            is LoginActionRequest.GoogleAuthAction -> helper.onCancel(LoginType.GOOGLE)
            is LoginActionRequest.FacebookAuthAction -> helper.onCancel(LoginType.FACEBOOK)
            is LoginActionRequest.SendOtpAction -> request.callback.onStart()
            is LoginActionRequest.AuthHashAction -> request.callback?.onStart()
            is LoginActionRequest.TokenVerifyAction -> request.callback.onStart()
            is LoginActionRequest.CreateUserAction -> request.callback.onStart()
            is LoginActionRequest.OtpVerifyAction -> request.callback.onStart()
            is LoginActionRequest.GoogleHashAction,
            is LoginActionRequest.FacebookHashAction -> helper.onCancel(LoginType.OTP)
            is LoginActionRequest.MigrationAction -> request.migrationCallback.onStart()
            is LoginActionRequest.LogoutAction -> request.logoutUserCallback.onStart()
            else -> Unit
        }
    }
}
