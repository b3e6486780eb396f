/*
 * Shows a payment method update message, taken from a JSON object, in the activity's container. It
 * then schedules resultLauncher to run on that container two seconds later.
 */
package com.elsavo.app.v2.checkout

import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.setTextWithStyle
import com.elsavo.app.hpuikit.utilities.toVisibility

class PaymentUpdateMessageHandler(
    private val activity: HpCheckoutPaymentActivity
) : (JsonObject) -> Unit {

    override fun invoke(jsonObject: JsonObject) {
        val boundActivity = activity
        val binding = boundActivity.binding
        // A JSON null, object or array under "message" makes asString throw, so the message
        // becomes null and the container is hidden.
        val messageValue: String? = try {
            if (jsonObject.has("message")) {
                jsonObject.get("message")?.asString
            } else null
        } catch (_: Exception) {
            null
        }
        binding.container.visibility = (!(messageValue.isNullOrBlank())).toVisibility()
        binding.paymentMethodUpdateTitleHitv.setTextWithStyle(messageValue)
        if (messageValue.isNullOrBlank().not()) {
            // Re-arm the delayed hide of the message container
            binding.container.run {
                // Removing the pending post first keeps at most one run scheduled, so each new
                // message restarts the 2000 ms wait.
                removeCallbacks(boundActivity.resultLauncher)
                postDelayed(boundActivity.resultLauncher, 2000L)
            }
        }
    }
}
