package com.application.services.partner.login.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.network.oauth.OAuthLoginKitDelegate
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showToast
import com.zomato.loginkit.callbacks.AuthCallback
import com.zomato.loginkit.callbacks.OtpVerificationCallback
import com.zomato.loginkit.model.LoginOTPVerificationResponse

/**
 * Receives the result of OTP verification for the email-verify signup step. It shows the
 * activity's loading state while the request runs, shows failures as toasts, and saves OAuth
 * tokens from a successful response. Login is finished on the activity only if a z_access_token
 * setting is then present.
 */
class PhoneLoginResultCallback(
    private val activity: PhoneLoginActivity,
    private val fragment: CreateUserEmailVerifyFragment,
) : OtpVerificationCallback, AuthCallback {
    /** The verification request failed: handled as [onFailure]. */
    override fun onError(message: String, extraInfo: String) = onFailure(message, extraInfo)

    override fun onStart() {
        activity.setLoading(true)
    }

    /**
     * Clears loading before showing the message, so a failure never leaves the spinner on.
     */
    override fun onFailure(message: String, errorCode: String) {
        activity.setLoading(false)
        showToast(R.color.sushi_merchant_grey_800, activity, message)
    }

    override fun onSuccess(response: LoginOTPVerificationResponse) {
        activity.setLoading(false)
        // login_method is recorded as OTP for every response that reaches this method, successful
        // or not.
        PartnerSettings.putString("login_method", "OTP")
        if (response.isSuccess) {
            val accessToken = response.oauthToken?.accessToken
            // Tokens are saved only when the response succeeded and carries a non-blank access
            // token.
            if (accessToken != null && !accessToken.isBlank()) {
                val token = response.oauthToken
                if (token != null) {
                    OAuthLoginKitDelegate.saveTokens(token, response.userId)
                }
            }
        } else {
            // The toast uses the fragment's context, which is null once the fragment is detached,
            // and then the message is skipped.
            val context = fragment.context
            if (context != null) {
                showToast(R.color.sushi_merchant_grey_800, context, response.message)
            }
        }
        // This check reads the stored setting rather than response.isSuccess. An unsuccessful
        // response still completes login when a token is already stored, and a successful one does
        // not if nothing was stored.
        if (!PartnerSettings.getString("z_access_token", "").isBlank()) {
            activity.onLoginCompleted()
        }
    }
}
