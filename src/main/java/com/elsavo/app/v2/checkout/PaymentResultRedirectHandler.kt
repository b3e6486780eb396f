package com.elsavo.app.v2.checkout

import com.elsavo.app.hpuikit.utilities.toJsonString

// Clears the task and opens home. It then opens the payment status screen for the given guid and the
// optional source page.
class PaymentResultRedirectHandler(
    private val activity: HpCheckoutPaymentActivity,
) : (Pair<String?, String?>) -> Unit {
    override fun invoke(p1: Pair<String?, String?>) {
        val (paymentGuid, source) = p1
        // Finishing the task first means home and the status screen open on a fresh back stack.
        activity.finishAffinity()
        // Home is opened before the status screen, so going back from the status screen lands on
        // home.
        com.elsavo.app.v2.notification.utilities.RedirectionController.handleActivityAction(activity, com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest("HOME", null, arrayOf()))
        val statusData = com.google.gson.JsonObject().apply {
            addProperty("PaymentGuid", paymentGuid)
            // SourcePage is left out of the JSON when source is null.
            source?.let { addProperty("SourcePage", it) }
        }
        com.elsavo.app.v2.notification.utilities.RedirectionController.handleActivityAction(
            activity,
            com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest("UPDATE_PAYMENT_STATUS", statusData.toJsonString(), arrayOf()),
        )
    }
}
