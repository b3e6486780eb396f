/*
 * Sends the phone OTP request. It builds an SMS request from the typed number, the fragment's
 * country id and the app package name. It hands that request to the phone login activity with a
 * callback bound to this fragment, binding and view, then logs the tap.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.login.databinding.FragmentPhoneLoginBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.zomato.loginkit.model.SendOTPRequest

class SendOtpClickListener(private val binding: FragmentPhoneLoginBinding, private val fragment: PhoneLoginFragment) : Function2<View, View, Unit> {
    override fun invoke(v: View, view: View) {
        // Null when there is no context or package name, and then no request is made.
        val otpRequest = v.context?.let { ctx ->
            ctx.packageName?.let { packageName ->
                SendOTPRequest(
                    phone = this.binding.etPhone.text.toString(),
                    countryId = fragment.countryId,
                    packageName = packageName,
                    verificationType = "sms"
                )
            }
        }
        otpRequest?.let { request ->
            (fragment.activity as? PhoneLoginActivity)?.loginWithSocial(request, PhoneLoginOtpCallback(fragment, this.binding, v))
        }
        // Logged with the typed number and country id even if no request was sent.
        AnalyticsEvent(
            eventName = "phone_send_otp_tap",
            tags = arrayOf(
                "source_new_login",
                this.binding.etPhone.text.toString(),
                fragment.countryId.toString(),
            )
        ).send()
    }
}
