/*
 * Asks the cart screen to open the payment details popup by serializing the interactor's cart
 * summary to JSON and posting a redirection request on the view model.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController

class PaymentDetailsPopupLauncher(val activity: HPCartActivityV3) : Function0<kotlin.Unit> {
    override fun invoke() {
        val vm = activity.viewModel
        val interactor = vm.interactor
        val cartSummary = interactor.cartSummary
        // The summary is serialized at call time, so later changes to it are not carried in the
        // request.
        val redirectData = JsonUtils.toJsonString(cartSummary)

        val redirectionRequest =
            RedirectionController.RedirectionRequest(
                "PAYMENT_DETAILS_POPUP",
                redirectData,
                arrayOf()
            )
        vm.redirectionEvent.setValue(redirectionRequest)
    }
}
