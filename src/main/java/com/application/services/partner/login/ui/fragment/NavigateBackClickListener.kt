/*
 * Handles back clicks on three verification screens, choosing the behaviour by the type code given
 * at construction: 0 for create-user email verify, 1 for email OTP verify, any other value for
 * login OTP.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment

class NavigateBackClickListener(
    private val fragment: BaseFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> navigateBackFromEmailVerify()
            1 -> navigateBackFromOtpEmailVerify()
            else -> navigateBackFromLoginOTP()
        }
    }

    private fun navigateBackFromEmailVerify() {
        // The fragment must match the type code; a mismatched pair throws ClassCastException at
        // these casts.
        with(fragment as CreateUserEmailVerifyFragment) {
            activity?.onBackPressed()
        }
    }

    private fun navigateBackFromLoginOTP() {
        with(fragment as LoginOTPVerificationFragment) {
            activity?.onBackPressed()
        }
    }

    private fun navigateBackFromOtpEmailVerify() {
        with(fragment as EmailOTPVerificationFragment) {
            binding?.etOTP?.text?.clear()
            if (arguments?.getBoolean("arg_verify_email") == true) {
                // Flag 0 pops every entry above the one named "PhoneLoginFragment" but keeps that
                // entry itself.
                parentFragmentManager.popBackStack(
                    "PhoneLoginFragment",
                    0
                )
            } else {
                activity?.onBackPressed()
            }
        }
    }
}
