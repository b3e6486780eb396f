package com.application.services.partner.screens.verifyotpbottomsheet

import android.view.View

internal class ResendVisibilityObserver(private val bottomSheet: OtpVerificationBottomSheet) : (Boolean) -> Unit {
    override fun invoke(shouldShowResend: Boolean) {
        // The resend row and the submit button are exclusive: exactly one of them is visible.
        bottomSheet.binding?.otpContainer?.visibility = if (shouldShowResend) View.VISIBLE else View.GONE
        bottomSheet.binding?.submitButton?.visibility = if (!shouldShowResend) View.VISIBLE else View.GONE
    }
}
