/*
 * Copies each change in the OTP pin view into the fragment and enables the submit button from the
 * new value's length.
 */
package com.elsavo.app.profilev2

import com.elsavo.app.utility.Pinview

class OtpInputListener(val fragment: HPValidateOTPFragment) : Pinview.PinViewEventListener {
    override fun onOtpChanged(pinview: Pinview, fromUser: Boolean) {
        fragment.otpText = pinview.value
        // Enabled only with at least six characters after trimming, so " 12345" trims to 5 and
        // stays disabled.
        fragment.binding!!.submitButton.isEnabled = fragment.otpText.trim { it <= ' ' }.length >= 6

        // Changes not marked as from the user submit at once, with no length check.
        if (!fromUser) {
            fragment.viewModel.onSubmitOTPClick(fragment.otpText)
        }
    }
}
