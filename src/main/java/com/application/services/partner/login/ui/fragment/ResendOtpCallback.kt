/*
 * Receives the result of a resend-OTP request for the login OTP screen. onStart turns the
 * activity's loading state on and both outcomes turn it off, but only when the host is a
 * PhoneLoginActivity. Failure puts the message in the error text; success resets the resend
 * countdown text, updates the IVR flag and resend options, toasts the server message and stores
 * the new uuid. Each outcome sends an analytics event tagged with the source and the country id.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.utils.TimeConstants
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showToast
import com.application.services.partner.analytics.AnalyticsEvent
import com.zomato.loginkit.callbacks.LoginActionCallbacks
import com.zomato.loginkit.model.PhoneVerificationBaseResponse
import java.util.concurrent.TimeUnit

class ResendOtpCallback(
    private val fragment: LoginOTPVerificationFragment,
    private val source: String
) : LoginActionCallbacks {
    override fun onResendFailure(
        message: String?,
        errorCode: String?
    ) {
        (fragment.activity as? PhoneLoginActivity)?.setLoading(false)
        fragment.binding?.tvError?.setTextOrHide(message)
        AnalyticsEvent("phone_resend_otp_failure",
            "source_new_login",
            source,
            fragment.countryId.toString(),
            errorCode, message).send()
    }

    override fun onResendSuccess(response: PhoneVerificationBaseResponse) {
        (fragment.activity as? PhoneLoginActivity)?.setLoading(false)
        fragment.binding?.tvResendCode?.apply {
            visibility = View.VISIBLE
            // The timeout is converted from milliseconds to whole seconds for the text, so 30000
            // ms would show as 30.
            text = AppContextHolder.mContext.resources.getString(R.string.resend_otp_time_left,
                TimeUnit.MILLISECONDS.toSeconds(TimeConstants.OTP_RESEND_TIMEOUT_MILLIS))
        }
        // The flag only moves from false to true here: once set, a later response cannot clear it,
        // and a null ivrEnabled counts as false.
        if (!fragment.ivrFlag) {
            fragment.ivrFlag = response.ivrEnabled ?: false
        }
        fragment.updateResendOptions(fragment.ivrFlag)
        fragment.context?.let {
            showToast(
                com.application.services.partner.R.color.sushi_merchant_grey_800,
                it,
                response.message)
        }
        fragment.otpUuid = response.uuid


        AnalyticsEvent("phone_resend_otp_success",
            "source_new_login",
            source,
            fragment.countryId.toString()).send()

    }

    override fun onStart() {
        (fragment.activity as? PhoneLoginActivity)?.setLoading(true)
    }
}
