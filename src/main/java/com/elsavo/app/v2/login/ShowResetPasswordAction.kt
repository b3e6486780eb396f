/*
 * Opens HpResetPasswordFragment with the phone number and OTP as arguments under the keys
 * PhoneNumber and OTP, always adding it to the back stack so Back returns to the prior screen.
 */
package com.elsavo.app.v2.login

import androidx.core.os.bundleOf

class ShowResetPasswordAction(private val activity: HpPasswordActivity) :
    (Pair<String, String>) -> Unit {
    override fun invoke(otpStuff: Pair<String, String>) {
        val (phoneNumber, otp) = otpStuff
        val bundle = bundleOf("PhoneNumber" to phoneNumber, "OTP" to otp)
        activity.supportFragmentManager
            .beginTransaction()
            .replace(
                HpPasswordActivity.getBinding(activity).root.id,
                HpResetPasswordFragment().apply { arguments = bundle },
                null
            )
            .addToBackStack("HpResetPasswordFragment")
            .commit()
    }
}
