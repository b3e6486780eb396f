/*
 * Closes the name input screen by popping the fragment back stack back to the OTP verification
 * step.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View

class OpenOtpClickListener(
    private val fragment: InputNameFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Flag 1 is inclusive, so the LoginOTPVerificationFragment entry itself is popped along
        // with everything above it.
        fragment.parentFragmentManager.popBackStack(
            "LoginOTPVerificationFragment",
            1,
        )
    }
}
