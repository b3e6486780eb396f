/*
 * Finishes the current activity stack, redirects to HOME, then requests the payment status update
 * with the payment GUID and optional source page as a JSON string.
 */
package com.elsavo.app.profilev2

import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController

class PaymentStatusRedirect(val fragment: HPValidateOTPFragment) :
	(Pair<String, String?>) -> Unit {
	override fun invoke(sourcePage: Pair<String, String?>) {
		val (paymentGUID, sourcePage1) = sourcePage
		// Runs before both redirections, which then start from this fragment.
		fragment.requireActivity().finishAffinity()
		RedirectionController.handleFragmentAction(
			fragment,
			RedirectionController.RedirectionRequest("HOME")
		)
		val paymentJsonObj = JsonObject().apply {
			addProperty("PaymentGuid", paymentGUID)
			// SourcePage is left out of the JSON entirely when null rather than sent as null.
			if (sourcePage1 != null) addProperty("SourcePage", sourcePage1)
		}
		// Requested after HOME, so the payment status action follows the home redirection.
		RedirectionController.handleFragmentAction(
			fragment, RedirectionController.RedirectionRequest(
				"UPDATE_PAYMENT_STATUS", JsonUtils.toJsonString(paymentJsonObj)
			)
		)
	}
}
