/*
 * Shared helpers for the OAuth flow. They provide a generic error string resolved once when
 * LoginHelper is first used, and a mapping from each login request type to the OauthStep it
 * drives. They also copy issued tokens onto a verification response, and clear the stored token
 * when the session has no id. Apart from reading and writing LoginKitManager.session the helpers
 * keep no state, so they can be called in any order.
 */
package com.zomato.loginkit.oauth

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse

internal object LoginHelper {
    /**
     * Resolved from resources a single time, on first access to LoginHelper, so later changes to
     * the active locale are not reflected in this string.
     */
    val somethingWentWrongMessage =
        ResourceUtils.getString(R.string.something_went_wrong_generic)

    fun LoginActionRequest.getProvider(): OauthStep {
        // Any subtype without a branch of its own falls through to RefreshToken, so a request type
        // missing from this list is silently sent down the refresh path.
        return when (this) {

            //    login actions
            is LoginActionRequest.OtpRequestAction -> OauthStep.GetEmailOtp
            is LoginActionRequest.LoginAction -> OauthStep.EmailLoginWithOtp
            is LoginActionRequest.SignUpAction -> OauthStep.EmailSignup
            is LoginActionRequest.GoogleAuthAction -> OauthStep.GoogleLogin
            is LoginActionRequest.FacebookAuthAction -> OauthStep.FacebookLogin
            is LoginActionRequest.SendOtpAction -> OauthStep.GetPhoneOtp
            is LoginActionRequest.VerifyCode -> OauthStep.VerifyPhoneOtp
            is LoginActionRequest.CreateUserAction -> OauthStep.CreateUser

            //  Merge account actions
            is LoginActionRequest.GoogleHashAction -> OauthStep.GoogleVerifyAccount
            is LoginActionRequest.FacebookHashAction -> OauthStep.FacebookVerifyAccount
            is LoginActionRequest.AuthHashAction -> OauthStep.EmailVerifyAccountSendOtp
            is LoginActionRequest.TokenVerifyAction -> OauthStep.EmailVerifyAccountVerifyOtp

            //   misc actions
            is LoginActionRequest.MigrationAction -> OauthStep.TokenMigration
            is LoginActionRequest.LogoutAction -> OauthStep.Logout
            else -> {
                OauthStep.RefreshToken
            }
        }
    }

    // Copies the token data of the login details onto the verification response
    fun LoginOTPVerificationResponse.apply(loginDetails: LoginDetails) {
        this.accessToken = loginDetails.accessToken
        this.refreshToken = loginDetails.refreshToken
        // A missing user yields id 0 rather than null.
        this.userId = loginDetails.user?.id ?: 0
        this.idToken = loginDetails.idToken
        this.tokenType = loginDetails.tokenType
        this.markVerified()
        this.expiresIn = loginDetails.expiresIn
        this.scope = loginDetails.scope
    }

    /**
     * Returns true only when the session id is empty, after clearing the stored token; a non-empty
     * id leaves the token untouched and returns false.
     */
    fun clearTokenIfEmpty(): Boolean =
        if (LoginKitManager.session.getSessionId().isEmpty()) {
            LoginKitManager.session.clearToken()
            true
        } else {
            false
        }
}
