/*
 * Receives the result of the send-OTP request from PhoneLoginFragment, and the start and both
 * outcomes toggle PhoneLoginActivity's loading state. Success hides the keyboard and shows
 * LoginOTPVerificationFragment, built from the ISD code and phone text in the binding, the
 * fragment's countryId, and the response's uuid and ivrEnabled flag. Each outcome then sends an
 * analytics event with the phone text and country id, and the failure event also carries both
 * error messages.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.login.databinding.FragmentPhoneLoginBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import com.zomato.loginkit.callbacks.LoginActionCallbacks
import com.zomato.loginkit.model.PhoneVerificationBaseResponse

class PhoneLoginOtpCallback(
    private val fragment: PhoneLoginFragment,
    private val binding: FragmentPhoneLoginBinding,
    private val view: View
) : LoginActionCallbacks {
    override fun onStart() {
        (fragment.activity as? PhoneLoginActivity)?.setLoading(true)
    }

    override fun onSuccess(response: PhoneVerificationBaseResponse) {
        (fragment.activity as? PhoneLoginActivity)?.setLoading(false)
        AppUtils2.hideKeyboard(fragment.activity, null)

        (fragment.activity as? PhoneLoginActivity)?.let { activity ->
            val countryIsdCode = binding.tvIsdCode.text.toString()
            // Values are read from the views when the response arrives, so any edits made while
            // the request was pending are what get passed on.
            val phoneNumber = binding.etPhone.text.toString()
            val countryId = fragment.countryId
            val otpUuid = response.uuid

            // A null ivrEnabled counts as false.
            val otpFragment = LoginOTPVerificationFragment.newInstance(
                phoneNumber, countryIsdCode, countryId, otpUuid, response.ivrEnabled == true
            )
            activity.showFragment(otpFragment, true)
        }

        // This is sent even when the fragment is no longer in a PhoneLoginActivity.
        AnalyticsEvent(
            "phone_send_otp_success",
            "source_new_login",
            binding.etPhone.text.toString(),
            fragment.countryId.toString()
        ).send()
    }

    override fun onFailure(primary: String?, fallback: String?) {
        (fragment.activity as? PhoneLoginActivity)?.setLoading(false)
        view.context?.let {
            // A non-blank primary wins. For a null or blank primary, fallback is used, and if that
            // is null too, the something_went_wrong string is used. For example, primary " " with
            // fallback null shows the generic string.
            showToast(
                R.color.sushi_merchant_grey_800,
                it,
                if (primary.isNullOrBlank()) fallback
                    ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                else primary
            )
        }

        // This is sent even when the toast is skipped for a missing context.
        AnalyticsEvent(
            "phone_send_otp_failure",
            "source_new_login",
            binding.etPhone.text.toString(),
            fragment.countryId.toString(),
            fallback,
            primary
        ).send()
    }
}
