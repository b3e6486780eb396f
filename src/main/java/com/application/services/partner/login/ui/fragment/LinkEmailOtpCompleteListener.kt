package com.application.services.partner.login.ui.fragment

import com.application.services.partner.login.databinding.FragmentLinkEmailVerifyBinding
import com.application.services.uikit.customviews.betterotp.OtpCompleteListener

/** When the whole OTP has been typed on the link-email screen, its link button is enabled. */
class LinkEmailOtpCompleteListener(
    private val binding: FragmentLinkEmailVerifyBinding,
) : OtpCompleteListener {
    override fun onCodeEntered(code: String?) {
        binding.btnLinkEmail.isEnabled = !code.isNullOrEmpty()
    }
}
