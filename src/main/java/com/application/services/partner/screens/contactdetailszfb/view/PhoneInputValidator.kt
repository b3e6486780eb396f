/*
 * Recomputes whether the OTP button is enabled each time the phone text is passed in.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.databinding.FragmentZfbaddentityBinding

// Validates the phone number field and enables/disables submitButton.
class PhoneInputValidator(
    private val binding: FragmentZfbaddentityBinding,
    private val fragment: ZFBAddEntityFragment
) : (String) -> Unit {

    override fun invoke(phone: String) {
        binding.btnOTP.isEnabled =
            fragment.viewModel != null &&
            (if (binding.tvIsdCode.text.toString().drop(1) == "91") {
                phone.length == 10
            } else {
                io.perfmark.NavigationHelpers.isValidPhone(phone)
            }) &&
            phone != fragment.viewModel?.userData?.phoneDetails?.phone &&
            phone.isNotBlank()
    }
}
