/*
 * Recomputes the enabled state of a verify or continue button on every OTP change. kind decides
 * what target is: 0 for an EmailVerifyBinding, 1 for an EmailOTPVerificationFragment, and any
 * other value for a FragmentLoginOtpVerificationBinding. A mismatched kind makes the cast throw.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.login.databinding.EmailVerifyBinding
import com.application.services.partner.login.databinding.FragmentLoginOtpVerificationBinding
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.customviews.betterotp.OtpChangeListener
import com.application.services.uikit.customviews.betterotp.OtpEditText

// Enables the verify button only once a complete 6-digit OTP has been entered.
class OtpValidationListener(
    private val target: Any,
    private val kind: Int,
) : OtpChangeListener {
    override fun onChange() {
        when (kind) {
            0 -> {
                val binding = target as EmailVerifyBinding
                val button: View = binding.btnVerifyEmail as ZButton
                val otpValue = (binding.etOTPCreateUserVerify as OtpEditText).otpValue
                // A null or partial value disables the button. For example, "12345" gives length
                // 5, so the button stays disabled.
                button.isEnabled = otpValue != null && otpValue.length == 6
            }
            1 -> {
                val fragment = target as EmailOTPVerificationFragment
                // The fragment's binding can be null, for example after its view is gone, so each
                // access goes through a null check and the change is then ignored.
                val binding = fragment.binding
                val button: View? = binding?.btnContinue
                if (button != null) {
                    val otpValue = binding?.etOTP?.otpValue
                    button.isEnabled = otpValue != null && otpValue.length == 6
                }
            }
            else -> {
                val binding = target as FragmentLoginOtpVerificationBinding
                val otpValue = binding.etOTP.otpValue
                binding.btnContinue.isEnabled = otpValue != null && otpValue.length == 6
            }
        }
    }
}
