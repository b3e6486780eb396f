/*
 * Reacts to OTP verification in the phone login activity. On start it shows the loading state. On
 * failure it hides loading and shows the error as a toast. On success it records OTP as the login
 * method, hides loading, stores any returned OAuth tokens, observes user config and logs a
 * link-email signup event.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.oauth.OAuthLoginKitDelegate
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.showToast
import com.zomato.loginkit.callbacks.OtpVerificationCallback
import com.zomato.loginkit.model.LoginOTPVerificationResponse

class LoginResultCallback(private val activity: PhoneLoginActivity, private val view: View) : OtpVerificationCallback {
    override fun onSuccess(otpRespnse: LoginOTPVerificationResponse) {
        AppPreferences.putString("login_method", "OTP")
        activity.setLoading(false)
        // With no token, no tokens are saved and user config is not observed, although the login
        // method is already recorded.
        otpRespnse.oauthToken?.let {
            OAuthLoginKitDelegate.saveTokens(it, otpRespnse.userId)
            activity.observeUserConfig()
        }
        AnalyticsEvent(
            eventName = "signup_link_email",
            tags = arrayOf(
                AppPreferences.getUserId(),
            )
        ).send()
    }

    override fun onFailure(errorMessage: String, errorCode: String) {
        activity.setLoading(false)
        view.context?.let { ctx ->
            showToast(R.color.sushi_merchant_grey_800, ctx, errorMessage)
        }
    }

    override fun onStart() {
        activity.setLoading(true)
    }
}
