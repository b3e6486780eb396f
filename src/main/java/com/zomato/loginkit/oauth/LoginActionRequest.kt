/*
 * Models login-flow operations as subclasses of one sealed class, so a handler can match them
 * exhaustively with when. Most subclasses bundle the inputs for one step, such as user creation,
 * OTP send and verify, social auth and hash exchange, logout or migration. Several also carry the
 * callback that receives that step's result. WrappedAction nests another request inside itself.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.callbacks.AuthCallback
import com.zomato.loginkit.callbacks.FailureCallback
import com.zomato.loginkit.callbacks.LoginActionCallbacks
import com.zomato.loginkit.callbacks.LoginCallback
import com.zomato.loginkit.callbacks.LogoutCallback
import com.zomato.loginkit.callbacks.OtpLoginCallbacks
import com.zomato.loginkit.helpers.GoogleLoginData
import com.zomato.loginkit.helpers.SocialAccountData
import com.zomato.loginkit.model.CreateUserRequest
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.OtpData
import com.zomato.loginkit.model.SendOTPRequest
import com.zomato.loginkit.model.SignUpWithOtpData

sealed class LoginActionRequest {

    /**
     * failureCallback is optional and defaults to null, separate from the required AuthCallback.
     */
    class CreateUserAction(
            val createUserRequest: CreateUserRequest,
            val callback: AuthCallback,
            val failureCallback: FailureCallback? = null
    ) : LoginActionRequest()

    class LoginAction(
            val loginData: LoginData,
            val isRetry: Boolean
    ) : LoginActionRequest()

    class SignUpAction(val signUpData: SignUpWithOtpData): LoginActionRequest()
    {
        /**
         * Set to start the sign-up on a fresh session; otherwise the current session is kept
         * when it has an id.
         */
        var resetSession: Boolean = false
    }
    /**
     * callback is nullable here, unlike the callbacks of TokenVerifyAction, OtpRequestAction and
     * OtpVerifyAction.
     */
    class AuthHashAction(val hash: String, val callback: OtpLoginCallbacks?) : LoginActionRequest()
    class TokenVerifyAction(
            val hash: String,
            val token: String,
            val resend: Boolean,
            val callback : AuthCallback
    ) : LoginActionRequest()
    /**
     * FacebookAuthAction carries only the social account data, while FacebookHashAction pairs the
     * same data with a hash; the Google actions below follow the same split.
     */
    class FacebookAuthAction(val facebookAuthData: SocialAccountData) : LoginActionRequest()
    class FacebookHashAction(
            val hash: String,
            val facebookAuthData: SocialAccountData) : LoginActionRequest()

    /**
     * resend is a nullable Boolean that defaults to false, so readers must handle null as well as
     * true and false.
     */
    class OtpRequestAction(
            val otpData: OtpData,
            val callback: OtpLoginCallbacks,
            val resend: Boolean?=false
    ) : LoginActionRequest()

    /**
     * The inner request may itself be a WrappedAction, so unwrapping can take more than one step.
     */
    class WrappedAction(val loginActionRequest: LoginActionRequest) : LoginActionRequest()

    class SendOtpAction(val sendOTPRequest: SendOTPRequest, val callback: LoginActionCallbacks) : LoginActionRequest()

    class GoogleAuthAction(val googleAuthData: GoogleLoginData) : LoginActionRequest()
    class GoogleHashAction(val hash: String, val googleAuthData: GoogleLoginData) : LoginActionRequest()

    class LogoutAction(val logoutUserCallback: LogoutCallback) : LoginActionRequest()

    class MigrationAction(val migrationCallback: LoginCallback) : LoginActionRequest()
    {
        /**
         * Set to migrate on a fresh session; otherwise the current session is kept when it has
         * an id.
         */
        var resetSession: Boolean = false
    }

    class OtpVerifyAction(
            val hash: String,
            val otp: String,
            val callback : AuthCallback
    ) : LoginActionRequest()

    /**
     * Carries no data, and since it is a plain class rather than an object, separate instances are
     * not the same reference.
     */
    class VerifyCode() : LoginActionRequest()

}
