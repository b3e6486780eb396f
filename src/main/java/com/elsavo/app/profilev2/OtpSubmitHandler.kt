/*
 * Sends a name and OTP pair, together with both checkbox states, to the OTP validation endpoint
 * through HPLoginTask, and hands the response to a CrystalSnippetType1ClickHandler.
 */
package com.elsavo.app.profilev2

import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.network.NetworkConstants

class OtpSubmitHandler(val fragment: HPValidateOTPFragment) :
	(Pair<String, String>) -> Unit {
	override fun invoke(value: Pair<String, String>) {
		val (name, otpText) = value

		// A blank name or OTP returns here with no request sent.
		if (name.isBlank() || otpText.isBlank()) return

		// A missing or unchecked checkbox is sent as false; the second checkbox fills TncStatus
		// and the first fills WhatsappNotificationStatus.
		HPLoginTask(fragment.requireActivity()).execute(
			true, NetworkConstants.Endpoints.VALIDATE_OTP,
			hashMapOf(
				"Name" to name,
				"OTP" to otpText,
				"TncStatus" to (fragment.viewModel.secondCheckbox?.checked ?: false),
				"WhatsappNotificationStatus" to (fragment.viewModel.firstCheckbox?.checked ?: false)
			), null, CrystalSnippetType1ClickHandler(fragment)
		)
	}
}
