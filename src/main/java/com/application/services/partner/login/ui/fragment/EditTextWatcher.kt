package com.application.services.partner.login.ui.fragment

import com.application.services.partner.login.databinding.FragmentPhoneLoginBinding

class EditTextWatcher(private val binding: FragmentPhoneLoginBinding, private val fragment: PhoneLoginFragment) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        // Stays disabled while the view model is null.
        this.binding.btnSendOTP.isEnabled = (fragment.viewModel?.let {
            // Indian numbers need exactly ten digits, other countries use the generic check
            if (this.binding.tvIsdCode.text.toString().drop(1) == "91") p0.length == 10 else io.perfmark.NavigationHelpers.isValidPhone(p0)
        } == true)
    }
}
