package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.network.oauth.OAuthLoginKitDelegate
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showToast
import com.zomato.loginkit.callbacks.AuthCallback
import com.zomato.loginkit.callbacks.OtpVerificationCallback
import com.zomato.loginkit.model.LoginOTPVerificationResponse

/**
 * The result of verifying the OTP sent to the email being linked: the tapped [button] is disabled
 * while the request runs; a verified response saves its tokens and completes the login, as the
 * sign-up email verification does.
 */
class LinkEmailVerifyCallback(
    private val activity: PhoneLoginActivity,
    private val button: View,
) : OtpVerificationCallback, AuthCallback {

    override fun onStart() {
        activity.setLoading(true)
        button.isEnabled = false
    }

    override fun onError(message: String, extraInfo: String) = onFailure(message, extraInfo)

    override fun onFailure(message: String, errorCode: String) {
        activity.setLoading(false)
        button.isEnabled = true
        showToast(R.color.sushi_merchant_grey_800, activity, message)
    }

    override fun onSuccess(response: LoginOTPVerificationResponse) {
        activity.setLoading(false)
        button.isEnabled = true
        if (response.isSuccess) {
            val token = response.oauthToken
            if (token != null && !token.accessToken.isNullOrBlank()) {
                OAuthLoginKitDelegate.saveTokens(token, response.userId)
            }
        } else {
            showToast(R.color.sushi_merchant_grey_800, activity, response.message)
        }
        if (!PartnerSettings.getString("z_access_token", "").isBlank()) {
            activity.onLoginCompleted()
        }
    }
}
