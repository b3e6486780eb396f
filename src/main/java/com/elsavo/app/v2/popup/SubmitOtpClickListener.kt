/*
 * Click handler that publishes the OTP to otpSubmitEvent only when it is non-blank and at least
 * six characters long.
 */
package com.elsavo.app.v2.popup

import android.view.View

class SubmitOtpClickListener(private val popup: HPVerifyOTPPopup) : (View) -> Unit {
    override fun invoke(it: View) {
        val viewModel = popup.viewModel
        if (!viewModel.otp.isNullOrBlank() && viewModel.otp?.length!! >= 6) {
            viewModel.otpSubmitEvent.value = viewModel.otp
        }
    }
}
