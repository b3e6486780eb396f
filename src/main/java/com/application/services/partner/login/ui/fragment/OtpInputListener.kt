/*
 * Reacts to OTP entry on several screens through an untyped target, whose real type must match how
 * the listener is used. Type 0 expects an EmailVerifyBinding and other types an
 * EmailOTPVerificationFragment, while onChange expects a FragmentLinkEmailVerifyBinding. A
 * mismatched target throws ClassCastException at the cast.
 */
package com.application.services.partner.login.ui.fragment

import com.application.services.partner.login.databinding.EmailVerifyBinding
import com.application.services.partner.login.databinding.FragmentLinkEmailVerifyBinding
import com.application.services.uikit.customviews.betterotp.OtpChangeListener
import com.application.services.uikit.customviews.betterotp.OtpCompleteListener

class OtpInputListener(
    private val target: Any,
    private val type: Int
) : OtpCompleteListener, OtpChangeListener {

    /**
     * Completion only enables the button; nothing here disables it again if the code is later
     * edited.
     */
    override fun onCodeEntered(code: String?) {
        when (type) {
            0 -> setEmailVerifyButtonState()
            else -> enableSubmitOnEmailOtpCompletion()
        }
    }

    private fun setEmailVerifyButtonState() {
        with(target as EmailVerifyBinding) {
            btnVerifyEmail.isEnabled = true
        }

    }

    // Used with the link-email binding: submit is enabled once six digits are entered.
    override fun onChange() {
        with(target as FragmentLinkEmailVerifyBinding) {
            val otp = etOTP.getOtpValue()
            btnLinkEmail.isEnabled = otp != null && otp.length == 6
        }
    }

    private fun enableSubmitOnEmailOtpCompletion() {
        (target as EmailOTPVerificationFragment).binding?.btnContinue?.isEnabled = true
    }
}
