/*
 * Wraps the incoming string in a JSON object and redirects this activity with an
 * UPDATE_PAYMENT_STATUS action.
 */
package com.elsavo.app.v2.paymentv2

import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.notification.utilities.RedirectionController

class PaymentStatusUpdater(private val activity: HPPaymentV2Activity) : (String) -> Unit {

    override fun invoke(transactionStatus: String) {
        // The value is stored under the PaymentGuid key, so "abc" gives an object with PaymentGuid
        // set to "abc". No tracking params are sent.
        val data = JsonObject().apply {
            addProperty("PaymentGuid", transactionStatus)
        }

        RedirectionController.handleActivityAction(
            activity,
            RedirectionController.RedirectionRequest(
                actionType = "UPDATE_PAYMENT_STATUS",
                actionData = toJsonString(data)
            )
        )
    }
}
