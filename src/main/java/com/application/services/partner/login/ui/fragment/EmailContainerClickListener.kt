/*
 * Switches the phone login screen to email login. It clears the typed phone number and hides the
 * keyboard. When hosted by the phone login activity it pushes an email OTP fragment, and in every
 * case it logs a tap event.
 */
package com.application.services.partner.login.ui.fragment

import com.application.services.partner.utils.AppUtils2
import android.view.View
import androidx.core.os.bundleOf
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.login.databinding.FragmentPhoneLoginBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.utils.AppUtils

class EmailContainerClickListener(private val binding: FragmentPhoneLoginBinding, private val fragment: PhoneLoginFragment) : Function2<View, View, Unit> {
    override fun invoke(v: View, view: View) {
        this.binding.etPhone.text?.clear()
        AppUtils2.hideKeyboard(fragment.activity, null)
        (fragment.activity as? PhoneLoginActivity)?.let { activity ->
            val emailOtpVerificationFragment = EmailOTPVerificationFragment().apply {
                // The new fragment receives verify-email as false and no email address.
                arguments = bundleOf(
                    Pair("arg_verify_email", false),
                    Pair("arg_email", null)
                )
            }
            // The fragment is shown with the same true flag that the other fragment switches here
            // pass.
            activity.showFragment(
                emailOtpVerificationFragment,
                true
            )
        }
        // Sent whether or not the host was the phone login activity.
        AnalyticsEvent(
            eventName = "email_login_tap",
            tags = arrayOf(
                "source_new_login",
            )
        ).send()
    }
}
