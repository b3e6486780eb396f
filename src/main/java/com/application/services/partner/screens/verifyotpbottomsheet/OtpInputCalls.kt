package com.application.services.partner.screens.verifyotpbottomsheet

import android.text.InputFilter
import com.application.services.uikit.customviews.otp.CustomOtpView
import com.application.services.uikit.customviews.otp.OtpInputFilter

/*
 * The OTP sheet's calls on its code input (CustomOtpView): the code's length and the code read
 * from the SMS.
 */

/** A code of [length] characters completes the input (its listener hears onOtpComplete then). */
fun CustomOtpView.setOTPLength(length: Int) {
    CustomOtpView.staticValue = length
    filters = arrayOf(OtpInputFilter(), InputFilter.LengthFilter(length))
}

/** Puts [otp] into the input, as if typed. */
fun CustomOtpView.setOTP(otp: String?) {
    setText(otp)
}
