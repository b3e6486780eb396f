/*
 * Enables the sheet's cancelButton only while the OTP view reports a complete code, and disables
 * it again whenever the code becomes incomplete.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import com.application.services.uikit.customviews.otp.OtpListener
import com.application.services.uikit.utils.setButtonState

class OtpInputCallback(
    private val sheet: OtpVerificationBottomSheet
) : OtpListener {

    override fun onOtpIncomplete() {
        sheet.binding?.cancelButton?.setButtonState(false)
    }

    override fun onOtpComplete(otp: String) {
        // The completed code itself is not used here.
        sheet.binding?.cancelButton?.setButtonState(true)
    }
}
