/*
 * Opens the payment-details popup when invoked, sending the current cart summary and its
 * see-details tracking data as JSON through the view model's redirection LiveData.
 */
package com.elsavo.app.v2.cartv4

import com.google.gson.JsonElement
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CartSummary
import com.elsavo.app.v2.notification.utilities.RedirectionController

class PaymentDetailsPopupAction(private val activity: HPCartActivityV4) : () -> Unit {
    override fun invoke() {
        activity.viewModel.run {
            val data: CartSummary? = pageState.bottomPageData?.cartSummary
            val json: JsonElement? = pageState.bottomPageData?.cartSummary?.seeDetailsTracking
            // Both payloads come from bottomPageData, so when that is absent both arguments passed
            // to JsonUtils.toJson are null.
            redirectionLiveData.value = RedirectionController.RedirectionRequest(
                "PAYMENT_DETAILS_POPUP",
                JsonUtils.toJson(data),
                arrayOf<Any>(),
                JsonUtils.toJson(json)
            )
        }
    }
}
