/*
 * Handles the continue tap on the OTP verification screen. It reads merchantAuthStatus from the
 * hosting PhoneLoginActivity, then launches SendOtpCoroutine on the fragment's ViewModel scope
 * with the OTP and the fragment's phone number, country id and OTP UUID.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.login.ui.viewmodel.SendOtpCoroutine
import kotlinx.coroutines.launch

class ContinueClickAction(
    private val fragment: LoginOTPVerificationFragment,
    private val otp: String?,
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clicked: View) {
        if (fragment.activity !is PhoneLoginActivity) return
        val activity = fragment.activity
        // The click does nothing if the host is not a PhoneLoginActivity or its merchantAuthStatus
        // is null.
        val merchantAuthStatus =
            ((activity as? PhoneLoginActivity)?.merchantAuthStatus ?: return)
        val viewModel = fragment.viewModel
        viewModel?.let {
            // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
            // cleared. If viewModel is null nothing is launched. otp!! throws when the action was
            // built with a null OTP.
            it.viewModelScope.launch(
                block = SendOtpCoroutine(
                    it,
                    merchantAuthStatus,
                    otp!!,
                    fragment.phoneNumber,
                    fragment.countryId.toString(),
                    fragment.otpUuid,
                ),
            )
        }
    }
}
