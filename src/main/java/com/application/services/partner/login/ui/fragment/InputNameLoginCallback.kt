/*
 * Receives the result of the create-user login request from InputNameFragment and drives
 * PhoneLoginActivity's loading indicator around it. On success it records OTP as the login method.
 * It then either saves OAuth tokens, when the response carries a non-blank access token, or toasts
 * the response message. After that it loads the user config if a z_access_token is stored and
 * sends a signup analytics event. Errors and failures both clear loading and toast the primary
 * message.
 */
package com.application.services.partner.login.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.network.oauth.OAuthLoginKitDelegate
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showToast
import com.zomato.loginkit.callbacks.AuthCallback
import com.zomato.loginkit.callbacks.LoginFlowCallbacks
import com.zomato.loginkit.model.LoginOTPVerificationResponse

class InputNameLoginCallback(private val fragment: InputNameFragment) : LoginFlowCallbacks, AuthCallback {

    /** The create-user request failed: handled as [onFailure]. */
    override fun onError(message: String, extraInfo: String) = onFailure(message, extraInfo)

    override fun onStart() {
        (fragment.activity as? PhoneLoginActivity)?.setLoading(true)
    }

    override fun onSuccess(res: LoginOTPVerificationResponse) {
        // If the fragment is not attached to a PhoneLoginActivity, nothing below runs, including
        // the analytics event.
        val activity = fragment.activity as? PhoneLoginActivity ?: return
        activity.setLoading(false)
        PartnerSettings.putString("login_method", "OTP")
        if (res.isSuccess) {
            // Tokens are saved only when the access token is non-blank, so a successful response
            // without one saves nothing.
            if (!res.oauthToken?.accessToken.isNullOrBlank()) {
                res.oauthToken?.let { OAuthLoginKitDelegate.saveTokens(it, res.userId) }
            }
        } else {
            fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, res.message) }
        }
        // This checks what is stored under z_access_token, not the response, so it also runs after
        // a failed response if a token is already stored.
        if (PartnerSettings.getString("z_access_token", "").isNotBlank()) {
            activity.observeUserConfig()
        }
        AnalyticsEvent("signup_new_account", PartnerSettings.getUserId()).send()
    }

    override fun onFailure(primary: String?, fallback: String?) {
        (fragment.activity as? PhoneLoginActivity)?.setLoading(false)
        // The primary message goes to showToast as is, even when null.
        fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, primary) }
    }
}
