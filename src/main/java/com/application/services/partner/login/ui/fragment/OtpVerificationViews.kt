package com.application.services.partner.login.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.login.databinding.FragmentLoginOtpVerificationBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The OTP screen's error line (layout fragment_verify_otp), looked up by id: the built binding has no field for it. */
val FragmentLoginOtpVerificationBinding.errorText: SushiTextView?
    get() = root.findViewById(R.id.errorText)

/** The OTP screen's resend/verify error line (layout fragment_verify_otp), looked up by id. */
val FragmentLoginOtpVerificationBinding.tvError: SushiTextView?
    get() = root.findViewById(R.id.tvError)
