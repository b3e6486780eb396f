package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.databinding.FragmentZfbaddentityBinding
import io.perfmark.j0

/**
 * ZFB UI: ZFB ADD ENTITY SUBMIT BUTTON ENABLED UPDATED
 * Enables the submit button when the entered value passes the check and differs from the current mobile number.
 */
internal class UpdateSubmitEnabledListener(private val binding: FragmentZfbaddentityBinding, private val fragment: ZFBAddEntityFragment) : (String) -> Unit {
    override fun invoke(p: String) {
        // Enabled only if the text passes the j0 check and differs from the saved mobile number.
        // If the user data is missing, only the j0 check applies.
        binding.btnOTP.isEnabled = p.j0() && p != fragment.viewModel?.userData?.phoneDetails?.phone
    }
}
