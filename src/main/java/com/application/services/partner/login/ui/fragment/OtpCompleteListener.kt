package com.application.services.partner.login.ui.fragment

import com.application.services.partner.login.databinding.FragmentLoginOtpVerificationBinding

/**
 * When the whole OTP has been typed on the login OTP screen, its continue button is enabled.
 */
class OtpCompleteListener(
    private val binding: FragmentLoginOtpVerificationBinding,
    private val fragment: LoginOTPVerificationFragment,
) : com.application.services.uikit.customviews.betterotp.OtpCompleteListener {
    override fun onCodeEntered(code: String?) {
        binding.btnContinue.isEnabled = !code.isNullOrEmpty()
    }
}
