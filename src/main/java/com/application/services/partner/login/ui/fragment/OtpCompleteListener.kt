package com.application.services.partner.login.ui.fragment

import com.application.services.partner.login.databinding.FragmentLoginOtpVerificationBinding

/**
 * When the whole OTP has been typed on the login OTP screen, its continue button is enabled and sends it.
 */
class OtpCompleteListener(
    private val binding: FragmentLoginOtpVerificationBinding,
    private val fragment: LoginOTPVerificationFragment,
) : com.application.services.uikit.customviews.betterotp.OtpCompleteListener {
    override fun onCodeEntered(code: String?) {
        binding.btnContinue.isEnabled = !code.isNullOrEmpty()
        // Continue sends the code typed (or read from the SMS) for verification.
        binding.btnContinue.setOnClickListener { ContinueClickAction(fragment, code).invoke(it, it) }
    }
}
